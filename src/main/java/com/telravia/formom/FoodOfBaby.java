/*
 * Shows four blocks of baby-feeding text taken from HTML string resources, plus a navigation
 * drawer whose font item resizes all four blocks together. onCreate fills the text views and then
 * builds the drawer. The text views are kept as fields because the dialog listener resizes them
 * after onCreate has returned. The lifecycle overrides forward to the drawer toggle only when
 * initDrawer found a drawer in the layout.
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

public class FoodOfBaby extends AppCompatActivity {
    /**
     * A new builder is assigned each time a drawer dialog opens, so the field only ever holds the
     * most recent one.
     */
    AlertDialog.Builder builder;
    /**
     * Holds the raw resource text before HTML parsing; these strings are read only inside
     * onCreate.
     */
    String foodOfBabyRes1;
    String foodOfBabyRes2;
    String foodOfBabyRes3;
    String foodOfBabyRes4;
    /**
     * These four views are the targets of every font-size change, so the IDs looked up below must
     * exist in activity_food_of_baby.
     */
    TextView foodOfBabby1;
    TextView foodOfBabby2;
    TextView foodOfBabby3;
    TextView foodOfBabby4;
    /**
     * Stays null when the layout has no drawer view, because only initDrawer assigns it.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_of_baby);


        foodOfBabby1 = (TextView)findViewById(R.id.FoodOFBabby1);
        foodOfBabyRes1 = getResources().getString(R.string.FoodOfBaby1);
        // fromHtml turns tags in the resource into styled text, so markup is not shown as literal
        // tags.
        foodOfBabby1.setText(Html.fromHtml(foodOfBabyRes1));

        foodOfBabby2 = (TextView)findViewById(R.id.FoodOFBabby2);
        foodOfBabyRes2 = getResources().getString(R.string.FoodOfBaby2);
        foodOfBabby2.setText(Html.fromHtml(foodOfBabyRes2));

        foodOfBabby3 = (TextView)findViewById(R.id.FoodOFBabby3);
        foodOfBabyRes3 = getResources().getString(R.string.FoodOfBaby3);
        foodOfBabby3.setText(Html.fromHtml(foodOfBabyRes3));

        foodOfBabby4 = (TextView)findViewById(R.id.FoodOFBabby4);
        foodOfBabyRes4 = getResources().getString(R.string.FoodOfBaby4);
        foodOfBabby4.setText(Html.fromHtml(foodOfBabyRes4));

        // Sets mDrawer and mDrawerToggle, which onPostCreate, onConfigurationChanged and
        // onOptionsItemSelected rely on later.
        initDrawer();
        mDrawerMenu = (ListView) findViewById(R.id.list_menu);

        ArrayAdapter<String> arrayAdapter1 =  new ArrayAdapter<String>(this, R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(arrayAdapter1);

        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The drawer is closed first so it is not left open behind the dialog or under the
                // next screen.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }
                // Positions follow the drawer_menu resource: 0 home, 1 font dialog, 2 about, 3
                // share link, 4 return to MainActivity with the finish extra.
                switch (position){

                    case 0: {
                        Intent intent = new Intent(FoodOfBaby.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task, so
                        // MainActivity becomes its only activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;}

                    case 1:{
                        final String[] fontSizes = new String[] {
                                "Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"
                        };
                        // With setCancelable(false) neither Back nor an outside tap closes the
                        // dialog; only OK does, and OK makes no change of its own.
                        builder = new AlertDialog.Builder(FoodOfBaby.this);

                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        })
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {
                                        // The option index maps to a size in sp: 0 is 15, 1 is 18,
                                        // 2 is 22 and 3 is 26. For example, the third option sets
                                        // all four blocks to 22 sp; any other index matches no
                                        // case and leaves the sizes unchanged.
                                        switch (item) {
                                            case 0: {
                                                // SP units scale with the user's system font setting
                                                // as well as with the chosen value.
                                                foodOfBabby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                foodOfBabby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                foodOfBabby3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                foodOfBabby4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                                break;
                                            }
                                            case 1: {
                                                foodOfBabby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                foodOfBabby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                foodOfBabby3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                foodOfBabby4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                                                break;
                                            }
                                            case 2: {
                                                foodOfBabby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                foodOfBabby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                foodOfBabby3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                foodOfBabby4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                                                break;
                                            }
                                            case 3: {
                                                foodOfBabby1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                foodOfBabby2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                foodOfBabby3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                foodOfBabby4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                                                break;
                                            }
                                        }
                                    }
                                })
                                .create()
                                .show();

                        break;}

                    // The about dialog cannot be cancelled; its button has a null listener, so
                    // pressing it just dismisses the dialog.
                    case 2:{ builder = new AlertDialog.Builder(FoodOfBaby.this);

                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();

                        break;}

                    case 3: {
                        // A plain-text ACTION_SEND carrying the store link, so the chooser lists
                        // any app that accepts text.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT,
                                "https://play.google.com/store/apps/details?id=com.telravia.formom");
                        emailIntent.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(FoodOfBaby.this,
                                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }

                    case 4: {
                        Intent intent = new Intent(FoodOfBaby.this, MainActivity.class);
                        // CLEAR_TOP brings an existing MainActivity in this task to the front and
                        // finishes the activities above it; the intent also carries the boolean
                        // extra finish set to true.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("finish", true);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button by opening or closing the drawer; every other item
        // goes to the default handling.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Keeps the toggle's indicator in step with the new configuration.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
            // Syncs the indicator with the drawer's open or closed state after onCreate has
            // restored the views.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer(){
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null){
            // The two strings are the accessibility descriptions for the open and closed drawer
            // states.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, R.drawable.ic_drawer, R.string.opened, R.string.closed);
            mDrawer.setDrawerListener(mDrawerToggle);
            // Shows the home icon in the action bar so it can act as the drawer button.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
