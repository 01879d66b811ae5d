/*
 * Shows three blocks of HTML-formatted text from string resources, with a navigation drawer whose
 * list offers five actions. onCreate inflates the layout, fills the text views, calls initDrawer
 * to find the DrawerLayout and build its toggle, then wires the drawer list. The toggle is shared
 * state: onPostCreate, onConfigurationChanged and onOptionsItemSelected forward to it only when
 * initDrawer found a drawer. A drawer choice restarts or returns to MainActivity, opens a
 * font-size dialog that resizes the three views in place, shows an about dialog, or shares a link
 * as plain text.
 */
package com.telravia.formom;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Since2To4Years extends AppCompatActivity {
    /**
     * Each dialog case assigns a fresh builder, so one dialog's settings never carry over into the
     * other.
     */
    AlertDialog.Builder builder;
    private ListView mDrawerMenu = null;
    private DrawerLayout mDrawer = null;
    private ActionBarDrawerToggle mDrawerToggle = null;

    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView
            entertainSince2To4yearsText1,
            entertainSince2To4yearsText2,
            entertainSince2To4yearsText3;
    /**
     * Raw resource strings containing HTML markup, read in onCreate only to feed Html.fromHtml.
     */
    String entertainSince2To4yearsRes1,
            entertainSince2To4yearsRes2,
            entertainSince2To4yearsRes3;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because the views exist only once this layout
        // is inflated.
        setContentView(R.layout.activity_since2_to4_years);
        entertainSince2To4yearsText1 = (TextView) findViewById(R.id.entertainSince2To4yearsTextView1);
        entertainSince2To4yearsRes1 = getResources().getString(R.string.entertainmentSince2To4years1);
        // Html.fromHtml turns the markup into styled text, so tags appear as formatting rather
        // than as literal characters.
        entertainSince2To4yearsText1.setText(Html.fromHtml(entertainSince2To4yearsRes1));

        entertainSince2To4yearsText2 = (TextView) findViewById(R.id.entertainSince2To4yearsTextView2);
        entertainSince2To4yearsRes2 = getResources().getString(R.string.entertainmentSince2To4years2);
        entertainSince2To4yearsText2.setText(Html.fromHtml(entertainSince2To4yearsRes2));

        entertainSince2To4yearsText3 = (TextView) findViewById(R.id.entertainSince2To4yearsTextView3);
        entertainSince2To4yearsRes3 = getResources().getString(R.string.entertainmentSince2To4years3);
        entertainSince2To4yearsText3.setText(Html.fromHtml(entertainSince2To4yearsRes3));
        // Runs after setContentView because it looks the drawer up in this layout; if the layout
        // has none, mDrawer and mDrawerToggle stay null.
        initDrawer();
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Rows come from R.array.drawer_menu, and the switch below depends on that array's order,
        // so reordering the array changes which action a row triggers.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.textview_for_drawer,
                getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                // Guards layouts without a drawer, where initDrawer left mDrawer null.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }
                // Positions 0 to 4 each map to an action; any other position matches no case, so
                // the tap only closes the drawer.
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(Since2To4Years.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK discards every activity in the current task,
                        // this one included, and starts MainActivity as the new root, so Back from
                        // it does not return here.
                        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent0);
                        break;
                    case 1:
                        final String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт",
                                "Крупный шрифт", "Огромный шрифт" };
                        // Because of setCancelable(false), Back or a tap outside cannot dismiss
                        // the dialog; only OK closes it.
                        builder = new AlertDialog.Builder(Since2To4Years.this);
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // OK only dismisses the dialog, since a tapped size
                                                // has already been applied.
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // The -1 passed with the items leaves no row checked at
                                        // first, and each tap applies at once. The index picks the
                                        // size in sp: 0 gives 15, 1 gives 18, 2 gives 22, 3 gives
                                        // 26; tapping the third label sets all three views to 22
                                        // sp. Only the views hold the size, so a new instance
                                        // starts from the layout's sizes.
                                        switch (item) {
                                            case 0:
                                                entertainSince2To4yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                entertainSince2To4yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                entertainSince2To4yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                entertainSince2To4yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                entertainSince2To4yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                entertainSince2To4yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                entertainSince2To4yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                entertainSince2To4yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                entertainSince2To4yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                entertainSince2To4yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                entertainSince2To4yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                entertainSince2To4yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                                }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    case 2:
                        builder = new AlertDialog.Builder(Since2To4Years.this);
                        // With setCancelable(false), this single button is the only way out; its
                        // null listener still dismisses the dialog.
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert2 = builder.create();
                        alert2.show();
                        break;
                    case 3:
                        // ACTION_SEND with type text/plain lets any app that accepts plain text
                        // receive the link, and the chooser asks the user which app to use.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        email.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(email, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            // Shown when nothing can handle the chooser intent, so the tap ends in
                            // a message instead of a crash.
                            Toast.makeText(Since2To4Years.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent intent4 = new Intent(Since2To4Years.this, MainActivity.class);
                        // When MainActivity is already in this task, CLEAR_TOP removes the
                        // activities above it, this one included, before it receives the intent;
                        // the boolean extra finish set to true travels with it.
                        intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent4.putExtra("finish", true);
                        startActivity(intent4);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toggle consumes taps on the home icon to open or close the drawer; other items, or
        // all items when no drawer exists, go to the superclass.
        if ((mDrawerToggle != null) && (mDrawerToggle.onOptionsItemSelected(item))){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Lets the toggle refresh its indicator for the new configuration.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null){
            // onPostCreate runs after onRestoreInstanceState, so syncing here makes the indicator
            // match whether the drawer came back open or closed.
            mDrawerToggle.syncState();
        }

    }
    private void initDrawer(){
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null){
            // The toggle listens for drawer open and close events and updates the home indicator;
            // the two string resources describe the open and closed states for accessibility.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer, R.string.opened, R.string.closed);
            mDrawer.setDrawerListener(mDrawerToggle);
            // Showing the home icon as a tappable button is what routes its taps to
            // onOptionsItemSelected and so to the toggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
}
