/*
 * Keeps user id, selected language, username and password as strings in one private preferences
 * file, reached through the application context. Writes use apply(), so they reach disk
 * asynchronously but are visible at once to reads in this process. A missing value reads as null
 * for the user id and as an empty string for the other three.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilin.streannott.application.AppController;

public class SharedPreferencesHelper {

    private static final String PREFERENCES = "streannott_preferences";
    private static final String USER_ID = "userId";
    private static final String SELECTED_LANGUAGE = "selectedLanguage";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    private static SharedPreferences getPreferences() {
        return AppController.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        // Uses a fresh editor per write, so each call stores a single key.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return getPreferences().getString(USER_ID, null);
    }

    public static void putUserId(String userId) {
        putString(USER_ID, userId);
    }

    public static String getSelectedLanguage() {
        // An empty string means no language was chosen; LocaleHelper then uses the context's
        // language.
        return getPreferences().getString(SELECTED_LANGUAGE, "");
    }

    public static void putSelectedLanguage(String language) {
        putString(SELECTED_LANGUAGE, language);
    }

    public static String getUsername() {
        return getPreferences().getString(USERNAME, "");
    }

    public static void putUsername(String username) {
        putString(USERNAME, username);
    }

    public static String getPassword() {
        return getPreferences().getString(PASSWORD, "");
    }

    public static void putPassword(String password) {
        putString(PASSWORD, password);
    }
}
