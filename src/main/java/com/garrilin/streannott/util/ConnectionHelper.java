/*
 * Checks for an active, connected network and shows a localised network-problem alert;
 * RegisterNewFragment checks before submitting and shows the alert when offline.
 */
package com.garrilin.streannott.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrilin.streannott.R;

public class ConnectionHelper {

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null; that case is treated as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and counts as offline. "Connected" means a link is up, not
        // that a given server is reachable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNetworkProblemDialog(Context context) {
        // An empty stored language makes LocaleHelper fall back to the context's own strings.
        String language = SharedPreferencesHelper.getSelectedLanguage();
        Helper.showAlert(context,
                LocaleHelper.getStringWithLocaleById(R.string.network_problem_title, language, context),
                LocaleHelper.getStringWithLocaleById(R.string.network_problem_text, language, context),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, context));
    }
}
