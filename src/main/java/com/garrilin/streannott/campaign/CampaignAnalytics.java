/*
 * Sends the Request Campaign event, logged as "Request_Campaign", with the screen and, when an ad
 * is given, its id and type.
 */
package com.garrilin.streannott.campaign;

import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;

public class CampaignAnalytics {

    public static void sendRequestCampaign(String screen, InsideAd ad) {
        new FirebaseAnalyticsBundleBuilder()
                .appendScreen(screen)
                .appendAd(ad)
                .buildAndSend("Request Campaign");
    }
}
