/*
 * Robolectric tests of RegisterActivity's own screen, with no backend started. They check that the
 * launcher opens the old form, and that reseller settings switch to RegisterNewFragment and decide
 * the sports and gender options. They also check the back target, the order in which invalid
 * fields raise alerts, the birth date picker and the chosen language. Alerts are read with
 * TestSupport.latestAlertMessage and dismissed between steps so that each read sees only the
 * newest alert.
 */
package com.garrilin.streannott.register;

import static com.garrilin.streannott.TestSupport.latestAlertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.TestSupport;
import com.garrilin.streannott.activity.LanguageActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private RegisterActivity openFromLauncher() throws Exception {
        // The cast to Class<RegisterActivity> is unchecked. If the launcher named another
        // activity, the return into RegisterActivity would fail with ClassCastException, so this
        // also checks which activity launches.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<RegisterActivity> launched = (Class<RegisterActivity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(launched, launcher).setup().get();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void launcherOpensTheOldRegistrationForm() throws Exception {
        RegisterActivity activity = openFromLauncher();

        assertNotNull(activity.getSupportActionBar().getCustomView());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.register_form_wrapper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.registerContainer).getVisibility());
        // The default settings keep the other-gender option hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.prefer_not_to_say).getVisibility());

        Spinner countries = activity.findViewById(R.id.register_country);
        // Position 0 of each spinner is a prompt, not a value.
        assertEquals(activity.getString(R.string.select_country_android), countries.getItemAtPosition(0));
        assertEquals("Argentina", countries.getItemAtPosition(1));
        countries.setSelection(1);
        // Selection listeners run through the main looper. Idling lets the country pick fill the
        // phone field with Argentina's dial code, +54.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("+54", ((EditText) activity.findViewById(R.id.register_phone)).getText().toString());

        Spinner sports = activity.findViewById(R.id.register_sport);
        assertEquals(activity.getString(R.string.register_sport), sports.getItemAtPosition(0));
        assertEquals("Basketball", sports.getItemAtPosition(1));
        // Position 3 is Tennis, so the list holds exactly one sport between Basketball and Tennis.
        assertEquals("Tennis", sports.getItemAtPosition(3));

        Button register = activity.findViewById(R.id.register_button);
        assertEquals(Color.WHITE, register.getCurrentTextColor());
    }

    @Test
    public void settingsDecideTheFormSportsAndGenderOptions() {
        // Turning off restrictUserRegistrationFromAppNew puts RegisterNewFragment into
        // registerContainer and hides the sport spinner. showOtherGenderOption reveals
        // prefer_not_to_say.
        TestSupport.putResellerSettings("{\"basicReseller\":{"
                        + "\"restrictUserRegistrationFromAppNew\":false,\"showOtherGenderOption\":true}}");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.registerContainer).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.registerContainer) instanceof RegisterNewFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.register_sport).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prefer_not_to_say).getVisibility());
    }

    @Test
    public void backWithNothingOpenGoesToLoginConnect() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With no terms or terms page open, back leaves the form for LoginConnectActivity.
        activity.onBackPressed();
        assertEquals(LoginConnectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachInvalidFieldAlertsInItsOrder() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View button = activity.findViewById(R.id.register_button);
        // Each row pairs the alert expected from pressing register with the edit that clears it,
        // so the next press stops at the next check. The emails are first set to different values,
        // which yields emails_mismatch. They are then set to matching non-addresses, which yields
        // invalid_value_for_email. This shows the mismatch check runs before the format check.
        // Country position 2 is the last fix.
        Object[][] steps = {
                {R.string.invalid_value_for_firstname, (Runnable) () -> type(activity, R.id.register_firstname, "Ana")},
                {R.string.invalid_value_for_lastname, (Runnable) () -> type(activity, R.id.register_lastname, "Lopez")},
                {R.string.invalid_value_for_password, (Runnable) () -> type(activity, R.id.register_password, "secret1")},
                {R.string.invalid_value_for_confirm_password, (Runnable) () -> {
                    type(activity, R.id.confirm_password, "secret1");
                    type(activity, R.id.register_email, "ana@example.com");
                    type(activity, R.id.register_email_retype, "other@example.com");
                }},
                {R.string.emails_mismatch, (Runnable) () -> {
                    type(activity, R.id.register_email, "not-an-email");
                    type(activity, R.id.register_email_retype, "not-an-email");
                }},
                {R.string.invalid_value_for_email, (Runnable) () -> {
                    type(activity, R.id.register_email, "ana@example.com");
                    type(activity, R.id.register_email_retype, "ana@example.com");
                }},
                {R.string.invalid_value_gender, (Runnable) () -> activity.<RadioGroup>findViewById(R.id.genderRadioGroup).check(R.id.female)},
                {R.string.invalid_value_for_birthdate, (Runnable) () -> pickBirthDate(activity, 1990)},
                {R.string.invalid_value_country, (Runnable) () -> activity.<Spinner>findViewById(R.id.register_country).setSelection(2)},
        };
        for (Object[] step : steps) {
            activity.registerUser(button);
            assertEquals(activity.getString((Integer) step[0]), latestAlertMessage());
            // Dismissing keeps latestAlertMessage from returning this alert again if the next
            // press raised none.
            TestSupport.latestDialog().dismiss();
            ((Runnable) step[1]).run();
        }
        // Besides the alerts, the form leaves an error on the first-name field.
        assertNotNull(((EditText) activity.findViewById(R.id.register_firstname)).getError());

        // Every field is now valid, so the only thing stopping the send is the missing active
        // network, which raises network_problem_text.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.registerUser(button);
        assertEquals(activity.getString(R.string.network_problem_text), latestAlertMessage());
    }

    private static void pickBirthDate(RegisterActivity activity, int year) {
        // The dialog is dismissed rather than confirmed with a button. The tests rely on dismissal
        // alone writing the picked date, and idling runs what the dismissal posts.
        activity.showDatePickerDialog(null);
        AlertDialog dialog = (AlertDialog) TestSupport.latestDialog();
        DatePicker picker = dialog.findViewById(R.id.register_birth_date_picker);
        picker.updateDate(year, Calendar.MARCH, 4);
        dialog.dismiss();
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void birthDatePickerSetsTheDateAndRefusesTheFuture() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText birthDate = activity.findViewById(R.id.register_birth_date);

        pickBirthDate(activity, 1990);
        // Calendar.MARCH is month index 2, yet the field shows it as 03 in year-month-day order.
        assertEquals("1990-03-04", birthDate.getText().toString());
        assertNull(birthDate.getError());

        // Any date in the next year lies in the future. The picker then raises the birth date
        // alert and sets an error on the field instead of accepting the date.
        pickBirthDate(activity, Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertEquals(activity.getString(R.string.invalid_value_for_birthdate), latestAlertMessage());
        assertNotNull(birthDate.getError());
    }

    @Test
    public void chosenLanguageIsUsedByTheAlerts() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_language);
        Intent languageIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), languageIntent.getComponent().getClassName());

        // Row 1 of the language list selects "es". The open RegisterActivity then raises its
        // alerts in Spanish without being recreated. Row 0 brings back the default strings.
        chooseLanguage(languageIntent, 1);
        assertEquals("es", SharedPreferencesHelper.getSelectedLanguage());
        activity.registerUser(activity.findViewById(R.id.register_button));
        assertEquals("Introduce tu nombre.", latestAlertMessage());

        chooseLanguage(languageIntent, 0);
        activity.registerUser(activity.findViewById(R.id.register_button));
        assertEquals(activity.getString(R.string.invalid_value_for_firstname), latestAlertMessage());
    }

    private static void chooseLanguage(Intent languageIntent, int position) {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, languageIntent).setup().get();
        ListView list = language.findViewById(R.id.language_list);
        shadowOf(list).performItemClick(position);
        // Picking a language also finishes LanguageActivity.
        assertTrue(language.isFinishing());
    }
}
