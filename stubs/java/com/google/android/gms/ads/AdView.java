// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdView: a blank view whose load
// reports "loaded" when an ad unit id is set and "failed" (invalid request) when not.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public final class AdView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId) || adSize == null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: no ad unit id or ad size"));
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        adListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
