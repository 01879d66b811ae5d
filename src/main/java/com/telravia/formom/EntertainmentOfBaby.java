/*
 * Shows a list of age ranges for baby entertainment where each row opens a matching screen, tries
 * to show an interstitial ad before each of those screens, and adds a navigation drawer. onCreate
 * sets up the ad first, then the age list, the header text and the drawer. interstitial() requests
 * an ad at start and again after each one is closed, and showInterstitial() shows it only once it
 * has loaded. The drawer toggle exists only when the layout contains a drawer, so every hook that
 * forwards to it checks for null.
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

public class EntertainmentOfBaby extends AppCompatActivity implements View.OnClickListener {
    TextView textViewEntertainment;
    /**
     * Filled from the ArrayEntertainmentOfBaby resource; row positions 0 to 3 map to the four age
     * screens in the item-click switch, so the resource order must match that switch.
     */
    String[] arrayEntertainment;
    /**
     * A new builder is assigned each time a drawer dialog opens, so the field only ever holds the
     * most recent one.
     */
    AlertDialog.Builder builder;
    /**
     * Stays null when the layout has no drawer view, because only initDrawer assigns it.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawer;
    private ListView mDrawerMenu;
    /**
     * One ad object serves the whole activity; it is loaded in onCreate and reloaded after every
     * close, so the next tap can find a ready ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment_of_baby);

        // The ads SDK is initialized with the app ID before the interstitial object is created and
        // loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The first load starts immediately so an ad has time to arrive before the first row tap;
        // loading is asynchronous and returns at once.
        interstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // A shown interstitial cannot be shown again, so a fresh request here keeps
                // showInterstitial useful for later taps.
                interstitial();
            }
        });

        arrayEntertainment = getResources().getStringArray(R.array.ArrayEntertainmentOfBaby);
        textViewEntertainment = (TextView) findViewById(R.id.textViewEntertainment);
        // The activity is the header's click listener, and onClick finishes it.
        textViewEntertainment.setOnClickListener(this);
        ListView listViewEntertainment = (ListView) findViewById(R.id.listViewEntertainment);
        // Each row is inflated from the buttons layout; with this constructor ArrayAdapter needs
        // that layout's root to be a TextView.
        ArrayAdapter<String> arrayAdapter =  new ArrayAdapter<String>(this, R.layout.buttons, arrayEntertainment);
        listViewEntertainment.setAdapter(arrayAdapter);

        listViewEntertainment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions above 3 match no case and do nothing; for example, tapping the third
                // row (position 2) shows the ad if it is ready and then opens Since2To4Years.
                switch (position){
                    case 0: {
                        // If no ad has loaded, the next screen opens at once with no ad, and in
                        // either case startActivity follows without waiting for the ad to close.
                        showInterstitial();

                        Intent intent = new Intent(EntertainmentOfBaby.this, before1year.class);
                        startActivity(intent);
                        break;
                    }

                    case 1: {
                        showInterstitial();

                        Intent intent = new Intent(EntertainmentOfBaby.this, Since1To2Years.class);
                        startActivity(intent);
                        break;
                    }
                    case 2: {showInterstitial();

                        Intent intent = new Intent(EntertainmentOfBaby.this, Since2To4Years.class);
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        showInterstitial();

                        Intent intent = new Intent(EntertainmentOfBaby.this, Since4To6Years.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });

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
                        Intent intent = new Intent(EntertainmentOfBaby.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task, so
                        // MainActivity becomes its only activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    }
                    case 1:{
                        final String[] fontSizes = new String[] {
                                "Мелкий шрифт", "Обычный шрифт", "Крупный шрифт", "Огромный шрифт"
                        };
                        // With setCancelable(false) neither Back nor an outside tap closes the
                        // dialog; only the OK button does.
                        builder = new AlertDialog.Builder(EntertainmentOfBaby.this);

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
                                        Toast.makeText(EntertainmentOfBaby.this,
                                                "Перейдите к тексту, шрифт которого нужно изменить",
                                                Toast.LENGTH_LONG).show();
                                    }
                                })
                                .create()
                                .show();

                        break;
                    }

                    // The about dialog cannot be cancelled either; its button has a null listener,
                    // so pressing it just dismisses the dialog.
                    case 2:{ builder = new AlertDialog.Builder(EntertainmentOfBaby.this);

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
                            Toast.makeText(EntertainmentOfBaby.this,
                                    "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }

                    case 4: {
                        Intent intent = new Intent(EntertainmentOfBaby.this, MainActivity.class);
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

    public void interstitial(){

        // Each call builds a new request; loadAd returns before the ad arrives, so isLoaded can
        // still be false right afterwards.
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void showInterstitial(){

        // Skips silently while an ad is still loading or after a failed load, so navigation never
        // waits on ads.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        }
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

    @Override
    public void onClick(View v) {
        // Any click on the header text closes this screen and returns to the previous one.
        finish();
    }
}
