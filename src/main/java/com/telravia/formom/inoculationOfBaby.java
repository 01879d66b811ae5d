/*
 * Renders two HTML-formatted text resources on a screen with a side drawer menu; tapping a menu
 * row navigates, resizes the text, shows an about dialog or shares a link. onCreate sets both
 * texts first, then calls initDrawer, then attaches an adapter and a click listener to the drawer
 * list. initDrawer creates the drawer toggle only when the layout contains a DrawerLayout.
 * onOptionsItemSelected, onConfigurationChanged and onPostCreate all null-check that toggle before
 * using it.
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

public class inoculationOfBaby extends AppCompatActivity {
    /**
     * This instance's own views, set by onCreate; the font dialog resizes them.
     */
    TextView inoculationBaby1, inoculationBaby2;
    /**
     * Markup as stored in resources. Only the parsed, styled form reaches the views.
     */
    String  inoculationBabyRes1, inoculationBabyRes2;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inoculation_of_baby);

        inoculationBaby1 = (TextView)findViewById(R.id.inoculationBabyTextView1);
        inoculationBabyRes1 = getResources().getString(R.string.inoculationBabyResourse1);
        // Html.fromHtml parses the tags into styled spans. Passing the raw string would show the
        // markup verbatim.
        inoculationBaby1.setText(Html.fromHtml(inoculationBabyRes1));

        inoculationBaby2 = (TextView)findViewById(R.id.inoculationBabyTextView2);
        inoculationBabyRes2 = getResources().getString(R.string.inoculationBabyResourse2);
        inoculationBaby2.setText(Html.fromHtml(inoculationBabyRes2));

        // Called after both texts are set. It fills mDrawer and mDrawerToggle only if the layout
        // has a drawer, and otherwise leaves them null.
        initDrawer();

        mDrawerMenu = (ListView)findViewById(R.id.list_menu);

        // Each string in drawer_menu becomes one row. Actions are chosen by row index, so the
        // array order must match the cases below.
        final ArrayAdapter<String> arrayAdapter1 =
                new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);

        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
                // The drawer is shut before the action runs, so a dialog or a returning screen is
                // not hidden behind it.
                if(null != mDrawer) {
                    mDrawer.closeDrawers();
                }

                // Index 0 starts the main screen in a cleared task, 1 offers font sizes, 2 shows
                // the about dialog, 3 shares a store link, and 4 returns to the main screen with a
                // finish extra. Other indexes are ignored.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(inoculationOfBaby.this, MainActivity.class);
                        // This flag pair wipes the whole task, this screen included, so the main
                        // screen becomes the only activity and Back does not come here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;

                    case 1:
                        String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"  };
                        builder = new AlertDialog.Builder(inoculationOfBaby.this);
                        // Back and outside taps cannot dismiss this dialog. OK just closes it,
                        // because each size applies the moment its row is tapped.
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
                                                // Both views receive the same size in each case. For
                                                // example, row 1 puts both at 18 sp, which scales
                                                // with the system font setting. The size is not
                                                // stored anywhere.
                                                inoculationBaby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                inoculationBaby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            case 1:
                                                inoculationBaby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                inoculationBaby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            case 2:
                                                inoculationBaby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                inoculationBaby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            case 3:
                                                inoculationBaby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                inoculationBaby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                        }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                        break;

                    case 2:
                        builder = new AlertDialog.Builder(inoculationOfBaby.this);
                        // The dialog cannot be dismissed by Back. The negative button, which has a
                        // null listener, simply closes it.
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
                        // A plain-text SEND intent reaches any app that accepts shared text, and
                        // the chooser asks the user which one.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");

                        // If no app can handle the intent, ActivityNotFoundException is caught and
                        // a short toast is shown instead.
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(inoculationOfBaby.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        Intent intent1 = new Intent(inoculationOfBaby.this, MainActivity.class);
                        // CLEAR_TOP reuses a main screen already in the task and finishes
                        // everything above it. The "finish" extra is for MainActivity to check.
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
        // A toggle that recognises the home-icon tap opens or closes the drawer and returns true.
        // Otherwise the superclass handles the item.
        return (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mDrawerToggle) {
            // Passes the new configuration on so the toggle can refresh its indicator. This is
            // skipped when no drawer exists.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (null != mDrawerToggle) {
            // Syncing after restore makes the indicator agree with the drawer's restored open or
            // closed state.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {

        // The lookup returns null when the layout has no drawer. In that case no toggle is built
        // and the action bar is left untouched.
        mDrawer = (DrawerLayout)findViewById(R.id.drawer);
        if (null != mDrawer) {

            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened,
                    R.string.closed);

            // The toggle listens to drawer slides to animate its indicator. The two calls below
            // then turn the home icon into that clickable indicator.
            mDrawer.setDrawerListener(mDrawerToggle);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
