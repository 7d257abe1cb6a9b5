/*
 * Sends one Kochava registration-complete event with the user id and user name, and with the
 * registration method as the event name.
 */
package com.garrilin.streannott.analytics;

import android.content.Context;

import com.kochava.base.Tracker;

public class KochavaAnalytics {

    public static void sendRegistrationCompleteEvent(Context context, String userId, String username, String method) {
        Tracker.sendEvent(new Tracker.Event(Tracker.EVENT_TYPE_REGISTRATION_COMPLETE)
                .setUserId(userId)
                .setUserName(username)
                .setName(method));
    }
}
