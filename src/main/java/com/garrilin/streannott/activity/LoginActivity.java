/*
 * Sends one e-mail login request through the auth API. A 2xx reply with a user stores that user's
 * id and closes the screen. Any other reply, or a network failure, shows a localized alert and
 * leaves the screen open for another try. The button stays disabled while a request is in flight.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with e-mail and password, filled in with the credentials a registration saved.
 */
public class LoginActivity extends BaseActivity {

    private EditText login_email;
    private EditText login_password;
    private Button login_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        login_email = findViewById(R.id.login_email);
        login_password = findViewById(R.id.login_password);
        login_button = findViewById(R.id.login_button);

        login_email.setText(SharedPreferencesHelper.getUsername());
        login_password.setText(SharedPreferencesHelper.getPassword());

        login_button.setOnClickListener(v -> login());
    }

    private void login() {
        // Disabling the button first keeps repeated taps from sending parallel requests, and both
        // callbacks enable it again.
        login_button.setEnabled(false);
        // The e-mail is trimmed, but the password is sent exactly as typed, so spaces around it
        // count.
        LoginRequest request = new LoginRequest(login_email.getText().toString().trim(),
                login_password.getText().toString(), LoginRequest.Type.EMAIL, false);

        // AppController posts Retrofit callbacks to the main looper, so these callbacks can touch
        // the button and finish the activity directly.
        AppController.getInstance().getAuthApiInterface().login(request).enqueue(new Callback<UserDTO>() {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                login_button.setEnabled(true);
                // A 2xx reply with an empty body counts as a failure, because there is no id to
                // store.
                if (response.isSuccessful() && response.body() != null) {
                    Logger.log("login response " + response.body());
                    SharedPreferencesHelper.putUserId(response.body().getId());
                    finish();
                } else {
                    showLoginFailedAlert();
                }
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable t) {
                login_button.setEnabled(true);
                showLoginFailedAlert();
            }
        });
    }

    private void showLoginFailedAlert() {
        // The alert strings are looked up in the saved language rather than the device locale.
        String language = SharedPreferencesHelper.getSelectedLanguage();
        Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.login_failed_title, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.login_failed_text, language, this),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, this));
    }
}
