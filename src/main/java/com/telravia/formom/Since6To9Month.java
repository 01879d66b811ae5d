/*
 * Shows one block of formatted text from a string resource and gives the screen a side drawer
 * menu. onCreate fills the text view, calls initDrawer, then builds the drawer list. The list's
 * click handler chooses by row position to restart the main screen, open a font-size dialog for
 * the text, show an about dialog, share a store link, or return to MainActivity with a "finish"
 * extra. The lifecycle and menu overrides forward events to the drawer toggle, which exists only
 * when the layout has the drawer view.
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

public class Since6To9Month extends AppCompatActivity {

    /**
     * Null if the layout lacks the drawer view; the click handler checks it before closing
     * drawers.
     */
    private DrawerLayout mDrawer;
    /**
     * Set only by initDrawer when mDrawer exists; every override checks it for null.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerMenu;
    /**
     * Reused by both dialogs; each menu click replaces it with a new builder.
     */
    AlertDialog.Builder builder;

    /**
     * This instance's own view, set by onCreate; the font dialog resizes it.
     */
    TextView educSince6To9Text;
    /**
     * Resource text containing HTML markup, kept after it has been converted for display.
     */
    String educSince6To9Res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before findViewById, which finds nothing until the layout is inflated.
        setContentView(R.layout.activity_since6_to9_month);

        educSince6To9Text = (TextView) findViewById(R.id.EducSince6To9TextView);
        educSince6To9Res = getResources().getString(R.string.educationSince6To9Mounth);
        // Parsing the HTML makes the tags show as styling instead of literal text.
        educSince6To9Text.setText(Html.fromHtml(educSince6To9Res));

        // Called before the menu listener is set, so mDrawer is resolved by the first click.
        initDrawer();

        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Rows come from the drawer_menu array; the click handler acts on row position only.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the drawer before any action, so it is not left open behind a dialog or
                // new screen.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }

                switch (position) {

                    case 0:
                        // NEW_TASK plus CLEAR_TASK finishes every activity in the current task and
                        // starts MainActivity as the only one, so Back cannot return here.
                        Intent i = new Intent(Since6To9Month.this, MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    case 1:
                        // Label index equals the switch case below: 0 to 15 sp, 1 to 18, 2 to 22,
                        // 3 to 26.
                        final String fontSizes[] = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"}; //sizes
                        builder = new AlertDialog.Builder(Since6To9Month.this);
                        // Not cancelable, so only the OK button closes it.
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // The chosen size is already in effect, so OK just
                                                // closes.
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {

                                        // No row starts checked (-1). Tapping row 3, for example,
                                        // sets the text to 26 sp at once while the dialog stays
                                        // open. The size is held only by this view object and is
                                        // not saved, so a new onCreate shows the layout's own size
                                        // again.
                                        switch (item) {
                                            case 0:  //меняем шрифт
                                                educSince6To9Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                educSince6To9Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                educSince6To9Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                educSince6To9Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                })
                                .create().show();

                        break;

                    case 2:
                        builder = new AlertDialog.Builder(Since6To9Month.this);
                        // A negative button with a null listener still dismisses the dialog, and
                        // as the dialog is not cancelable it is the only way to close it.
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app).setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;

                    case 3:
                        // Plain-text ACTION_SEND carrying the store link, shown through a chooser.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");
                        // If no app accepts the intent, startActivity throws
                        // ActivityNotFoundException and a toast is shown instead.
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Since6To9Month.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        Intent ii = new Intent(Since6To9Month.this,
                                MainActivity.class);
                        // CLEAR_TOP finishes this activity and any others above an existing
                        // MainActivity in the task, which then gets the intent with "finish" set
                        // to true.
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ii.putExtra("finish", true);
                        startActivity(ii);
                        break;

                    // Rows past position 4 are ignored.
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
        // Returns true when the toggle handled the home-button tap by opening or closing the
        // drawer.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mDrawerToggle != null) {
            // Keeps the toggle's indicator matched to the new configuration.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (mDrawerToggle != null) {
            // Runs after state restore, so the indicator matches the restored drawer state.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        // A null result leaves mDrawerToggle null and the home button disabled.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);

        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened, R.string.closed);
            // The toggle listens to drawer movement to animate its indicator.
            mDrawer.setDrawerListener(mDrawerToggle);

            // Lets home-button taps reach onOptionsItemSelected and the toggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }


}
