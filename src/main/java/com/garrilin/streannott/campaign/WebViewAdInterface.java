/*
 * Every bridge method hands the listener the campaign given at construction, so one listener can
 * tell which campaign an event came from. Posting through the handler lets the listener work with
 * views even though the page's calls arrive elsewhere.
 */
package com.garrilin.streannott.campaign;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.garrilin.streannott.campaign.model.Campaign;

/**
 * The JavaScript bridge of a web ad, added to the ad player as "InsideAd". The page calls it on the
 * WebView's JavaBridge thread; the listener is called on the main thread.
 */
public class WebViewAdInterface {

    public interface Listener {
        void onLocalAdStart(Campaign campaign);

        void onLocalAdError(Campaign campaign);

        void onLocalAdStop(Campaign campaign);

        void onLocalAdClickLearnMore(Campaign campaign, String url);

        void onLocalAdSound(Campaign campaign, boolean isMuted);
    }

    /**
     * Bound to the main looper once, when the bridge is constructed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Campaign campaign;
    private final Listener listener;

    public WebViewAdInterface(Campaign campaign, Listener listener) {
        this.campaign = campaign;
        this.listener = listener;
    }

    /**
     * Only public methods annotated with JavascriptInterface can be called from the page.
     */
    @JavascriptInterface
    public void onAdStart() {
        mainHandler.post(() -> listener.onLocalAdStart(campaign));
    }

    @JavascriptInterface
    public void onAdError() {
        mainHandler.post(() -> listener.onLocalAdError(campaign));
    }

    @JavascriptInterface
    public void onAdStop() {
        mainHandler.post(() -> listener.onLocalAdStop(campaign));
    }

    /**
     * The URL is passed on exactly as the page sent it.
     */
    @JavascriptInterface
    public void onClickLearnMore(String url) {
        mainHandler.post(() -> listener.onLocalAdClickLearnMore(campaign, url));
    }

    /**
     * The flag is the mute state the page reports.
     */
    @JavascriptInterface
    public void onSound(boolean muted) {
        mainHandler.post(() -> listener.onLocalAdSound(campaign, muted));
    }
}
