/*
 * Shows a screen listing health topics for the mother, where each of its three entries opens a
 * topic activity, with a side drawer for app-wide actions. onCreate starts the Mobile Ads SDK and
 * requests an interstitial, fills the list from a string-array resource, builds the drawer toggle,
 * then fills the drawer menu. A close listener requests a fresh ad after each one is dismissed,
 * and showInterstitial shows an ad only if one is already loaded. Every method that uses mDrawer
 * or mDrawerToggle checks for null, because both stay null when the layout has no drawer view.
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
 * The activity is its own click listener, registered only on the header view, which is found by
 * the id button2.
 */
public class HealthOfMommy extends AppCompatActivity implements View.OnClickListener {

    TextView textViewHealthOfMommy;

    /**
     * Row titles in display order. The click handler maps positions 0, 1 and 2 to the
     * before-pregnancy, during-pregnancy and after-childbirth screens, so this array's order
     * decides which screen each row opens.
     */
    String[] listHealthMommy;

    /**
     * Replaced with a new builder each time a drawer item opens a dialog.
     */
    AlertDialog.Builder builder;

    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerMenu;

    /**
     * A single interstitial reused for every topic tap, loaded again after each close.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_of_mommy);
        // Initializes the SDK with the app ID before the interstitial is created and requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        // Requests the first ad immediately, so one can be ready by the first topic tap.
        interstitial();

        // Load the next interstitial as soon as the shown one is closed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitial();
            }
        });

        ListView listView1 = (ListView)findViewById(R.id.listView1);

        textViewHealthOfMommy = (TextView) findViewById(R.id.button2);
        textViewHealthOfMommy.setOnClickListener(this);

        // Each title is shown in a row inflated from R.layout.buttons.
        listHealthMommy = getResources().getStringArray(R.array.HealthOfMommy);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.buttons, listHealthMommy);
        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 to 2 have cases, so a tap on any other row does nothing. For
                // example, tapping position 2 shows a loaded ad if there is one and then starts
                // the after-childbirth screen in either case.
                switch (position) {
                    case 0:
                        showInterstitial();
                        Intent before_pregnancy = new Intent(HealthOfMommy.this, HealthOfMommyBeforeSex.class);
                        startActivity(before_pregnancy);
                        break;

                    case 1:
                        showInterstitial();
                        Intent during_pregnancy = new Intent(HealthOfMommy.this, HealthOfMommyDuringPregnancy.class);
                        startActivity(during_pregnancy);
                        break;
                    case 2:
                        showInterstitial();
                        Intent afterChildBirth = new Intent(HealthOfMommy.this, HealthOfMommyAfterChildBirth.class);
                        startActivity(afterChildBirth);
                        break;
                }
            }
        });
        // Assigns mDrawer and mDrawerToggle, or leaves them null when the layout lacks a drawer
        // view.
        initDrawer();

        mDrawerMenu = (ListView) findViewById(R.id.list_menu);
       ArrayAdapter<String> adapterDrawer = new ArrayAdapter<>(this,
                R.layout.textview_for_drawer, getResources().getStringArray(R.array.drawer_menu));
        mDrawerMenu.setAdapter(adapterDrawer);
        mDrawerMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view, int pos, long id) {
                // The drawer closes first, so a dialog or new screen does not appear with the
                // drawer still open over it.
                if (mDrawer != null) {
                    mDrawer.closeDrawers();
                }
                switch (pos) {
                    case 0:
                        // Start the main screen in a fresh task
                        Intent nextScreen1 = new Intent();
                        nextScreen1.setClass(HealthOfMommy.this,MainActivity.class);
                        // Clearing the task before starting the main screen removes this activity
                        // and everything below it from the back stack.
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
                        // Four font-size choices with nothing checked (-1). Choosing one only
                        // shows a long toast. The dialog is not cancelable, so OK is the only way
                        // out.
                        builder = new AlertDialog.Builder(HealthOfMommy.this);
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
                                        Toast.makeText(HealthOfMommy.this, "Перейдите к тексту, шрифт которого нужно изменить", Toast.LENGTH_LONG).show();
                                    }
                                })
                                .create()
                                .show();
                        break;
                    case 2:
                        builder = new AlertDialog.Builder(HealthOfMommy.this);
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
                        // Sends the store listing as plain text through the system chooser. An
                        // ActivityNotFoundException is caught and turned into a short toast.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        String shareBody = "https://play.google.com/store/apps/details?id=com.telravia.formom";
                        emailIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        emailIntent.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send link though..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(HealthOfMommy.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        // Return to the main screen with the "finish" extra set
                        Intent intent = new Intent(HealthOfMommy.this, MainActivity.class);
                        // With CLEAR_TOP, an existing main activity in this task is brought
                        // forward and the activities above it, including this screen, are
                        // finished. It receives the finish extra set to true.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("finish", true);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Builds and sends a default ad request. It runs once at creation and again whenever the shown
     * ad closes.
     */
    public void interstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Does nothing while the ad is still loading or after a failed request, so the caller's
     * startActivity goes ahead without an ad.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button taps to open or close the drawer. Everything else,
        // including every item when there is no drawer, goes to the superclass.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            // Forwards changes such as rotation so the toggle indicator stays consistent with the
            // drawer.
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
            // Called after state restoration so the toggle icon reflects whether the drawer was
            // restored open or closed.
            mDrawerToggle.syncState();
        }
    }

    private void initDrawer() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        if (mDrawer != null) {
            // Registers the toggle as the drawer listener and turns on the action bar home button,
            // so its taps reach onOptionsItemSelected and open the drawer.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, R.drawable.ic_drawer, R.string.opened, R.string.closed);
            mDrawer.setDrawerListener(mDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The click listener is set only on textViewHealthOfMommy, so tapping it closes this screen.
        finish();
    }
}
