/*
 * Logs one completed-registration event through a Facebook App Events logger built on the
 * application. The registration method is its only parameter, and each call creates a new logger.
 */
package com.garrilin.streannott.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.garrilin.streannott.application.AppController;

public class FacebookAnalytics {

    private static final String EVENT_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
    private static final String PARAM_REGISTRATION_METHOD = "fb_registration_method";

    public static void logCompletedRegistrationEvent(String registrationMethod) {
        Bundle params = new Bundle();
        params.putString(PARAM_REGISTRATION_METHOD, registrationMethod);
        AppEventsLogger.newLogger(AppController.getInstance()).logEvent(EVENT_COMPLETED_REGISTRATION, params);
    }
}
