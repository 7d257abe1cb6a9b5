/*
 * Collects parameters in one Bundle through chained append calls and logs it to Firebase under a
 * normalized event name. An instance keeps every key it was given, so reusing it carries earlier
 * parameters into later events.
 */
package com.garrilin.streannott.analytics;

import android.os.Bundle;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsBundleBuilder {

    private final Bundle bundle = new Bundle();

    public FirebaseAnalyticsBundleBuilder appendScreen(String screen) {
        bundle.putString("screen", screen);
        return this;
    }

    public FirebaseAnalyticsBundleBuilder appendAd(InsideAd ad) {
        // A null ad adds neither ad key, so the event simply lacks them.
        if (ad != null) {
            bundle.putString("ad_id", ad.getId());
            bundle.putString("ad_type", ad.getType());
        }
        return this;
    }

    public void buildAndSend(String event) {
        // The name is trimmed and its spaces become underscores, so "Screen Visited" is logged as
        // "Screen_Visited".
        FirebaseAnalytics.getInstance(AppController.getInstance())
                .logEvent(event.trim().replace(' ', '_'), bundle);
    }

    public void sendSegmentScreenVisitedEvent(String screen) {
        appendScreen(screen).buildAndSend("Screen Visited");
    }

    public void sendSegmentAdEvent(InsideAd ad, String event, String message, String screen) {
        if (message != null) {
            bundle.putString("message", message);
        }
        appendAd(ad).appendScreen(screen).buildAndSend(event);
    }
}
