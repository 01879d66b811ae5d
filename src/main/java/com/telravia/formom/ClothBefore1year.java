/*
 * Presents four passages of HTML-formatted advice text from string resources and adds the same
 * navigation drawer menu: home, a text size picker, an about box, link sharing and an exit
 * request. onCreate loads and renders the four views first, then initDrawer looks up the drawer
 * and creates its toggle, and finally the drawer list gets a listener that switches on the tapped
 * row's position. The toggle is shared with the options, configuration and post-create callbacks,
 * each of which does nothing with it when the layout lacks a drawer. Sizes chosen in the picker
 * are applied straight to the views and are not saved.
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

public class ClothBefore1year extends AppCompatActivity {

    /**
     * Reassigned each time the font or about dialog is opened; no other code reads it afterwards.
     */
    AlertDialog.Builder builder;
    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView clothandfootbefore1year1;
    TextView clothandfootbefore1year2;
    TextView clothandfootbefore1year3;
    TextView clothandfootbefore1year4;
    /**
     * Holds the unparsed resource text; the views display the HTML-rendered version built from it.
     */
    String clothandfootbefore1yearRes1;
    String clothandfootbefore1yearRes2;
    String clothandfootbefore1yearRes3;
    String clothandfootbefore1yearRes4;
    /**
     * Stays null if the layout has no view with id drawer, which is why each use is guarded.
     */
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    /**
     * Set only inside initDrawer's non-null branch, so it is null exactly when mDrawer is.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloth_before1year);

        clothandfootbefore1year1 = (TextView) findViewById(R.id.closeAndFootwearbefore1yearTextView1);
        clothandfootbefore1yearRes1 = getResources().getString(R.string.clothesandfootbefore1year1);
        // Html.fromHtml renders tags in the resource as styling, so the text shows formatting
        // instead of raw markup; views two to four repeat this pattern.
        clothandfootbefore1year1.setText(Html.fromHtml(clothandfootbefore1yearRes1));
        clothandfootbefore1year2 = (TextView) findViewById(R.id.closeAndFootwearbefore1yearTextView2);
        clothandfootbefore1yearRes2 = getResources().getString(R.string.clothesandfootbefore1year2);
        clothandfootbefore1year2.setText(Html.fromHtml(clothandfootbefore1yearRes2));
        clothandfootbefore1year3 = (TextView) findViewById(R.id.closeAndFootwearbefore1yearTextView3);
        clothandfootbefore1yearRes3 = getResources().getString(R.string.clothesandfootbefore1year3);
        clothandfootbefore1year3.setText(Html.fromHtml(clothandfootbefore1yearRes3));
        clothandfootbefore1year4 = (TextView) findViewById(R.id.closeAndFootwearbefore1yearTextView4);
        clothandfootbefore1yearRes4 = getResources().getString(R.string.clothesandfootbefore1year4);
        clothandfootbefore1year4.setText(Html.fromHtml(clothandfootbefore1yearRes4));

        // Must run before the click listener is attached so that mDrawer is resolved by the time
        // any row is tapped.
        initDrawer();
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Rows come from the drawer_menu array in order; reordering that array changes which case
        // of the switch each row triggers.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,
                R.layout.textview_for_drawer, getResources().getStringArray(
                R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position,
                                    long id) {
                // The drawer is closed before any action, so a new screen or dialog is not covered
                // by it.
                if (mDrawer != null)
                    mDrawer.closeDrawers();
                switch (position) {
                    case 0:
                        Intent i = new Intent(ClothBefore1year.this, MainActivity.class);
                        // Together these flags clear every activity in the task and start
                        // MainActivity as its new root, so Back will not return here.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                    case 1:
                        // Array position doubles as the item passed to the choice listener: 0 is
                        // the smallest size and 3 the largest.
                        final String fontSizes[] = { "Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт" };
                        // Используем Билдер
                        builder = new AlertDialog.Builder(ClothBefore1year.this);
                        // заголовок
                        builder.setTitle("Выберите шрифт текста")
                                // не закрывается при нажатии кнопки возврата
                                .setCancelable(false)
                                // указываем текст для кнопки
                                .setPositiveButton("ОК", new DialogInterface.OnClickListener() {
                                    // The only exit from this dialog, since Back is disabled; it
                                    // just closes it, because sizes were set when a row was
                                    // tapped.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                // Обработчик выбора пункта списка
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // All four views always get the same size, e.g. tapping
                                        // row 1 sets each to 18 sp; an item outside 0 to 3 leaves
                                        // the sizes unchanged.
                                        switch (item) {
                                            case 0:
                                                clothandfootbefore1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                clothandfootbefore1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                clothandfootbefore1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                clothandfootbefore1year4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                clothandfootbefore1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                clothandfootbefore1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                clothandfootbefore1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                clothandfootbefore1year4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                clothandfootbefore1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                clothandfootbefore1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                clothandfootbefore1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                clothandfootbefore1year4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                clothandfootbefore1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                clothandfootbefore1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                clothandfootbefore1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                clothandfootbefore1year4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;

                                        }
                                    }
                                });
                        // Создаём диалог
                        AlertDialog alert_font = builder.create();
                        // Рисуем диалог
                        alert_font.show();
                        break;
                    case 2:
                        // Shows the about_app text; the negative button has a null listener, so
                        // tapping it simply dismisses a dialog that Back cannot close.
                        builder = new AlertDialog.Builder(ClothBefore1year.this);
                        // заголовок
                        builder.setTitle("О приложении")
                                // сообщение для текстового окна
                                .setMessage(R.string.about_app)
                                // иконка
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                // не закрывается при нажатии кнопки возврата
                                .setCancelable(false)
                                // указываем текст для кнопки
                                .setNegativeButton("ОК, буду читать дальше", null);
                        // Создаём диалог
                        AlertDialog alert = builder.create();
                        // Рисуем диалог
                        alert.show();
                        break;
                    case 3:
                        // The store link goes out as plain text through the system chooser,
                        // letting any app that accepts text/plain receive it.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException e) {
                            // Only reached if no activity can start the chooser intent; the
                            // failure is reported with a short toast and the screen stays.
                            Toast.makeText(ClothBefore1year.this, "There is no email client installed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent ii = new Intent(ClothBefore1year.this, MainActivity.class);
                        // CLEAR_TOP brings back an existing MainActivity in this task and removes
                        // the activities above it; the finish extra is for MainActivity to handle.
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ii.putExtra("finish", true);
                        startActivity(ii);
                        break;
                    default:
                        break;
                }

            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the toggle used the home button to open or close the drawer; otherwise
        // the default handling runs.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding the configuration change lets the toggle refresh its indicator for the new
        // resources.
        if (mDrawerToggle != null)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Run after state restoration so the indicator reflects whether the drawer is open.
        if (mDrawerToggle != null)
            mDrawerToggle.syncState();
    }
    /**
     * Assumes the theme provides a support action bar whenever the layout has the drawer, because
     * the action bar calls below are not null-checked.
     */
    private void initDrawer() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer, R.string.opened, R.string.closed);
            // Making the toggle the drawer listener keeps its indicator updated as the drawer
            // opens and closes.
            mDrawer.setDrawerListener(mDrawerToggle);
            // Turns on the home button that the toggle intercepts in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
}
