/*
 * Shows a screen listing baby-health topics, where tapping a topic opens that topic's activity,
 * with a side drawer for app-wide actions. onCreate wires things in order: it starts the Mobile
 * Ads SDK and requests the first interstitial, fills the topic list from a string-array resource,
 * sets up the drawer toggle, then fills the drawer menu. The interstitial is kept ready by
 * requesting a new one each time the shown one closes. showInterstitial displays an ad only when
 * one has finished loading, so navigation never waits for an ad. The drawer and its toggle stay
 * null when the layout has no drawer view, and every method that uses them checks for that first.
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
 * Implements View.OnClickListener so the activity itself handles taps on the header text view.
 */
public class HealthOfBaby extends AppCompatActivity implements View.OnClickListener{

    TextView textViewHealthOfBaby;

    /**
     * The order of these titles must match the switch in the list click handler, which maps
     * positions 0 to 3 to fixed activities, so reordering the resource array changes which screen
     * each title opens.
     */
    String[] listHealthOfBaby;

    /**
     * Reassigned to a new builder each time the drawer opens a dialog, so it only ever holds the
     * most recent one.
     */
    AlertDialog.Builder builder;

    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerMenu;

    /**
     * Created and first loaded in onCreate, then requested again after every close, so one ad can
     * be ready before each topic tap.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_of_baby);
        // Initializes the SDK with the app ID before the interstitial object is created and its
        // first request is sent.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // Sends the first ad request immediately, so an ad may already be loaded by the time the
        // user taps a topic.
        interstitial();

        // Load the next interstitial as soon as the shown one is closed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitial();
            }
        });

        ListView listViewHealthOfBaby = (ListView)findViewById(R.id.listViewHealthOfBaby);

        textViewHealthOfBaby = (TextView) findViewById(R.id.textViewHealthOfBaby);
        textViewHealthOfBaby.setOnClickListener(this);

        // The adapter inflates R.layout.buttons for each title, so the list rows look like
        // buttons.
        listHealthOfBaby = getResources().getStringArray(R.array.HealthOfBaby);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.buttons, listHealthOfBaby);
        listViewHealthOfBaby.setAdapter(adapter);

        listViewHealthOfBaby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions above 3 match no case and do nothing. For example, tapping the second
                // row (position 1) calls showInterstitial and then starts the inoculation screen,
                // and that activity starts whether or not an ad was shown.
                switch (position) {

                    case 0:
                        showInterstitial();
                        Intent foodOfBaby = new Intent(HealthOfBaby.this, FoodOfBaby.class);
                        startActivity(foodOfBaby);
                        break;

                    case 1:
                        showInterstitial();
                        Intent inoculationOfBaby = new Intent(HealthOfBaby.this, inoculationOfBaby.class);
                        startActivity(inoculationOfBaby);
                        break;

                    case 2:
                        showInterstitial();
                        Intent massageOfBaby = new Intent(HealthOfBaby.this, massageOfBaby.class);
                        startActivity(massageOfBaby);
                        break;

                    case 3:
                        showInterstitial();
                        Intent physicalActivity = new Intent(HealthOfBaby.this, physicalActivity.class);
                        startActivity(physicalActivity);
                        break;
                }
            }
        });
        // Sets mDrawer and mDrawerToggle, or leaves both null when the layout has no drawer view;
        // onPostCreate later syncs the toggle icon.
        initDrawer();

        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
        ArrayAdapter<String> adapterDrawer = new ArrayAdapter<>(this,
                R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(adapterDrawer);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view, int pos, long id) {
                // Closes the drawer before acting, so it is not left open behind a dialog or a
                // newly started screen. The null check covers layouts without a drawer.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }
                switch (pos) {
                    case 0:
                        // Start the main screen in a fresh task
                        Intent nextScreen1 = new Intent();
                        nextScreen1.setClass(HealthOfBaby.this,MainActivity.class);
                        // NEW_TASK combined with CLEAR_TASK empties the current task before the
                        // main screen starts, so this screen and everything beneath it leave the
                        // back stack and Back cannot return here.
                        nextScreen1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(nextScreen1);
                        break;
                    case 1:
                        String[] fontSizes = {
                                "Мелкий шрифт",
                                "Обычный шрифт",
                                "Крупный шрифт",
                                "Огромный шрифт"
                        };
                        // Offers four font-size choices with none preselected (-1). Picking one
                        // only shows a toast. The dialog is not cancelable, so it closes only
                        // through OK.
                        builder = new AlertDialog.Builder(HealthOfBaby.this);
                        builder.setTitle("Выберите шрифт текста")
                                .setCancelable(false)
                                .setPositiveButton("ОК",
                                        new DialogInterface.OnClickListener(){
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }

                                ).setSingleChoiceItems(fontSizes, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {
                                        Toast.makeText(HealthOfBaby.this, "Перейдите к тексту, шрифт которого нужно изменить", Toast.LENGTH_LONG).show();
                                    }
                                })
                                .create()
                                .show();
                        break;
                    case 2:
                        builder = new AlertDialog.Builder(HealthOfBaby.this);
                        builder.setTitle("О приложении")
                                .setMessage(R.string.about_app)
                                .setIcon(android.R.drawable.ic_menu_info_details)
                                .setCancelable(false)
                                .setNegativeButton("ОК, буду читать дальше",
                                        null);
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    case 3:
                        // Shares the store listing as plain text through the system chooser. If no
                        // activity can take the intent, the ActivityNotFoundException is caught
                        // and a short toast appears instead of a crash.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        String shareBody = "https://play.google.com/store/apps/details?id=com.telravia.formom";
                        emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        emailIntent.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(HealthOfBaby.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        // Return to the main screen with the "finish" extra set
                        Intent intent = new Intent(HealthOfBaby.this, MainActivity.class);
                        // CLEAR_TOP reuses a main activity already in this task and finishes every
                        // activity above it, including this one. The boolean finish extra is
                        // delivered to that main activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("finish", true);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Builds a default request each time it is called. It is called once from onCreate and again
     * from the close listener after every shown ad.
     */
    public void interstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * If the ad is still loading or its request failed, isLoaded is false, nothing happens, and
     * the caller goes on to start its activity without an ad.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle consume the home button tap to open or close the drawer. Other items,
        // and every item when there is no drawer, go to the default handling.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Passes configuration changes such as rotation to the toggle so its indicator stays
            // consistent with the drawer.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
            // Runs after any saved state has been restored, so the toggle icon matches whether the
            // drawer is open or closed.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            // Registers the toggle as the drawer listener so it tracks opening and closing, and
            // enables the action bar home button so its taps reach onOptionsItemSelected.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, R.drawable.ic_drawer, R.string.opened, R.string.closed);
            mDrawer.setDrawerListener(mDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    /**
     * Reached only from the header text view, the one view given this listener; finishing returns
     * to the previous screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
