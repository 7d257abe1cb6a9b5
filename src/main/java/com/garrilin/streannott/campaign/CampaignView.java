/*
 * Inflates R.layout.view_campaign and fills its player, VAST and rectangle containers depending on
 * whether showAd or prepareRectangleMediumAd is called. The ad player is created on first need and
 * kept across calls until destroyAdPlayer, which also removes both tagged fragments.
 * addWebViewListener must be called before showAd, or the page gets no bridge. Fragments go
 * through the FragmentActivity found in the view's context and are skipped when there is none.
 */
package com.garrilin.streannott.campaign;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.googleadsmanager.GoogleAdsFragment;
import com.garrilin.streannott.util.views.LollipopFixedWebView;

/**
 * Shows a campaign's primary ad: a web ad in the ad player (a WebView with the ad's JavaScript bridge),
 * a VAST ad in a GoogleImaFragment, or the Google medium-rectangle fallback in a GoogleAdsFragment
 * over a blank ad player.
 */
public class CampaignView extends FrameLayout {

    /**
     * The same name is used to add and to remove the bridge, and the page reaches it as
     * window.InsideAd.
     */
    private static final String JS_INTERFACE_NAME = "InsideAd";
    /**
     * The tags let destroyAdPlayer find these fragments again and remove them.
     */
    private static final String TAG_VAST = "campaign_vast";
    private static final String TAG_RECTANGLE = "campaign_rectangle";

    /**
     * Null until createAdPlayer runs, and null again after destroyAdPlayer.
     */
    private LollipopFixedWebView adPlayer;
    private WebViewAdInterface webViewAdInterface;

    public CampaignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_campaign, this);
    }

    public void addWebViewListener(WebViewAdInterface webViewAdInterface) {
        this.webViewAdInterface = webViewAdInterface;
    }

    public void showAd(Campaign campaign) {
        InsideAd ad = campaign.getPrimaryAd();
        // A campaign without ads shows nothing; the campaign itself must not be null.
        if (ad == null) {
            return;
        }
        if (ad.isVast()) {
            showFragment(R.id.campaign_vast_container, GoogleImaFragment.newInstance(campaign), TAG_VAST);
        } else {
            createAdPlayer();
            adPlayer.getSettings().setJavaScriptEnabled(true);
            // Lets the ad's media start without a tap.
            adPlayer.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // Without a listener the page still loads, but it has no InsideAd object to call.
            if (webViewAdInterface != null) {
                adPlayer.addJavascriptInterface(webViewAdInterface, JS_INTERFACE_NAME);
            }
            adPlayer.loadUrl(ad.getUrl());
        }
    }

    public void prepareRectangleMediumAd(Campaign campaign) {
        // The player stays blank and invisible underneath the rectangle fragment.
        createAdPlayer();
        showFragment(R.id.campaign_rectangle_container, GoogleAdsFragment.newInstance(campaign), TAG_RECTANGLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Returns null before any ad has created the player and after destroyAdPlayer.
     */
    public WebView getAdPlayerView() {
        return adPlayer;
    }

    public void destroyAdPlayer() {
        if (adPlayer != null) {
            ((FrameLayout) findViewById(R.id.campaign_player_container)).removeView(adPlayer);
            adPlayer.stopLoading();
            adPlayer.removeJavascriptInterface(JS_INTERFACE_NAME);
            adPlayer.destroy();
            // Cleared so that the next showAd or prepareRectangleMediumAd builds a fresh player.
            adPlayer = null;
        }
        FragmentManager fragmentManager = getFragmentManager();
        // With no usable activity, only the WebView is cleaned up.
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (String tag : new String[]{TAG_VAST, TAG_RECTANGLE}) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Allowing state loss keeps teardown from throwing after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    private void createAdPlayer() {
        if (adPlayer == null) {
            adPlayer = new LollipopFixedWebView(getContext());
            adPlayer.setBackgroundColor(Color.TRANSPARENT);
            // The player is transparent and stays invisible until a caller shows it through
            // getAdPlayerView.
            adPlayer.setVisibility(View.INVISIBLE);
            ((FrameLayout) findViewById(R.id.campaign_player_container)).addView(adPlayer,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void showFragment(int containerId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && !fragmentManager.isDestroyed()) {
            fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
        }
    }

    private FragmentManager getFragmentManager() {
        Context context = getContext();
        // Walks the ContextWrapper chain because the view's context may wrap the activity, for
        // example in a theme wrapper. Returns null if no FragmentActivity is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).getSupportFragmentManager();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
