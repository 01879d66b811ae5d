/*
 * Shows one block of HTML-formatted text from a string resource, with a navigation drawer of five
 * actions. onCreate inflates the layout, fills the text view, calls initDrawer, then attaches an
 * adapter and click listener to the drawer list. The drawer toggle built by initDrawer is the
 * state shared by the lifecycle and menu callbacks, each of which skips it when the layout has no
 * drawer. The font dialog resizes the single view, the other actions navigate, inform or share.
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

public class Since3MonthTo6Month extends AppCompatActivity {
    /**
     * Assigned anew by each dialog case, so the font and about dialogs never share settings.
     */
    AlertDialog.Builder builder;
    private ListView mDrawerMenu = null;
    private DrawerLayout mDrawer = null;
    private ActionBarDrawerToggle mDrawerToggle = null;

    /**
     * This instance's own view, set by onCreate; the font dialog resizes it.
     */
    TextView educSince3To6Text;
    /**
     * Holds the raw HTML resource string, used only to build the styled text in onCreate.
     */
    String educSince3To6Res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, since the views only exist after inflation.
        setContentView(R.layout.activity_since3_month_to6_month);
        educSince3To6Text = (TextView) findViewById(R.id.EducSince3To6TextView);
        educSince3To6Res = getResources().getString(R.string.educationSince3To6Mounth);
        // Html.fromHtml renders the resource's markup as styling instead of showing the tags.
        educSince3To6Text.setText(Html.fromHtml(educSince3To6Res));
        // Needs the inflated layout to find the drawer; leaves both drawer fields null if it finds
        // none.
        initDrawer();
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Row order follows R.array.drawer_menu, which the position switch below assumes.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.textview_for_drawer,
                getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                // Null when the layout has no drawer, in which case closing is skipped.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(Since3MonthTo6Month.this, MainActivity.class);
                        // Clears the whole task, this activity included, so MainActivity becomes
                        // its only activity.
                        intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent0);
                        break;
                    case 1:
                        final String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт",
                                "Крупный шрифт", "Огромный шрифт" };
                        // Non-cancelable, so the user must press OK to leave the size list.
                        builder = new AlertDialog.Builder(Since3MonthTo6Month.this);
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Sizes apply on tap, so OK has nothing left to do
                                                // but dismiss.
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // No row starts checked, because of the -1. Index 0 gives
                                        // 15 sp, 1 gives 18, 2 gives 22 and 3 gives 26; picking
                                        // the last label makes the text 26 sp. The size is kept
                                        // only in the view.
                                        switch (item) {
                                            case 0:
                                                educSince3To6Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                educSince3To6Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                educSince3To6Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                educSince3To6Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                            }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                        break;
                    case 2:
                        builder = new AlertDialog.Builder(Since3MonthTo6Month.this);
                        // The lone button has a null listener, which still closes the dialog;
                        // since it cannot be canceled, that button is the only exit.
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
                        // Sends the link as plain text through whichever app the user picks in the
                        // chooser.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        email.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(email, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            // Catches the case where no app can take the intent, showing a short
                            // message instead.
                            Toast.makeText(Since3MonthTo6Month.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent intent4 = new Intent(Since3MonthTo6Month.this, MainActivity.class);
                        // CLEAR_TOP finishes the activities above an existing MainActivity in this
                        // task; the finish extra is set to true.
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
        // Home-icon taps open or close the drawer through the toggle; everything else goes to the
        // superclass.
        if ((mDrawerToggle != null) && (mDrawerToggle.onOptionsItemSelected(item))){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Keeps the toggle's indicator in step with the new configuration.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null){
            // Runs after state restore, so the indicator reflects the restored drawer state.
            mDrawerToggle.syncState();
        }

    }
    private void initDrawer(){
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null){
            // The toggle reacts to drawer open and close events; the two strings describe those
            // states for accessibility.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer, R.string.opened, R.string.closed);
            mDrawer.setDrawerListener(mDrawerToggle);
            // Makes the home icon tappable, which feeds its taps into onOptionsItemSelected and
            // the toggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
