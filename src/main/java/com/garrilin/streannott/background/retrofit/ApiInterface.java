/*
 * Declares the campaign endpoints: fetching the active campaign for a screen and user, and
 * recording an impression for the ad id in the path.
 */
package com.garrilin.streannott.background.retrofit;

import com.garrilin.streannott.campaign.model.Campaign;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("campaigns/active")
    Call<Campaign> getActiveCampaign(@Query("screen") String screen, @Query("userId") String userId);

    @PUT("insideads/{id}/impressions")
    Call<Void> putInsideAdImpression(@Path("id") String id);
}
