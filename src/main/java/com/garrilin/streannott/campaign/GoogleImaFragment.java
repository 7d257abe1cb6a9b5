/*
 * CampaignView creates this fragment through newInstance, which stores the campaign as a
 * serializable argument so it survives recreation. onAttach takes the host activity as the
 * listener and reads the campaign back. onViewCreated builds an IMA display container in a blank
 * FrameLayout and requests the primary ad's tag. The loader hands over an AdsManager, which is
 * initialized and started on LOADED, and whose events become listener calls. Pause and resume go
 * to the manager, and view destruction destroys the manager and releases the loader.
 */
package com.garrilin.streannott.campaign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.campaign.model.Campaign;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * Plays the VAST tag of the campaign's primary ad with the Google IMA SDK's own video player and
 * reports the ad's events to the hosting activity.
 */
public class GoogleImaFragment extends Fragment implements AdsLoader.AdsLoadedListener,
        AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * The hosting activity must implement this, because onAttach casts to it.
     */
    public interface GoogleImaAdsListener {
        void onVastAdStarted(Campaign campaign);

        void onVastAdCompleted(Campaign campaign);

        void onVastAdClicked(Campaign campaign);

        void onVastAdError(Campaign campaign, String errorMessage);

        void onVastAdSkipped(Campaign campaign);

        void onVastAdVolumeChanged(Campaign campaign, int percentage);
    }

    private static final String ARG_CAMPAIGN = "campaign";

    private Campaign campaign;
    private GoogleImaAdsListener listener;
    private VideoAdPlayer videoAdPlayer;
    private AdsLoader adsLoader;
    private AdsManager adsManager;
    /**
     * -1 means there is no reading yet, so the first progress event only records the volume.
     */
    private int volume = -1;

    public static GoogleImaFragment newInstance(Campaign campaign) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CAMPAIGN, campaign);
        GoogleImaFragment fragment = new GoogleImaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement GoogleImaAdsListener throws ClassCastException here.
        listener = (GoogleImaAdsListener) context;
        // Arguments exist only when the fragment was created through newInstance; otherwise
        // getArguments returns null and this line throws.
        campaign = (Campaign) getArguments().getSerializable(ARG_CAMPAIGN);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // An empty FrameLayout serves as the container the SDK-owned player draws into.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        videoAdPlayer = ImaSdkFactory.createSdkOwnedPlayer(requireContext(), (ViewGroup) view);
        AdDisplayContainer displayContainer = ImaSdkFactory.createAdDisplayContainer((ViewGroup) view, videoAdPlayer);
        adsLoader = factory.createAdsLoader(requireContext(), factory.createImaSdkSettings(), displayContainer);
        adsLoader.addAdsLoadedListener(this);
        adsLoader.addAdErrorListener(this);

        AdsRequest request = factory.createAdsRequest();
        // This assumes a primary ad exists; CampaignView adds this fragment only when the primary
        // ad is VAST.
        request.setAdTagUrl(campaign.getPrimaryAd().getUrl());
        request.setAdWillAutoPlay(true);
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        adsManager = event.getAdsManager();
        adsManager.addAdEventListener(this);
        adsManager.addAdErrorListener(this);
        // init starts loading the ad, and playback begins only on the LOADED event below.
        adsManager.init();
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case LOADED:
                // adsManager is assigned before init, so it is non-null by the time LOADED
                // arrives.
                adsManager.start();
                break;
            case STARTED:
                listener.onVastAdStarted(campaign);
                break;
            case CLICKED:
                listener.onVastAdClicked(campaign);
                break;
            case SKIPPED:
                listener.onVastAdSkipped(campaign);
                break;
            // Reported once after every ad of the tag has finished, not after each single ad.
            case ALL_ADS_COMPLETED:
                listener.onVastAdCompleted(campaign);
                break;
            // Volume changes are detected by polling on each progress event. Readings of 100, 100
            // and 40 report nothing, nothing, and then 40.
            case AD_PROGRESS:
                int current = videoAdPlayer.getVolume();
                if (volume != -1 && current != volume) {
                    listener.onVastAdVolumeChanged(campaign, current);
                }
                volume = current;
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        // Errors from both the loader and the manager arrive here, since both registered this
        // fragment.
        listener.onVastAdError(campaign, event.getError().getMessage());
    }

    @Override
    public void onPause() {
        // The manager arrives asynchronously, so it may still be null.
        if (adsManager != null) {
            adsManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adsManager != null) {
            adsManager.resume();
        }
    }

    @Override
    public void onDestroyView() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        // The loader is created in onViewCreated, so it exists whenever the view is destroyed.
        adsLoader.release();
        super.onDestroyView();
    }
}
