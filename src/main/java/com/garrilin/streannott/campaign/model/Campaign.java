/*
 * Keeps the ads in priority order, with the primary ad at index 0. shiftPriorityAd removes that ad
 * so the next one takes over; for example, [A, B] gives A, then B, then null.
 */
package com.garrilin.streannott.campaign.model;

import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Campaign implements Serializable {

    private List<InsideAd> insideAds;

    public Campaign(InsideAd primaryAd, List<InsideAd> otherAds) {
        insideAds = new ArrayList<>();
        if (primaryAd != null) {
            insideAds.add(primaryAd);
        }
        if (otherAds != null) {
            insideAds.addAll(otherAds);
        }
    }

    public List<InsideAd> getInsideAds() {
        // Guards against a null list when the field was never set by the constructor.
        if (insideAds == null) {
            insideAds = new ArrayList<>();
        }
        return insideAds;
    }

    public boolean hasInsideAds() {
        return !getInsideAds().isEmpty();
    }

    public InsideAd getPrimaryAd() {
        return hasInsideAds() ? insideAds.get(0) : null;
    }

    public void shiftPriorityAd() {
        if (hasInsideAds()) {
            insideAds.remove(0);
        }
    }
}
