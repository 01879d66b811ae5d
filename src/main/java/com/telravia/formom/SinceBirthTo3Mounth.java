/*
 * Shows one HTML-formatted text resource on a screen with a side drawer menu, and wires that menu
 * to navigation, a font-size dialog, an about dialog and sharing. onCreate loads the text, calls
 * initDrawer, then fills the drawer list and listens for taps on it. initDrawer creates the drawer
 * toggle only when the layout has a DrawerLayout. onOptionsItemSelected, onConfigurationChanged
 * and onPostCreate share that toggle, and each of them skips it when it is null.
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

public class SinceBirthTo3Mounth extends AppCompatActivity {
    /**
     * This instance's own view, set by onCreate; the font dialog resizes it.
     */
    TextView educSinceBirthTo3Text;
    /**
     * Raw markup read from resources. Html.fromHtml turns it into styled text, so tags in the
     * resource show as formatting rather than literally.
     */
    String educSinceBirthTo3Res;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_since_birth_to3_mounth);
        educSinceBirthTo3Text = (TextView)findViewById(R.id.EducSinceBirthTo3TextView);
        educSinceBirthTo3Res = getResources().getString(R.string.educationSinceBirthTo3Mounth);

        // Setting the raw string directly would display the HTML tags as text instead of applying
        // them.
        educSinceBirthTo3Text.setText(Html.fromHtml(educSinceBirthTo3Res));

        // Sets mDrawer and, if the layout has a drawer, mDrawerToggle. When there is no drawer,
        // both stay null, and the later uses check for that.
        initDrawer();

        mDrawerMenu = (ListView)findViewById(R.id.list_menu);

        // Each entry of the drawer_menu array becomes one row. The row's position, not its text,
        // picks the action below, so reordering the array changes which action each row runs.
        final ArrayAdapter<String> arrayAdapter1 =
                new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);

        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                // The drawer is closed before any action, so it is not left open behind a dialog.
                if(null != mDrawer) {
                    mDrawer.closeDrawers();
                }

                // Positions: 0 opens the main screen as a fresh task, 1 the font dialog, 2 the
                // about dialog, 3 shares a store link, and 4 returns to the main screen with a
                // finish extra. Any other position does nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(SinceBirthTo3Mounth.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one
                        // included, so Back from the main screen does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;

                    case 1:
                        String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"  };
                        builder = new AlertDialog.Builder(SinceBirthTo3Mounth.this);
                        // Not cancelable, so Back and outside taps do not close it. Only OK does,
                        // and OK just dismisses because each choice applies as soon as it is
                        // tapped.
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        switch(item) {
                                            case 0:
                                                // Sizes are in sp, so they scale with the system
                                                // font setting. The size is kept only in the view,
                                                // so a new instance of this screen starts at the
                                                // layout's size.
                                                educSinceBirthTo3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                educSinceBirthTo3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                educSinceBirthTo3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                educSinceBirthTo3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                                break;

                    case 2:
                        builder = new AlertDialog.Builder(SinceBirthTo3Mounth.this);
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert1 = builder.create();
                        alert1.show();
                        break;
                    case 3:
                        // A text/plain ACTION_SEND intent is offered to every app that accepts
                        // shared text, and the chooser lets the user pick one.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");

                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(SinceBirthTo3Mounth.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        Intent intent1 = new Intent(SinceBirthTo3Mounth.this, MainActivity.class);
                        // CLEAR_TOP reuses an existing main screen in the task and finishes the
                        // activities above it. The "finish" extra is left for MainActivity to
                        // read.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("finish", true);
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-icon taps to open or close the drawer. The default handling
        // runs only when the toggle is absent or ignores the item.
        return (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mDrawerToggle) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (null != mDrawerToggle) {
            // Called after the saved state is restored, so the indicator matches whether the
            // drawer was left open.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {

        mDrawer = (DrawerLayout)findViewById(R.id.drawer);
        if (null != mDrawer) {

            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened,
                    R.string.closed);

            mDrawer.setDrawerListener(mDrawerToggle);

            // Shows the home icon as the drawer indicator and makes it tappable;
            // onOptionsItemSelected then routes those taps to the toggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
