/*
 * Fills one text view with the massage advice string, parsed from HTML into styled text when the
 * screen is created.
 */
package com.telravia.formom;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows the HTML-formatted advice on the baby's massage.
 */
public class massageOfBaby extends AppCompatActivity {

    TextView massageOfBabyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookup below, which searches only the views this layout inflates.
        setContentView(R.layout.activity_massage_of_baby);

        massageOfBabyText = (TextView) findViewById(R.id.massageOfBabyTextView);
        massageOfBabyText.setText(Html.fromHtml(getResources().getString(R.string.massageOfBaby)));
    }
}
