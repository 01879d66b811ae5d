/*
 * Presents two HTML-formatted text resources, one per view, on a screen with a side drawer menu
 * that offers navigation, font resizing, an about dialog and link sharing. onCreate renders both
 * texts, calls initDrawer, then binds the drawer list and its tap handler. The drawer toggle built
 * by initDrawer can be null when the layout lacks a DrawerLayout. The lifecycle and menu overrides
 * each test it before use. Font changes in the dialog apply to both views together.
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

public class before1year extends AppCompatActivity {
    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView entertainbefore1yearText1, entertainbefore1yearText2;
    /**
     * Markup strings read once in onCreate. They are kept in fields, but the views hold the
     * rendered result.
     */
    String entertainbefore1yearRes1, entertainbefore1yearRes2;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before1year);
        entertainbefore1yearText1 =(TextView)findViewById(R.id.entertainmentbefore1yearTextView1);
        entertainbefore1yearRes1 = getResources().getString(R.string.entertainmantbefore1year1);
        // fromHtml converts the resource's tags into spans, so bold text, line breaks and similar
        // markup display as formatting.
        entertainbefore1yearText1.setText(Html.fromHtml(entertainbefore1yearRes1));

        entertainbefore1yearText2 = (TextView)findViewById(R.id.entertainmentbefore1yearTextView2);
        entertainbefore1yearRes2 = getResources().getString(R.string.entertainmantbefore1year2);
        entertainbefore1yearText2.setText(Html.fromHtml(entertainbefore1yearRes2));

        // Leaves mDrawer and mDrawerToggle null when the layout has no view with the drawer id.
        // The click handler and the overrides below guard against that.
        initDrawer();

        mDrawerMenu = (ListView)findViewById(R.id.list_menu);

        final ArrayAdapter<String> arrayAdapter1 =
                new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        // Row positions follow the order of the drawer_menu array. The switch in the listener
        // depends on that order, not on the row labels.
        mDrawerMenu.setAdapter(arrayAdapter1);

        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                // Closing first means no action leaves the drawer covering a dialog or the screen.
                if(null != mDrawer) {
                    mDrawer.closeDrawers();
                }

                // Position 0 opens the main screen as a new cleared task; 1 sizes the text, 2
                // shows the about box, 3 shares, and 4 returns to the main screen with a finish
                // extra. Any other position falls through to default and does nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(before1year.this, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task,
                        // including this one, before starting the main screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;

                    case 1:
                        String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"  };
                        builder = new AlertDialog.Builder(before1year.this);
                        // With cancel disabled, only the OK button closes this dialog. Choices
                        // take effect immediately, so OK needs no logic beyond dismissing.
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
                                                // Each case sets both views to the same size so the
                                                // two blocks stay matched. For example, row 3 makes
                                                // both 26 sp, and sp scales with the system font
                                                // setting.
                                                entertainbefore1yearText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                entertainbefore1yearText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                entertainbefore1yearText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                entertainbefore1yearText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                entertainbefore1yearText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                entertainbefore1yearText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                entertainbefore1yearText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                entertainbefore1yearText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                        break;

                    case 2:
                        builder = new AlertDialog.Builder(before1year.this);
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
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        // The text/plain type makes any app that accepts shared text eligible, and
                        // createChooser lets the user pick one.
                        emailIntent.setType("text/plain");

                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            // Reached when no activity can take the intent. A toast replaces the
                            // exception that would otherwise stop the click handler.
                            Toast.makeText(before1year.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        Intent intent1 = new Intent(before1year.this, MainActivity.class);
                        // CLEAR_TOP brings an existing main screen forward and finishes the
                        // activities stacked above it. The "finish" boolean is for MainActivity to
                        // act on.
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
        // Short-circuit: a toggle that handles the tap, such as on the home icon, returns true and
        // skips the default handling.
        return (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mDrawerToggle) {
            // The toggle reloads its indicator resources for the new configuration only when it
            // exists.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after restore, so the indicator reflects the drawer's actual open or
        // closed state.
        if (null != mDrawerToggle) {
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {

        // When the layout has no drawer, nothing else in this method runs, so the home button
        // stays hidden.
        mDrawer = (DrawerLayout)findViewById(R.id.drawer);
        if (null != mDrawer) {

            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened,
                    R.string.closed);

            // As the drawer's listener, the toggle receives slide events and animates the
            // indicator to match.
            mDrawer.setDrawerListener(mDrawerToggle);

            // Turns the home icon into the drawer indicator and makes it clickable. Its taps reach
            // the toggle through onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
