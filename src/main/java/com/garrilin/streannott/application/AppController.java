/*
 * Keeps the running Application in a static field and lazily builds the single Retrofit instance
 * that all API proxies share.
 */
package com.garrilin.streannott.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.AuthApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppController extends Application {

    private static AppController mInstance;
    private static boolean activityVisible;

    private Retrofit retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    /**
     * The method is synchronized so that concurrent first calls build only one instance.
     */
    public synchronized Retrofit getApiInterfaceRetrofit() {
        if (retrofit == null) {
            // Callbacks are dispatched through a main-looper Handler, so every enqueued callback
            // runs on the UI thread. Endpoint paths resolve against R.string.base_url.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    public AuthApiInterface getAuthApiInterface() {
        // Each call creates a new proxy over the cached Retrofit instance.
        return getApiInterfaceRetrofit().create(AuthApiInterface.class);
    }
}
