/*
 * Shows one block of formatted text from a string resource and gives the screen a side drawer
 * menu. onCreate fills the text view, calls initDrawer, then builds the drawer list. The list's
 * click handler dispatches by row position to restart the main screen, open a font-size dialog,
 * show an about dialog, share a store link, or return to MainActivity with a "finish" extra. The
 * remaining overrides pass menu, configuration and post-create events to the drawer toggle, which
 * initDrawer creates only when the layout contains the drawer.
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

public class Since9To1Year extends AppCompatActivity {

    /**
     * Null when no view with the id drawer exists; checked before drawers are closed.
     */
    private DrawerLayout mDrawer;
    /**
     * Exists only after initDrawer found the drawer; every override checks it for null.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerMenu;
    /**
     * Replaced by a new builder each time either dialog is opened.
     */
    AlertDialog.Builder builder;

    /**
     * This instance's own view, set by onCreate; the font dialog resizes it.
     */
    TextView educSince9To1yearText;
    /**
     * HTML source text of the view, kept after conversion.
     */
    String educSince9To1yearRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout first is required for the findViewById calls below to find their
        // views.
        setContentView(R.layout.activity_since9_to1_year);

        educSince9To1yearText = (TextView) findViewById(R.id.EducSince9To1yearTextView);
        educSince9To1yearRes = getResources().getString(R.string.educationSince9To1year);
        // Html.fromHtml renders the markup as styled spans.
        educSince9To1yearText.setText(Html.fromHtml(educSince9To1yearRes));

        // Sets mDrawer before the click listener that reads it is attached.
        initDrawer();

        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // One row per drawer_menu entry, inflated from textview_for_drawer; actions depend on row
        // position.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drawer closes first on every click, whatever the action.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }

                switch (position) {

                    case 0:
                        // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity
                        // starts alone and Back cannot return here.
                        Intent i = new Intent(Since9To1Year.this, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    case 1:
                        // Order of labels fixes the sizes below: index 0 to 15 sp up to index 3 to
                        // 26 sp.
                        final String fontSizes[] = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"}; //sizes
                        builder = new AlertDialog.Builder(Since9To1Year.this);
                        // Non-cancelable, so Back and taps outside are ignored until OK is
                        // pressed.
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Selection has already taken effect; OK only
                                                // closes.
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {

                                        // Nothing is preselected (-1). Tapping row 1, for example,
                                        // sets the text to 18 sp immediately and keeps the dialog
                                        // open. The value is not stored anywhere, so a fresh
                                        // onCreate shows the layout's size again.
                                        switch (item) {
                                            case 0:  //меняем шрифт
                                                educSince9To1yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                educSince9To1yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                educSince9To1yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                educSince9To1yearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                })
                                .create().show();

                        break;

                    case 2:
                        builder = new AlertDialog.Builder(Since9To1Year.this);
                        // The null listener on the negative button still lets AlertDialog dismiss
                        // itself on tap; that button is the only exit.
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app).setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;

                    case 3:
                        // Offers the store link as plain text to any app that can send it, through
                        // a chooser.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");
                        // ActivityNotFoundException from startActivity is caught and shown as a
                        // toast.
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Since9To1Year.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        Intent ii = new Intent(Since9To1Year.this,
                                MainActivity.class);
                        // CLEAR_TOP finishes everything above an existing MainActivity in the
                        // task, including this activity, and delivers the "finish" extra set to
                        // true.
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ii.putExtra("finish", true);
                        startActivity(ii);
                        break;

                    // Unlisted positions do nothing.
                    default:
                        break;
                }
            }

        });
    }

//////////////////////////////////////////////////
    // DRAWER AND ACTION BAR
    //////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button taps by opening or closing the drawer and returns true;
        // other items go to the superclass.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mDrawerToggle != null) {
            // Forwarding keeps the toggle's indicator correct after the configuration change.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (mDrawerToggle != null) {
            // Called after state restore so the indicator shows the restored drawer state.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        // When this is null, no toggle exists and the home button stays disabled.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);

        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened, R.string.closed);
            // Drawer events drive the toggle's indicator animation.
            mDrawer.setDrawerListener(mDrawerToggle);

            // Makes the home button visible and clickable so its taps reach the toggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
}
