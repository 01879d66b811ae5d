/*
 * Loads the physical activity advice string at creation and shows it in one text view as styled
 * text.
 */
package com.telravia.formom;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows the HTML-formatted advice on the baby's physical activity.
 */
public class physicalActivity extends AppCompatActivity {

    TextView physicalActivityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_activity);

        physicalActivityText = (TextView) findViewById(R.id.physicalActivityTextView);
        // fromHtml turns the resource's tags into text spans, so the view shows formatting rather
        // than raw markup.
        physicalActivityText.setText(Html.fromHtml(getResources().getString(R.string.physicalActivity)));
    }
}
