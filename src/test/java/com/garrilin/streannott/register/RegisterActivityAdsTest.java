/*
 * Robolectric tests of RegisterActivity's campaign area, against a BackendServer on port 8085 that
 * is shared by the whole class. openWithCampaign builds the activity and waits until its
 * CampaignView has created the ad player WebView. bridge returns the JavaScript interface
 * registered on that player as "InsideAd", so tests fire ad events the way page script would. The
 * tests cover impression counting, moving to the next ad and closing the ad area, learn-more
 * links, campaign request answers, the VAST fallback to a rectangle ad, and keeping player state
 * across save and restore.
 */
package com.garrilin.streannott.register;

import static com.garrilin.streannott.TestSupport.putResellerSettings;
import static com.garrilin.streannott.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.campaign.CampaignView;
import com.garrilin.streannott.campaign.WebViewAdInterface;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.googleadsmanager.GoogleAdsFragment;
import com.garrilin.streannott.interfaces.OnAdReceivedInterface;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityAdsTest {

    private ActivityController<RegisterActivity> controller;
    private RegisterActivity activity;
    private CampaignView campaignView;

    @BeforeClass
    public static void startBackend() {
        BackendServer.start(8085);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void registerCampaignIsShownAndItsImpressionCounted() {
        WebView player = openWithCampaign();

        assertTrue(shadowOf(player).getLastLoadedUrl().endsWith("/ads/register1.html"));
        assertTrue(player.getSettings().getJavaScriptEnabled());
        // onAdStart reports an impression to the server off the main thread, so the test polls the
        // server's count for ad reg-web-1 until it reaches 1.
        bridge().onAdStart();
        waitUntil(() -> BackendServer.impressions("reg-web-1") == 1);
        assertEquals(View.VISIBLE, campaignView.getVisibility());
        assertEquals(View.VISIBLE, player.getVisibility());
    }

    @Test
    public void adErrorMovesToTheNextAdThenClosesTheAdLayout() {
        openWithCampaign();

        // The first error loads the campaign's second ad, register2.html. The second error finds
        // no ad left and closes the ad area. Idling runs the work that the close posts to the main
        // looper.
        bridge().onAdError();
        waitUntil(() -> shadowOf(campaignView.getAdPlayerView()).getLastLoadedUrl().endsWith("/ads/register2.html"));
        bridge().onAdError();
        shadowOf(Looper.getMainLooper()).idle();
        assertAdLayoutClosed();
    }

    @Test
    public void learnMoreOpensTheUrlAndStopClosesTheAdLayout() {
        openWithCampaign();
        String url = "http://127.0.0.1:8085/terms";

        // Learn more starts WebViewActivity with the URL in its intent. The test builds that
        // activity from the intent and reads the WebView it places under android.R.id.content.
        bridge().onClickLearnMore(url);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity webViewActivity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) webViewActivity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // onAdStop closes the ad area the same way the last ad error does.
        bridge().onAdStop();
        shadowOf(Looper.getMainLooper()).idle();
        assertAdLayoutClosed();
    }

    @Test
    public void campaignRequestAnswersNullWithoutCampaignAndUnsupportedWithoutScreen() {
        List<String> answers = new ArrayList<>();
        OnAdReceivedInterface listener = new OnAdReceivedInterface() {
            @Override
            public void onAdReceived(Campaign campaign) {
                answers.add(String.valueOf(campaign));
            }

            @Override
            public void onCampaignRequestUnsupported() {
                answers.add("unsupported");
            }
        };
        Context context = RuntimeEnvironment.getApplication();

        // A "login" screen with no campaign on the server reaches onAdReceived with null, which
        // String.valueOf records as "null". Waiting between the two calls keeps the answers in
        // call order.
        RetrofitTasks.getActiveCampaign(context, null, null, "login", "user-1", listener, -1, -1L);
        waitUntil(() -> answers.size() == 1);
        // A null screen is answered with onCampaignRequestUnsupported.
        RetrofitTasks.getActiveCampaign(context, null, null, null, "user-1", listener, -1, -1L);
        waitUntil(() -> answers.size() == 2);
        assertEquals(List.of("null", "unsupported"), answers);
    }

    @Test
    public void vastErrorWithOneAdFallsBackToTheRectangleWhenAnAdUnitIsSet() {
        openWithCampaign();
        View adsWrapper = activity.findViewById(R.id.register_ads_wrapper);
        // Hiding both views first proves that it is the fallback that makes them visible again.
        adsWrapper.setVisibility(View.GONE);
        campaignView.setVisibility(View.GONE);

        putResellerSettings("{\"basicReseller\":{\"restrictUserRegistrationFromAppNew\":true}}");
        // Without rectangleAdUnitId in the reseller settings, a failed single-ad VAST campaign
        // adds no rectangle fragment.
        activity.onVastAdError(vastCampaign(), "No ads");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("campaign_rectangle"));

        putResellerSettings("{\"basicReseller\":{\"restrictUserRegistrationFromAppNew\":true,"
                + "\"rectangleAdUnitId\":\"ca-app-pub-0000000000000000/0000000000\"}}");
        // Once any ad unit id is stored, the same error adds a GoogleAdsFragment tagged
        // campaign_rectangle and shows the wrapper, the campaign view and the player again.
        activity.onVastAdError(vastCampaign(), "No ads");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("campaign_rectangle") instanceof GoogleAdsFragment);
        assertEquals(View.VISIBLE, adsWrapper.getVisibility());
        assertEquals(View.VISIBLE, campaignView.getVisibility());
        assertEquals(View.VISIBLE, campaignView.getAdPlayerView().getVisibility());
    }

    @Test
    public void adPlayerStateSurvivesSaveAndRestore() {
        WebView player = openWithCampaign();
        String adUrl = shadowOf(player).getLastLoadedUrl();
        // Pushing the ad URL into the shadow history gives the saved state an entry to keep.
        shadowOf(player).pushEntryToHistory(adUrl);
        Bundle state = new Bundle();

        // Pause and stop come before saving to follow the lifecycle order. Moving the history to
        // about:blank afterwards shows that the restore, not leftover state, brings back adUrl.
        controller.pause().stop().saveInstanceState(state);
        shadowOf(player).pushEntryToHistory("about:blank");
        controller.restoreInstanceState(state);
        assertEquals(adUrl, player.getUrl());
    }

    private WebView openWithCampaign() {
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        activity = controller.get();
        campaignView = activity.findViewById(R.id.campaignView);
        // The campaign arrives from the server asynchronously, so the player may not exist right
        // after setup.
        waitUntil(() -> campaignView.getAdPlayerView() != null);
        return campaignView.getAdPlayerView();
    }

    private WebViewAdInterface bridge() {
        return (WebViewAdInterface) shadowOf(campaignView.getAdPlayerView()).getJavascriptInterface("InsideAd");
    }

    /**
     * A closed ad area means a zero height and weight on the wrapper, and a player that has been
     * dropped from the CampaignView.
     */
    private void assertAdLayoutClosed() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.findViewById(R.id.register_ads_wrapper).getLayoutParams();
        assertEquals(0, params.height);
        assertEquals(0f, params.weight, 0f);
        assertNull(campaignView.getAdPlayerView());
    }

    private static Campaign vastCampaign() {
        // Parsed with Gson from the same JSON shape the server sends: one ad of type vast, whose
        // URL is on the local server.
        return new Gson().fromJson("{\"insideAds\":[{\"id\":\"vast-1\",\"type\":\"vast\","
                + "\"url\":\"http://127.0.0.1:8085/vast.xml\"}]}", Campaign.class);
    }
}
