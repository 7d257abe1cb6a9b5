/*
 * A single shared manager that reads the rectangle ad unit id from the stored reseller settings on
 * every call, so a change in those settings takes effect at once.
 */
package com.garrilin.streannott.googleadsmanager;

import android.text.TextUtils;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

public class GoogleAdsManager {

    private static final GoogleAdsManager RECTANGLE_MANAGER = new GoogleAdsManager();

    public static GoogleAdsManager getRectangleManager() {
        return RECTANGLE_MANAGER;
    }

    public boolean isSupported() {
        // True only when the id is neither null (no reseller settings) nor empty.
        return !TextUtils.isEmpty(getAdUnitId());
    }

    public String getAdUnitId() {
        BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        return reseller == null ? null : reseller.getRectangleAdUnitId();
    }
}
