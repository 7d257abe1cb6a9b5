package com.garrilin.streannott.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garrilin.streannott.R;
import com.garrilin.streannott.register.RegisterActivity;

/**
 * Lets the user choose between logging in and registering. Coming from a registration, it goes on
 * to the login at once.
 */
public class LoginConnectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_connect);

        findViewById(R.id.login_connect_login).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        findViewById(R.id.login_connect_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));

        if (getIntent().getBooleanExtra("fromRegister", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
