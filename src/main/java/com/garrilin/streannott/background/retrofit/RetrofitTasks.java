package com.garrilin.streannott.background.retrofit;

import android.content.Context;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.interfaces.OnAdReceivedInterface;
import com.garrilin.streannott.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitTasks {

    /**
     * Answers onAdReceived(campaign) on a 2xx with a campaign, onAdReceived(null) when no campaign is
     * active (2xx without body) or it could not be fetched (network failure), and
     * onCampaignRequestUnsupported() when the backend rejects the request (non-2xx). contentId,
     * contentType, position and contentTime are not part of the backend's campaign request.
     */
    public static void getActiveCampaign(Context context, String contentId, String contentType, String screen,
                                         String userId, OnAdReceivedInterface listener, int position, long contentTime) {
        apiInterface().getActiveCampaign(screen, userId).enqueue(new Callback<Campaign>() {
            @Override
            public void onResponse(Call<Campaign> call, Response<Campaign> response) {
                if (response.isSuccessful()) {
                    listener.onAdReceived(response.body());
                } else {
                    Logger.log("getActiveCampaign " + screen + ": HTTP " + response.code());
                    listener.onCampaignRequestUnsupported();
                }
            }

            @Override
            public void onFailure(Call<Campaign> call, Throwable t) {
                Logger.log("getActiveCampaign " + screen + " failed: " + t);
                listener.onAdReceived(null);
            }
        });
    }

    public static void putInsideAdImpression(String id) {
        apiInterface().putInsideAdImpression(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("putInsideAdImpression " + id + ": HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.log("putInsideAdImpression " + id + " failed: " + t);
            }
        });
    }

    private static ApiInterface apiInterface() {
        return AppController.getInstance().getApiInterfaceRetrofit().create(ApiInterface.class);
    }
}
