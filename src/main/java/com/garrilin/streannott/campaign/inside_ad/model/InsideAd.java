/*
 * One ad of a campaign. It is serializable so it can travel with its campaign inside a fragment
 * argument.
 */
package com.garrilin.streannott.campaign.inside_ad.model;

import java.io.Serializable;

public class InsideAd implements Serializable {

    private static final String TYPE_VAST = "vast";

    private String id;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVast() {
        // The comparison ignores case, and a null type gives false.
        return TYPE_VAST.equalsIgnoreCase(type);
    }
}
