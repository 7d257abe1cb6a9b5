/*
 * Shows the display names from R.array.languages in a list. A tap stores the code at the same
 * index of R.array.language_codes, so the two arrays must match in length and order, since one
 * position indexes both.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Lists the languages; the chosen one is stored and the screen closes.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView languages = findViewById(R.id.language_list);
        languages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.languages)));
        languages.setOnItemClickListener((parent, view, position, id) -> {
            // If the codes array is shorter than the names, a tap on a later name throws here.
            SharedPreferencesHelper.putSelectedLanguage(codes[position]);
            finish();
        });
    }
}
