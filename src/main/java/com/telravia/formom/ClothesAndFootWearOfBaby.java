/*
 * Shows a clothing and footwear menu whose rows come from a string array resource, and opens one
 * of two detail screens when a row is tapped. Before each of those transitions it shows a
 * full-screen interstitial ad if one has finished loading, and it starts loading the next ad as
 * soon as one is closed. A side drawer, set up by initDrawer, offers five fixed actions: go home,
 * a font dialog, an about dialog, share a link, and return to MainActivity with a finish flag. The
 * drawer lifecycle hooks all check mDrawerToggle for null, so the screen still works in a layout
 * without a drawer.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Implements View.OnClickListener for one view only, the header text, so onClick needs no check of
 * which view was clicked.
 */
public class ClothesAndFootWearOfBaby extends AppCompatActivity implements View.OnClickListener {

    /**
     * Header view; tapping it ends this activity through onClick.
     */
    TextView textClothAndFootWearOfBaby;

    /**
     * Row labels in resource order; a row's index here is the position the item click switch
     * receives.
     */
    String[] listClothAndFootWear;

    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Shared by the font and about dialogs and replaced each time one is opened, so it only ever
     * holds the most recently built dialog.
     */
    AlertDialog.Builder builder;


    /**
     * A single ad object for the whole activity; it is loaded in onCreate and loaded again after
     * every close, so a shown ad is never reused.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes_and_foot_wear_of_baby);



        // The ads library is initialised with the app id before the interstitial is created and
        // loaded below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // Loading starts right away so an ad may be ready by the first row tap; until it loads,
        // showInterstitial does nothing.
        interstitial();
        // A shown interstitial cannot be shown again, so closing it starts a new load for the next
        // navigation.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitial();
            }
        });



        ListView listViewClothAndFootWear = (ListView) findViewById(R.id.listViewClothAndFootWearOfBaby);

        textClothAndFootWearOfBaby = (TextView) findViewById(R.id.textClothAndFootWearOfBaby);
        textClothAndFootWearOfBaby.setOnClickListener(this);

        // The order of strings in this resource must match the case numbers in the item click
        // switch below.
        listClothAndFootWear = getResources().getStringArray(R.array.ArrayClothAndFootWearOfBaby);

        // With this constructor the buttons layout must have a TextView as its root, or the
        // adapter throws when it binds a row.
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(this, R.layout.buttons, listClothAndFootWear);

        listViewClothAndFootWear.setAdapter(arrayAdapter);

        listViewClothAndFootWear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions 0 and 1 are handled; for example i == 1 opens
                // ClothAndFootWearAfter1years, and any extra row in the array would do nothing.
                switch (i) {
                    case 0: {

                        // The ad is shown only if it is loaded; otherwise the detail screen opens
                        // with no ad.
                        showInterstitial();
                        Intent intent = new Intent(ClothesAndFootWearOfBaby.this, ClothBefore1year.class );
                        startActivity(intent);

                        break;
                    }
                    case 1: {

                        showInterstitial();
                        Intent intent = new Intent(ClothesAndFootWearOfBaby.this, ClothAndFootWearAfter1years.class );
                        startActivity(intent);


                        break;
                    }
                }
            }
        });

        /**Создание и инициализация drawer*/
        initDrawer();


        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        ArrayAdapter<String> arrayAdapterMenu =
                new ArrayAdapter<String>(
                        this,
                        R.layout.textview_for_drawer,
                        getResources().getStringArray(R.array.drawer_menu)
                );
        mDrawerMenu.setAdapter(arrayAdapterMenu);

        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View item, int position, long id) {

                // mDrawer is null when the layout has no drawer view, so closing is skipped rather
                // than failing.
                if(mDrawer!=null){
                    mDrawer.closeDrawers();
                }
                switch (position){
                    case 0:{
                        Intent homeIntent = new Intent(ClothesAndFootWearOfBaby.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the whole task, so MainActivity becomes
                        // its only activity and Back cannot return to this screen.
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(homeIntent);


                        break;


                    }

                    case 1:{

                        // Labels for the single-choice list; the chosen index is not stored
                        // anywhere.
                        final String[] fontSizes = {"Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"};

                        builder = new AlertDialog.Builder(ClothesAndFootWearOfBaby.this);
                        // Passing -1 to setSingleChoiceItems leaves no item pre-checked, and
                        // setCancelable(false) means only the OK button closes the dialog.
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }})
                                .setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // Choosing an item only shows a toast; the dialog stays
                                        // open until OK is pressed.
                                        Toast.makeText(ClothesAndFootWearOfBaby.this, "Перейдите к тексту, шрифт которого нужно изменить", Toast.LENGTH_LONG).show();

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    }
                    case 2:{

                        builder = new AlertDialog.Builder(ClothesAndFootWearOfBaby.this);
                        // The about dialog has only a negative button with a null listener, which
                        // just dismisses it.
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;

                    }

                    case 3:{
                        // An ACTION_SEND text/plain intent carries the store link as EXTRA_TEXT;
                        // the chooser lets the user pick any app that accepts plain text.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        String urlToApp = "https://play.google.com/store/apps/details?id=com.telravia.formom";
                        emailIntent.putExtra(Intent.EXTRA_TEXT,urlToApp);
                        emailIntent.setType("text/plain");
                        // startActivity throws ActivityNotFoundException when nothing can handle
                        // the intent; the catch turns that into a toast instead of a crash.
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(ClothesAndFootWearOfBaby.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }

                    case 4:{

                        Intent exitIntent = new Intent(ClothesAndFootWearOfBaby.this, MainActivity.class);
                        // Этот флаг сообщает, что вместо создания новой Активити,
                        // в стеке будет найдена ранее созданная ...
                        exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // MainActivity receives a boolean extra under the key "finish".
                        exitIntent.putExtra("finish", true); // добавляем в Интент дополнительные данные
                        startActivity(exitIntent);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Each call sends a fresh ad request; calling it again replaces whatever the ad object held.
     */
    public void interstitial(){

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Guarded by isLoaded so that a tap while the ad is still loading, or after a failed load,
     * just skips the ad.
     */
    public void showInterstitial(){
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Finishing removes this screen from the back stack and returns to whichever activity
        // opened it.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        /* Если строку меню с иконкой, открывающей drawer, нажали? */
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true; // Да, нажали. Событие обработано...
        }
        /* Нет, нажали на другие строки меню.
         * Передадим это действие (событие) в метод суперкласса
         * с целью завершения обработки события.
         */
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle exists only when initDrawer found a drawer, hence the null check.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
            // Called after onCreate and after state is restored, so the toggle icon matches
            // whether the drawer is currently open.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        // findViewById returns null if the layout has no view with this id; mDrawerToggle then
        // stays null and every later drawer call is skipped.
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);

        if (mDrawer != null) {
            mDrawerToggle = new ActionBarDrawerToggle(
                    this,
                    mDrawer,
                    R.drawable.ic_drawer,
                    R.string.opened,
                    R.string.closed);
            // The toggle is set as the drawer listener so its icon follows open and close events.
            mDrawer.setDrawerListener(mDrawerToggle);
            // Enables the home icon that onOptionsItemSelected passes to the toggle to open the
            // drawer.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
}
