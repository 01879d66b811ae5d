/*
 * Shows one block of HTML-formatted text from a string resource inside a navigation drawer whose
 * entries drive the other actions. onCreate fills the text view, initDrawer connects the drawer
 * toggle to the action bar, and the drawer list then gets its adapter and click listener. By list
 * position the listener starts MainActivity in a cleared task, opens a dialog that resizes the
 * text, shows an about dialog, offers a link through a share chooser, or starts MainActivity with
 * a "finish" extra. When a drawer exists, onOptionsItemSelected, onConfigurationChanged and
 * onPostCreate keep its toggle in step.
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

public class NinePreceptOfEducation extends AppCompatActivity {

    /**
     * Read only inside onCreate, as the input to Html.fromHtml.
     */
    String ninePreceptRes;
    /**
     * This instance's own view, set by onCreate; the font dialog resizes it.
     */
    TextView ninePreceptText;
    /**
     * Replaced by a new builder each time the drawer opens a dialog, so nothing carries over
     * between dialogs.
     */
    AlertDialog.Builder builder;

    //Переменные для меню бара
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    /**
     * Null when the layout lacks the drawer view; every use is guarded by a null check.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below, which search this layout.
        setContentView(R.layout.activity_nine_precept_of_education);

        ninePreceptText = (TextView) findViewById(R.id.ninePreceptTextView);
        ninePreceptRes = getResources().getString(R.string.ninePreceptResourse);
        // Tags in the resource text become styled spans rather than being shown literally.
        ninePreceptText.setText(Html.fromHtml(ninePreceptRes));

        //Вызываем меню бар
        initDrawer();

        // Fetched after initDrawer, so the listener can rely on mDrawer being either set or null.
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Rows come from drawer_menu in array order; the switch positions 0 to 4 depend on that
        // order.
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
                        Intent intent = new Intent(NinePreceptOfEducation.this,MainActivity.class);
                        // Clears the whole task, this activity included, before MainActivity
                        // starts, so Back does not lead here again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    case 1:
                        // Choice index maps to a size: 0 to 15 sp, 1 to 18, 2 to 22, 3 to 26.
                        final String[] fontSizes = { "Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт" };
                        builder = new AlertDialog.Builder(NinePreceptOfEducation.this);
                        // Not cancelable, so only OK closes it; the -1 below leaves no row
                        // checked, even after a size was chosen before.
                        builder.setTitle("Выберите шрифт текста").setCancelable(false)
                                // добавляем переключатели
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }).setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                            // Each tap resizes the text at once; OK only closes the dialog.
                            public void onClick(DialogInterface dialog, int item) {

                                switch (item) {
                                    case 0:
                                        // sp follows the system font scale, e.g. 15 sp at scale
                                        // 1.2 draws like 18 dp. Nothing is saved, so a new
                                        // instance starts at the layout's size.
                                        ninePreceptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                        break;
                                    case 1:
                                        ninePreceptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                        break;
                                    case 2:
                                        ninePreceptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                        break;
                                    case 3:
                                        ninePreceptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                        break;
                                }
                            }
                        });
                        AlertDialog alert1 = builder.create();
                        alert1.show();
                        break;
                    case 2:
                        builder = new AlertDialog.Builder(NinePreceptOfEducation.this);
                        // The negative button has no listener and only dismisses; as the dialog is
                        // not cancelable, it is the only way out.
                        builder.setTitle("О приложении").setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false).setNegativeButton("ОК, буду читать дальше", null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    case 3:
                        // Sent as plain text under EXTRA_TEXT, so any app accepting text/plain can
                        // receive it.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");

                        try {
                            // The chooser appears every time; an ActivityNotFoundException from
                            // startActivity becomes a short toast instead of a crash.
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(NinePreceptOfEducation.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent intent1 = new Intent(NinePreceptOfEducation.this,MainActivity.class);
                        // With CLEAR_TOP, if MainActivity is already in this task, everything
                        // above it, this activity included, is removed and that instance gets the
                        // intent with the "finish" extra.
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
        // Lets the toggle take home-button taps to open or close the drawer; anything else goes to
        // the superclass.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Forwarded so the toggle can refresh its indicator after a configuration change.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restoration, so the indicator matches the drawer's restored open or
        // closed state.
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        // Needs setContentView done first; without a drawer view, mDrawerToggle stays null and the
        // action bar is left untouched.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(
                    this, mDrawer, R.drawable.ic_drawer, R.string.opened, R.string.closed);
            mDrawer.setDrawerListener(mDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

    }
}
