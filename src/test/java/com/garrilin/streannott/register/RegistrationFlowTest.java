/*
 * End-to-end registration tests against a BackendServer on port 8085. The server is started and
 * stopped around each test, so a test that stops it mid-run leaves the others unaffected.
 * fillAndRegister fills the old form validly and presses register. registerToTerms also asserts
 * that the terms come up, and agree presses agree, which sends the registration. The tests then
 * follow the outcome through LoginConnectActivity and LoginActivity, or through the alerts for
 * duplicates, server errors, email confirmation and coupons. They also cover how back handling
 * closes the terms.
 */
package com.garrilin.streannott.register;

import static com.garrilin.streannott.TestSupport.latestAlertMessage;
import static com.garrilin.streannott.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.TestSupport;
import com.garrilin.streannott.activity.LoginActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.UUID;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        BackendServer.start(8085);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static String newEmail() {
        // Eight random characters give each registration its own email, so only the duplicate test
        // reuses one, on purpose.
        return "user-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /**
     * Takes any Activity because LoginActivity's fields are typed through it as well.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the old form validly and presses register.
     */
    private static RegisterActivity fillAndRegister(String email) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.register_firstname, "Ana");
        type(activity, R.id.register_lastname, "Lopez");
        type(activity, R.id.register_password, "secret1");
        type(activity, R.id.confirm_password, "secret1");
        type(activity, R.id.register_email, email);
        type(activity, R.id.register_email_retype, email);
        activity.<RadioGroup>findViewById(R.id.genderRadioGroup).check(R.id.male);
        // The same date route as RegisterScreenTest: dismissing the dialog writes 1990-03-04.
        activity.showDatePickerDialog(null);
        AlertDialog dateDialog = (AlertDialog) TestSupport.latestDialog();
        dateDialog.<DatePicker>findViewById(R.id.register_birth_date_picker).updateDate(1990, Calendar.MARCH, 4);
        dateDialog.dismiss();
        activity.<Spinner>findViewById(R.id.register_country).setSelection(3);
        // Idling lets the country selection listener run before register reads the form.
        shadowOf(activity.getMainLooper()).idle();
        activity.registerUser(activity.findViewById(R.id.register_button));
        return activity;
    }

    /**
     * Fills the old form validly and presses register: the terms come up.
     */
    private static RegisterActivity registerToTerms(String email) {
        RegisterActivity activity = fillAndRegister(email);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.terms_wrapper).getVisibility());
        return activity;
    }

    private static void agree(RegisterActivity activity) {
        activity.findViewById(R.id.terms_agree).performClick();
    }

    @Test
    public void registeringANewUserLeadsToLoginWithItsCredentials() {
        String email = newEmail();
        RegisterActivity activity = registerToTerms(email);
        // Agreeing sends the registration. On success the activity finishes and starts
        // LoginConnectActivity with fromRegister set to true. That activity forwards to
        // LoginActivity, which the test checks arrives with the new email and password filled in.
        agree(activity);

        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginConnectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromRegister", false));

        LoginConnectActivity connect = Robolectric.buildActivity(LoginConnectActivity.class, next).setup().get();
        Intent loginIntent = shadowOf(connect).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        assertEquals(email, login.<EditText>findViewById(R.id.login_email).getText().toString());
        assertEquals("secret1", login.<EditText>findViewById(R.id.login_password).getText().toString());
        login.findViewById(R.id.login_button).performClick();
        // Logging in with the pre-filled credentials finishes LoginActivity and stores a user id.
        waitUntil(login::isFinishing);
        assertNotNull(SharedPreferencesHelper.getUserId());
    }

    @Test
    public void wrongPasswordAlertsAndStoresNoUser() {
        String email = newEmail();
        agree(registerToTerms(email));
        // A non-empty stored password is the sign that the registration finished and saved its
        // credentials.
        waitUntil(() -> !SharedPreferencesHelper.getPassword().isEmpty());

        // Built without an intent, LoginActivity still holds the stored email, so only the
        // password needs overwriting.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_password, "wrong-password");
        login.findViewById(R.id.login_button).performClick();
        waitUntil(() -> login.getString(R.string.login_failed_text).equals(latestAlertMessage()));
        assertNull(SharedPreferencesHelper.getUserId());
    }

    @Test
    public void registrationOutcomesShowTheirAlerts() {
        String email = newEmail();
        agree(registerToTerms(email));
        waitUntil(() -> !SharedPreferencesHelper.getPassword().isEmpty());

        // Registering the same email again raises username_mail_exist_text and re-enables agree so
        // the user can try again.
        RegisterActivity again = registerToTerms(email);
        agree(again);
        waitUntil(() -> again.getString(R.string.username_mail_exist_text).equals(latestAlertMessage()));
        assertTrue(again.findViewById(R.id.terms_agree).isEnabled());

        // With the server down the request fails. This raises server_error_try_again and
        // re-enables agree, cancel and register alike.
        BackendServer.stop();
        RegisterActivity offline = registerToTerms(newEmail());
        agree(offline);
        waitUntil(() -> offline.getString(R.string.server_error_try_again).equals(latestAlertMessage()));
        assertTrue(offline.findViewById(R.id.terms_agree).isEnabled() && offline.findViewById(R.id.terms_cancel).isEnabled()
                && offline.findViewById(R.id.register_button).isEnabled());
    }

    @Test
    public void withNoStoredResellerTheFormOpensAndRegistersWithoutTerms() {
        // Settings with no basicReseller skip the terms entirely. Register alone then sends the
        // request and leads to LoginConnectActivity.
        TestSupport.putResellerSettings("{}");
        RegisterActivity activity = fillAndRegister(newEmail());
        assertEquals(View.GONE, activity.findViewById(R.id.terms_wrapper).getVisibility());
        waitUntil(activity::isFinishing);
        assertEquals(LoginConnectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendMailSettingAsksToConfirmTheEmail() {
        TestSupport.putResellerSettings("{\"basicReseller\":{\"restrictUserRegistrationFromAppNew\":true,"
                        + "\"sendMail\":true,\"termsAndConditionsText\":\"Terms\"}}");
        RegisterActivity activity = registerToTerms(newEmail());
        agree(activity);
        // The date dialog is also an AlertDialog but is already dismissed, so requiring a showing
        // dialog waits for the confirm-email prompt. Its positive button leads on to
        // LoginConnectActivity.
        waitUntil(() -> TestSupport.latestDialog() instanceof AlertDialog && TestSupport.latestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) TestSupport.latestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginConnectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheTermsPageThenTheTerms() {
        RegisterActivity activity = registerToTerms(newEmail());
        TextView terms = activity.findViewById(R.id.terms_text);
        // The first clickable span of the terms text opens the terms page in terms_webview, loaded
        // from the local server's /terms.
        ClickableSpan link = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0];
        link.onClick(terms);
        View webView = activity.findViewById(R.id.terms_webview);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("http://127.0.0.1:8085/terms", shadowOf((WebView) webView).getLastLoadedUrl());

        // The first back only closes the terms page. The second back hides the whole terms part
        // and re-enables register. Unlike back with nothing open, it starts no activity.
        activity.onBackPressed();
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.terms_wrapper).getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.part_terms).getVisibility());
        assertTrue(activity.findViewById(R.id.register_button).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newFormRegistersWithCouponCodes() {
        TestSupport.putResellerSettings("{\"basicReseller\":{\"restrictUserRegistrationFromAppNew\":false,"
                        + "\"termsAndConditionsText\":\"Terms\"}}");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row pairs a coupon code with the alert the server's answer should raise. Every
        // round registers a fresh email through the new form and the terms.
        String[][] coupons = {
                {"ACTIVE2026", activity.getString(R.string.coupon_active_social_text)},
                {"EXPIRED2020", activity.getString(R.string.coupon_is_not_active_text)},
                {"NO-SUCH-COUPON", activity.getString(R.string.coupon_is_not_exist_text)},
        };
        for (String[] coupon : coupons) {
            type(activity, R.id.register_new_firstname, "Ana");
            type(activity, R.id.register_new_lastname, "Lopez");
            type(activity, R.id.register_new_email, newEmail());
            type(activity, R.id.register_new_password, "secret1");
            type(activity, R.id.register_new_coupon, coupon[0]);
            activity.findViewById(R.id.register_new_button).performClick();
            agree(activity);
            waitUntil(() -> coupon[1].equals(latestAlertMessage()));
            ((AlertDialog) TestSupport.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            TestSupport.latestDialog().dismiss();
        }

        // An empty first name is caught on the new form before any request, with the same alert
        // text as the old form.
        type(activity, R.id.register_new_firstname, "");
        activity.findViewById(R.id.register_new_button).performClick();
        assertEquals(activity.getString(R.string.invalid_value_for_firstname), latestAlertMessage());
    }
}
