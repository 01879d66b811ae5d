package com.telravia.formom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Home screen: lists the five sections and opens the chosen one. Every screen's drawer Exit starts
 * it with CLEAR_TOP and the "finish" extra, and then it closes itself, which leaves the app.
 */
public class MainActivity extends AppCompatActivity {

    String[] listMainMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("finish", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        ListView listViewMain = (ListView) findViewById(R.id.listViewMain);
        listMainMenu = getResources().getStringArray(R.array.MainMenu);
        listViewMain.setAdapter(new ArrayAdapter<>(this, R.layout.buttons, listMainMenu));

        // Positions follow the order of R.array.MainMenu.
        final Class<?>[] sections = {HealthOfMommy.class, HealthOfBaby.class, EducationOfBaby.class,
                EntertainmentOfBaby.class, ClothesAndFootWearOfBaby.class};
        listViewMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, sections[position]));
            }
        });
    }
}
