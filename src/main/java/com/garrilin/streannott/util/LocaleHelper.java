package com.garrilin.streannott.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Reads the string in the given language; with no language, in the context's own.
     */
    public static String getStringWithLocaleById(int id, String language, Context context) {
        if (TextUtils.isEmpty(language)) {
            return context.getString(id);
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getString(id);
    }
}
