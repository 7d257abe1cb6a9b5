/*
 * Callback telling a host that a campaign's ad arrived, or that requests are unsupported.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.campaign.model.Campaign;

public interface OnAdReceivedInterface {

    void onAdReceived(Campaign campaign);

    void onCampaignRequestUnsupported();
}
