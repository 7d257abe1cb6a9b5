package com.garrilin.streannott.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.streannott.util.ConnectionHelper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Campaigns are requested only when the device is online.
     */
    protected boolean shouldRequestCampaign() {
        return ConnectionHelper.isConnectedToInternet(this);
    }
}
