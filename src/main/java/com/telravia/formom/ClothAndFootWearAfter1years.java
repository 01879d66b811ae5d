/*
 * Shows three passages of formatted text from string resources inside a navigation drawer whose
 * menu offers going home, changing the text size, an about box, sharing a link and an exit
 * request. onCreate fills the text views, then initDrawer sets up the drawer and its toggle, and
 * only after that is the drawer list bound to a click listener that acts on the tapped row's
 * position. The lifecycle and menu callbacks share the toggle and all skip it when the layout has
 * no drawer. The chosen text size lives only in the views; nothing stores it.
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

public class ClothAndFootWearAfter1years extends AppCompatActivity {

    /**
     * Replaced on every drawer tap that opens a dialog, so it only holds the builder of the latest
     * font or about dialog.
     */
    AlertDialog.Builder builder;
    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView clothandfootafter1year1;
    TextView clothandfootafter1year2;
    TextView clothandfootafter1year3;
    /**
     * Raw resource text kept after onCreate; the views show its HTML-parsed form, not these
     * strings.
     */
    String clothandfootafter1yearRes1;
    String clothandfootafter1yearRes2;
    String clothandfootafter1yearRes3;
    /**
     * Null when the layout has no view with id drawer; every use checks for that.
     */
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    /**
     * Created only together with mDrawer, so it is null in exactly the same case.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloth_and_foot_wear_after1years);

        clothandfootafter1year1 = (TextView) findViewById(R.id.closeAndFootwearafter1yearTextView1);
        clothandfootafter1yearRes1 = getResources().getString(R.string.clothesandfootafter1year1);
        // Html.fromHtml turns markup in the resource into styled text, so tags appear as
        // formatting rather than literal characters; the next two views follow the same steps.
        clothandfootafter1year1.setText(Html.fromHtml(clothandfootafter1yearRes1));
        clothandfootafter1year2 = (TextView) findViewById(R.id.closeAndFootwearafter1yearTextView2);
        clothandfootafter1yearRes2 = getResources().getString(R.string.clothesandfootafter1year2);
        clothandfootafter1year2.setText(Html.fromHtml(clothandfootafter1yearRes2));
        clothandfootafter1year3 = (TextView) findViewById(R.id.closeAndFootwearafter1yearTextView3);
        clothandfootafter1yearRes3 = getResources().getString(R.string.clothesandfootafter1year3);
        clothandfootafter1year3.setText(Html.fromHtml(clothandfootafter1yearRes3));

        // Runs before the list is bound, so mDrawer is already set, or known to be null, when the
        // first click arrives.
        initDrawer();
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        // Each row is one entry of the drawer_menu array in order, and that order must match the
        // case numbers of the switch below.
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,
                R.layout.textview_for_drawer, getResources().getStringArray(
                R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position,
                                    long id) {
                // Closing first gets the drawer out of the way whether the tap starts an activity
                // or opens a dialog.
                if (mDrawer != null)
                    mDrawer.closeDrawers();
                switch (position) {
                    case 0:
                        Intent i = new Intent(ClothAndFootWearAfter1years.this, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK empties the whole task before MainActivity
                        // starts, so it becomes the only screen and this one is not left on the
                        // back stack.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                    case 1:
                        // A label's index is the item value the choice listener receives, 0 for
                        // the smallest size up to 3 for the largest.
                        final String fontSizes[] = { "Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт" };
                        // Используем Билдер
                        builder = new AlertDialog.Builder(ClothAndFootWearAfter1years.this);
                        // заголовок
                        builder.setTitle("Выберите шрифт текста")
                                // не закрывается при нажатии кнопки возврата
                                .setCancelable(false)
                                // указываем текст для кнопки
                                .setPositiveButton("ОК", new DialogInterface.OnClickListener() {
                                    // Because the dialog is not cancelable, this button is the
                                    // only way to close it; the size is already applied by then.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                // Обработчик выбора пункта списка
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // Each tap applies at once, e.g. row 2 sets all three
                                        // views to 22 sp; an item outside 0 to 3 changes nothing.
                                        switch (item) {
                                            case 0:
                                                clothandfootafter1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                clothandfootafter1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                clothandfootafter1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                clothandfootafter1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                clothandfootafter1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                clothandfootafter1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                clothandfootafter1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                clothandfootafter1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                clothandfootafter1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                clothandfootafter1year1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                clothandfootafter1year2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                clothandfootafter1year3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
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
                        // The negative button has no listener, so tapping it only dismisses the
                        // dialog, which Back cannot close.
                        builder = new AlertDialog.Builder(ClothAndFootWearAfter1years.this);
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
                        // Sends the link as plain text through the system chooser, so any app
                        // accepting text/plain can take it, not only mail apps.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException e) {
                            // Reached only if no activity can handle the chooser intent; the
                            // screen stays open and just shows a short message.
                            Toast.makeText(ClothAndFootWearAfter1years.this, "There is no email client installed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        Intent ii = new Intent(ClothAndFootWearAfter1years.this, MainActivity.class);
                        // CLEAR_TOP returns to an existing MainActivity in this task by removing
                        // the activities above it; the finish extra is left for MainActivity to
                        // read.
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
        // The toggle consumes the home button press to open or close the drawer; every other item
        // falls through to the default handling.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing the new configuration lets the toggle reload its drawer indicator for the
        // changed resources.
        if (mDrawerToggle != null)
            mDrawerToggle.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Calling syncState after restoration makes the indicator match whether the drawer is
        // currently open.
        if (mDrawerToggle != null)
            mDrawerToggle.syncState();
    }
    /**
     * Requires the theme to supply a support action bar whenever the layout contains the drawer,
     * since those action bar calls are not null-checked.
     */
    private void initDrawer() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer, R.string.opened, R.string.closed);
            // As the drawer listener, the toggle keeps its indicator in step while the drawer
            // slides open and shut.
            mDrawer.setDrawerListener(mDrawerToggle);
            // Enables the home button that onOptionsItemSelected hands to the toggle.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
}
