/*
 * Each data-source call rereads and reparses the whole settings JSON, so callers see the latest
 * stored value at the cost of one preferences read and one Gson parse per call. Both sources come
 * from one Settings object that Gson fills from the JSON's top-level keys. Those keys must be
 * named basicReseller and applicationLayout for the fields to be set. The context comes from
 * AppController.getInstance(), which must return one before the first call.
 */
package com.garrilin.streannott.storage.app;

import android.content.Context;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The reseller settings are kept as JSON in the "app_database" preferences under "reseller_settings";
 * until something is stored there, the settings shipped in res/raw are read.
 */
public class AppDatabaseProvider {

    public static final String DATABASE_NAME = "app_database";
    public static final String RESELLER_SETTINGS = "reseller_settings";

    public interface BasicResellerDataSource {
        BasicResellerDTO getBasicReseller();
    }

    public interface ApplicationLayoutDataSource {
        ApplicationLayoutDTO getApplicationLayout();
    }

    /**
     * Mirrors the JSON's top level. A key missing from the JSON leaves its field null, and the
     * data sources return that null as it is.
     */
    private static class Settings {
        BasicResellerDTO basicReseller;
        ApplicationLayoutDTO applicationLayout;
    }

    public static BasicResellerDataSource provideBasicResellerDataSource() {
        return () -> readSettings().basicReseller;
    }

    public static ApplicationLayoutDataSource provideApplicationLayoutDataSource() {
        return () -> readSettings().applicationLayout;
    }

    private static Settings readSettings() {
        Context context = AppController.getInstance();
        String json = context.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE).getString(RESELLER_SETTINGS, null);
        if (json == null) {
            // Try-with-resources closes the scanner, and with it the raw resource stream.
            try (Scanner scanner = new Scanner(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.reseller_settings), StandardCharsets.UTF_8))) {
                // \A matches only at the start of the input, so the single token is the whole
                // file. An empty file makes next() throw NoSuchElementException.
                json = scanner.useDelimiter("\\A").next();
            }
        }
        // Malformed JSON makes Gson throw JsonSyntaxException here.
        return new Gson().fromJson(json, Settings.class);
    }
}
