/*
 * Shows three blocks of formatted text taken from string resources and gives the screen a side
 * drawer menu. onCreate inflates the layout, fills the text views, calls initDrawer to set up the
 * drawer toggle, and then builds the drawer list. The list's click handler picks an action by row
 * position: restart the main screen, open a font-size dialog, show an about dialog, share a store
 * link, or return to MainActivity with a "finish" extra. The lifecycle and menu overrides pass
 * events on to the toggle. Each of them checks for a null toggle first, because initDrawer creates
 * one only when the layout contains the drawer.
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

public class Since4To6Years extends AppCompatActivity {

    /**
     * Null when the layout has no view with the id drawer; the item click handler checks it before
     * closing drawers.
     */
    private DrawerLayout mDrawer;
    /**
     * Created only by initDrawer, and only when mDrawer was found; every override below checks it
     * for null.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerMenu;
    /**
     * Shared by the font-size and about dialogs; each menu click replaces it with a new builder,
     * so no setting carries over from one dialog to the other.
     */
    AlertDialog.Builder builder;

    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView entertainSince4To6yearsText1;
    /**
     * Raw resource text containing HTML markup; onCreate converts it into styled text for the
     * matching view and keeps the source here.
     */
    String entertainSince4To6yearsRes1;

    /**
     * Second and third pairs have the same roles as the first pair, each bound to its own view and
     * string resource.
     */
    TextView entertainSince4To6yearsText2;
    String entertainSince4To6yearsRes2;

    TextView entertainSince4To6yearsText3;
    String entertainSince4To6yearsRes3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, since each findViewById below returns null until the layout is inflated.
        setContentView(R.layout.activity_since4_to6_years);

        entertainSince4To6yearsText1 = (TextView) findViewById(R.id.entertainSince4To6yearsTextView1);
        entertainSince4To6yearsRes1 = getResources().getString(R.string.entertainmentSince4To6years1);
        // Html.fromHtml turns the tags in the resource into spans, so the view shows formatting
        // instead of literal markup.
        entertainSince4To6yearsText1.setText(Html.fromHtml(entertainSince4To6yearsRes1));


        entertainSince4To6yearsText2 = (TextView) findViewById(R.id.entertainSince4To6yearsTextView2);
        entertainSince4To6yearsRes2 = getResources().getString(R.string.entertainmentSince4To6years2);
        entertainSince4To6yearsText2.setText(Html.fromHtml(entertainSince4To6yearsRes2));

        entertainSince4To6yearsText3 = (TextView) findViewById(R.id.entertainSince4To6yearsTextView3);
        entertainSince4To6yearsRes3 = getResources().getString(R.string.entertainmentSince4To6years3);
        entertainSince4To6yearsText3.setText(Html.fromHtml(entertainSince4To6yearsRes3));


        // Runs before the menu is built, so mDrawer is already set when the click listener first
        // reads it.
        initDrawer();

        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // One row for each entry of the drawer_menu array, each inflated from textview_for_drawer;
        // the row's position, not its text, selects the action below.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing the drawer first keeps it from staying open behind a dialog, or when the
                // user comes back to this screen.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }

                // Positions are fixed here, so reordering the drawer_menu array changes which
                // action each row runs.
                switch (position) {

                    case 0:
                        Intent i = new Intent(Since4To6Years.this, MainActivity.class);
                        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current
                        // task before MainActivity starts, so Back from there cannot return to
                        // this screen.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    case 1:
                        // Each label's index is the case number in the size switch below (0 gives
                        // 15 sp through 3 gives 26 sp), so the order must stay in step.
                        final String fontSizes[] = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"}; //sizes
                        builder = new AlertDialog.Builder(Since4To6Years.this);
                        // Not cancelable, so Back or a tap outside does not close the dialog; the
                        // OK button is the only way out.
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Sizes are applied as soon as an item is tapped, so
                                                // OK only closes the dialog.
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {

                                        // The -1 passed as the checked item means no row is
                                        // preselected. Tapping row 2, for example, sets all three
                                        // views to 22 sp at once and leaves the dialog open. Sizes
                                        // are in sp, so they also scale with the system font
                                        // setting. The size lives only on these view objects, and
                                        // a new onCreate inflates the layout's own sizes again.
                                        switch (item) {
                                            case 0:  //меняем шрифт всем текстам
                                                entertainSince4To6yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                entertainSince4To6yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                entertainSince4To6yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                entertainSince4To6yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                entertainSince4To6yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                entertainSince4To6yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                entertainSince4To6yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                entertainSince4To6yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                entertainSince4To6yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                entertainSince4To6yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                entertainSince4To6yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                entertainSince4To6yearsText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                })
                                .create().show();

                        break;

                    case 2:
                        builder = new AlertDialog.Builder(Since4To6Years.this);
                        // The negative button has a null listener, but AlertDialog still dismisses
                        // the dialog when it is tapped; since the dialog is not cancelable, that
                        // button is the only way to close it.
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app).setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;

                    case 3:
                        // ACTION_SEND with type text/plain offers the store link to any app that
                        // accepts plain text; the chooser lets the user pick one each time.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");
                        // startActivity throws ActivityNotFoundException when nothing can handle
                        // the intent; catching it shows a toast instead of crashing the activity.
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Since4To6Years.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        Intent ii = new Intent(Since4To6Years.this,
                                MainActivity.class);
                        // CLEAR_TOP finishes this activity and any others above an existing
                        // MainActivity in the task; that MainActivity then receives the intent
                        // with "finish" set to true.
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ii.putExtra("finish", true);
                        startActivity(ii);
                        break;

                    // Any other position does nothing.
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
        // The toggle returns true for a home-button tap, which it handles by opening or closing
        // the drawer; every other item goes to the superclass.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mDrawerToggle != null) {
            // Passing the new configuration to the toggle keeps its indicator in step with it.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (mDrawerToggle != null) {
            // onPostCreate runs after saved state is restored, so syncState matches the indicator
            // to the drawer's restored open or closed state.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        // Can return null; then no toggle is made and the home button is not enabled.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);

        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened, R.string.closed);
            // Registering the toggle as the drawer listener lets sliding, opening and closing
            // update the indicator.
            mDrawer.setDrawerListener(mDrawerToggle);

            // Showing the home button and making it clickable sends its taps to
            // onOptionsItemSelected, where the toggle handles them.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
