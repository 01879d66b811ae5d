/*
 * Shows two blocks of HTML-formatted text from string resources inside a navigation drawer whose
 * entries drive every other action. onCreate fills both text views first, then initDrawer connects
 * the drawer toggle to the action bar, and only then does the drawer list get its adapter and
 * click listener. By list position the listener starts MainActivity in a cleared task, opens a
 * dialog that resizes both text views, shows an about dialog, offers a link through a share
 * chooser, or starts MainActivity with a "finish" extra. The toggle exists only when the layout
 * has a drawer, and onOptionsItemSelected, onConfigurationChanged and onPostCreate all skip it
 * otherwise.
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

public class Since1To2Years extends AppCompatActivity {

    /**
     * Read only in onCreate as the input to Html.fromHtml; the views keep the formatted copies.
     */
    String entertainSince1To2yearsRes1,entertainSince1To2yearsRes2;
    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView entertainSince1To2yearsText1,entertainSince1To2yearsText2;
    /**
     * A fresh builder is stored here each time the drawer opens a dialog, so no setting carries
     * over from one dialog to the next.
     */
    AlertDialog.Builder builder;

    //Переменные для меню бара
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    /**
     * Left null when the layout has no view with the drawer id; every method that uses it checks
     * for null.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; without this layout those lookups would find
        // nothing.
        setContentView(R.layout.activity_since1_to2_years);

        entertainSince1To2yearsText1 = (TextView) findViewById(R.id.entertainSince1To2yearsTextView1);
        entertainSince1To2yearsRes1 = getResources().getString(R.string.entertainmentSince1To2years1);
        // Html.fromHtml turns tags in the resource text into styled spans, so the resource may
        // carry formatting markup.
        entertainSince1To2yearsText1.setText(Html.fromHtml(entertainSince1To2yearsRes1));

        entertainSince1To2yearsText2 = (TextView) findViewById(R.id.entertainSince1To2yearsTextView2);
        entertainSince1To2yearsRes2 = getResources().getString(R.string.entertainmentSince1To2years2);
        entertainSince1To2yearsText2.setText(Html.fromHtml(entertainSince1To2yearsRes2));

        //Вызываем меню бар
        initDrawer();

        // Looked up after initDrawer, so mDrawer is already either set or null when the listener
        // below first reads it.
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // One row per entry of the drawer_menu array, in array order; the switch positions 0 to 4
        // rely on that order, so reordering the array changes what each row does.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> listView, View item, int position, long id) {
                // Закрываем боковое меню для любого элемента
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }
                switch (position) {
                    case 0:
                        Intent intent = new Intent(Since1To2Years.this,MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                        // task, this one included, before MainActivity starts, so Back cannot
                        // return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    case 1:
                        // The index of a label is the item number the choice listener receives: 0
                        // gives 15 sp, 1 gives 18, 2 gives 22, 3 gives 26.
                        final String[] fontSizes = { "Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт" };
                        builder = new AlertDialog.Builder(Since1To2Years.this);
                        // Not cancelable, so Back and taps outside are ignored and only OK closes
                        // it; the -1 below leaves no row checked, even when a size was picked
                        // earlier.
                        builder.setTitle("Выберите шрифт текста").setCancelable(false)
                                // добавляем переключатели
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }).setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                            // Runs on each tap, before OK is pressed, and resizes both views at
                            // once; OK itself changes nothing.
                            public void onClick(DialogInterface dialog, int item) {

                                switch (item) {
                                    case 0:
                                        // sp scales with the system font setting: at a font scale
                                        // of 1.3, 15 sp draws like 19.5 dp. The choice is stored
                                        // nowhere, so a new instance of this activity starts with
                                        // the layout's sizes.
                                        entertainSince1To2yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                        entertainSince1To2yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                                        break;
                                    case 1:
                                        entertainSince1To2yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        entertainSince1To2yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        break;
                                    case 2:
                                        entertainSince1To2yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                        entertainSince1To2yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

                                        break;
                                    case 3:
                                        entertainSince1To2yearsText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                        entertainSince1To2yearsText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                        break;
                                }
                            }
                        });
                        AlertDialog alert1 = builder.create();
                        alert1.show();
                        break;
                    case 2:
                        builder = new AlertDialog.Builder(Since1To2Years.this);
                        // The negative button has no listener and only dismisses; since the dialog
                        // is not cancelable, it is the only way to close it.
                        builder.setTitle("О приложении").setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false).setNegativeButton("ОК, буду читать дальше", null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    case 3:
                        // ACTION_SEND with type text/plain lets any app that accepts shared text
                        // receive the string placed in EXTRA_TEXT.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");

                        try {
                            // The chooser lists the matching apps every time; the catch turns an
                            // ActivityNotFoundException from startActivity into a short toast
                            // instead of a crash.
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Since1To2Years.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent intent1 = new Intent(Since1To2Years.this,MainActivity.class);
                        // With CLEAR_TOP, if MainActivity already sits lower in this task, the
                        // activities above it, including this one, are removed and that instance
                        // receives the intent together with the "finish" extra.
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
        // The toggle consumes taps on the action bar's home button to open or close the drawer;
        // all other items fall through to the superclass.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Passed on so the toggle can refresh its indicator for the new configuration.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after saved state is restored, so syncing here makes the indicator
        // match whether the drawer came back open or closed.
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        // Needs setContentView to have run. When no drawer view exists, the block is skipped,
        // mDrawerToggle stays null and the action bar keeps its defaults.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(
                    this, mDrawer, R.drawable.ic_drawer, R.string.opened, R.string.closed);
            // Registering the toggle as listener keeps its indicator in step with drawer events,
            // and enabling the home button gives the user a control that the toggle handles in
            // onOptionsItemSelected.
            mDrawer.setDrawerListener(mDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

    }
}
