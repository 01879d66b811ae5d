/*
 * Shows one screen of HTML-formatted text from a string resource and adds a navigation drawer
 * whose menu drives app-wide actions. onCreate fills the text view, calls initDrawer to wire the
 * drawer and its toggle, then binds the drawer menu list to a click handler that dispatches on
 * item position. The toggle built in initDrawer is shared with onOptionsItemSelected,
 * onConfigurationChanged and onPostCreate, and each of them skips it when the layout has no
 * drawer. The font dialog resizes the text view in place, and nothing stores the chosen size.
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

public class HealthOfMommyAfterChildBirth extends AppCompatActivity {

    /**
     * This instance's own view, set by onCreate; the font dialog resizes it.
     */
    TextView healthAfterChildBirth;
    /**
     * Raw HTML source of the text, kept after onCreate converts it for display.
     */
    String healthMommyAfterChildBirth;
    /**
     * Shared by both dialog cases of the drawer handler; each click builds a fresh builder, so
     * nothing carries over between dialogs.
     */
    AlertDialog.Builder builder;

    /**
     * Null when the layout has no view with id drawer; the code checks for that before using it.
     */
    private DrawerLayout mDrawer;
    /**
     * Created only when mDrawer exists, so it stays null otherwise; the lifecycle methods below
     * check for that.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_of_mommy_after_child_birth);

        healthAfterChildBirth = (TextView) findViewById(R.id.HealthOFMommyAfterChildBirth);
        healthMommyAfterChildBirth = getResources().getString(R.string.HEalthOfMommyAfterChildBirth);
        // Html.fromHtml turns the markup in the resource into styled text, so tags show as
        // formatting rather than literally.
        healthAfterChildBirth.setText(Html.fromHtml(healthMommyAfterChildBirth));

        initDrawer();

        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Positions come from the order of R.array.drawer_menu, and the switch below maps
        // positions 0 to 4 to actions, so reordering the array changes what each entry does; any
        // other position does nothing.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(HealthOfMommyAfterChildBirth.this,R.layout.textview_for_drawer,getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
                // Shuts the drawer before any action, so a dialog opened below is not shown over
                // an open drawer.
                if(mDrawer!=null)
                    mDrawer.closeDrawers();
                switch (position) {
                    case 0:
                        Intent intent = new Intent(HealthOfMommyAfterChildBirth.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one
                        // included, and makes MainActivity the new root.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    case 1:
                        // The index of the tapped label picks the size in the switch below: 0
                        // gives 15 sp, 1 gives 18, 2 gives 22 and 3 gives 26.
                        final String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"};
                        builder = new AlertDialog.Builder(HealthOfMommyAfterChildBirth.this);
                        // Not cancelable, so Back and outside taps do nothing and OK is the only
                        // way to close the dialog.
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)

                                .setPositiveButton("ОК", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {

                                    // Checked index -1 leaves no label selected each time the
                                    // dialog opens; a tap resizes the text at once, and the dialog
                                    // stays open until OK.
                                    public void onClick(DialogInterface dialog, int item) {
                                        switch (item) {
                                            case 0:
                                                healthAfterChildBirth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                healthAfterChildBirth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                healthAfterChildBirth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                healthAfterChildBirth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                }).create().show();
                        break;
                    case 2:
                        builder = new AlertDialog.Builder(HealthOfMommyAfterChildBirth.this);
                        // The negative button has no listener and just dismisses the dialog,
                        // which, being non-cancelable, has no other way out.
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    case 3:
                        // Shares a fixed link as plain text through whichever app the user picks
                        // in the system chooser.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT,
                                "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");

                        // If no activity can handle the chooser, the exception is caught and a
                        // short toast is shown instead.
                        try {
                            startActivity(Intent.createChooser(emailIntent,
                                    "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(HealthOfMommyAfterChildBirth.this, "There is no email client installed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent intent1 = new Intent(HealthOfMommyAfterChildBirth.this, MainActivity.class);
                        // If MainActivity is already in the task, CLEAR_TOP finishes every
                        // activity above it, this one included, and delivers the intent with its
                        // finish extra to it.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("finish", true);

                        startActivity(intent1);
                        break;

                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other items, or any
        // item when there is no drawer, fall through to the default handling.
        if ((mDrawerToggle != null) && (mDrawerToggle.onOptionsItemSelected(item))) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (mDrawerToggle != null) {
            // Runs after saved state is restored, so the home indicator matches whether the drawer
            // came back open or closed.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            // The two string resources describe the open and closed states for accessibility.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, R.drawable.ic_drawer, R.string.opened, R.string.closed);

            // Registering the toggle as the listener keeps its indicator in step as the drawer
            // slides.
            mDrawer.setDrawerListener(mDrawerToggle);

            // Shows the home button so its taps reach onOptionsItemSelected, where the toggle
            // handles them.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
    }
