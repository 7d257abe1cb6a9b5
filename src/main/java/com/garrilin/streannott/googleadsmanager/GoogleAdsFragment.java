/*
 * Shows one medium-rectangle AdView for the campaign passed in its arguments and forwards every ad
 * event, tagged with that campaign, to the hosting activity. newInstance stores the campaign,
 * onAttach reads it back and takes the context as the listener, and onCreateView builds the view,
 * wires the AdListener and starts the load. After a successful load, a main-thread handler
 * schedules the expiry runnable an hour ahead. onDestroyView cancels that runnable and destroys
 * the AdView, so the expiry is not reported after the view is gone.
 */
package com.garrilin.streannott.googleadsmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.util.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * A Google medium-rectangle ad. A loaded ad expires after an hour on screen; the hosting activity
 * hears of every step through GoogleAdsInterface.
 */
public class GoogleAdsFragment extends Fragment {

    /**
     * Host contract: onAttach casts the context to this type. Each AdListener event maps to one
     * method and carries the fragment's campaign. onRectangleAdExpired comes from the hour timer,
     * not from the ad SDK.
     */
    public interface GoogleAdsInterface {
        void onRectangleAdLoaded(Campaign campaign);

        void onRectangleAdOpened(Campaign campaign);

        void onRectangleAdClicked(Campaign campaign);

        void onRectangleAdFailedToLoad(Campaign campaign, LoadAdError error);

        void onRectangleAdClosed(Campaign campaign);

        void onRectangleAdExpired(Campaign campaign);
    }

    private static final String ARG_CAMPAIGN = "campaign";
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms, held as a long because of the L suffix.
     */
    private static final long AD_EXPIRY_MILLIS = 60 * 60 * 1000L;

    private Campaign campaign;
    private GoogleAdsInterface listener;
    private AdView adView;
    /**
     * Bound to the main looper, so the expiry callback runs on the UI thread whatever thread posts
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks in onDestroyView cancels exactly what
     * onAdLoaded posted. It reads listener and campaign only when it runs, so onAttach must have
     * set them.
     */
    private final Runnable expiry = () -> listener.onRectangleAdExpired(campaign);

    /**
     * Keeps the campaign in the argument bundle, which the framework restores when it re-creates
     * the fragment; putSerializable requires Campaign to be Serializable.
     */
    public static GoogleAdsFragment newInstance(Campaign campaign) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CAMPAIGN, campaign);
        GoogleAdsFragment fragment = new GoogleAdsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is the only check: a host that doesn't implement GoogleAdsInterface throws
        // ClassCastException here.
        listener = (GoogleAdsInterface) context;
        // Requires the fragment to have been built through newInstance, since the campaign comes
        // only from its arguments.
        campaign = (Campaign) getArguments().getSerializable(ARG_CAMPAIGN);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built in code rather than inflated. Size and ad unit id must both be set before loadAd,
        // and the id comes from the stored reseller settings through GoogleAdsManager.
        adView = new AdView(inflater.getContext());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(GoogleAdsManager.getRectangleManager().getAdUnitId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The hour starts when loading completes, and the host is told of the load only
                // after the timer is armed.
                handler.postDelayed(expiry, AD_EXPIRY_MILLIS);
                listener.onRectangleAdLoaded(campaign);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Logged at debug level before the host hears of the failure.
                Logger.log("rectangle ad failed to load: " + error.getMessage());
                listener.onRectangleAdFailedToLoad(campaign, error);
            }

            @Override
            public void onAdOpened() {
                listener.onRectangleAdOpened(campaign);
            }

            @Override
            public void onAdClicked() {
                listener.onRectangleAdClicked(campaign);
            }

            @Override
            public void onAdClosed() {
                listener.onRectangleAdClosed(campaign);
            }
        });
        // Starts the asynchronous load; results return only through the listener set above, so
        // that listener has to be in place first.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending expiry so the host isn't told about an ad whose view is gone.
        handler.removeCallbacks(expiry);
        // Releases the AdView created in onCreateView, which always runs before this.
        adView.destroy();
        super.onDestroyView();
    }
}
