/*
 * Runs the email registration screen: it shows either a plain form or RegisterNewFragment, checks
 * the form, and posts a RegisterUser to the auth API. When the reseller has terms text,
 * registration passes through registerUser(Context, RegisterUser, boolean) twice. The first call
 * shows a terms overlay and returns, and the agree button calls it again with the flag set. The
 * response leads to a coupon alert, an email confirmation dialog or LoginConnectActivity, while
 * errors re-enable the buttons and show an alert. Alongside this, it requests a "register"
 * campaign and drives an ad view through VAST, local and rectangle ad callbacks, falling back to
 * the next ad when one fails.
 */
package com.garrilin.streannott.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.LoadAdError;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.LanguageActivity;
import com.garrilin.streannott.activity.LoginActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.CustomError;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.campaign.CampaignAnalytics;
import com.garrilin.streannott.campaign.CampaignView;
import com.garrilin.streannott.campaign.GoogleImaFragment;
import com.garrilin.streannott.campaign.WebViewAdInterface;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.googleadsmanager.GoogleAdsFragment;
import com.garrilin.streannott.googleadsmanager.GoogleAdsManager;
import com.garrilin.streannott.interfaces.OnAdReceivedInterface;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.LowercaseInputFilter;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.ViewBackgroundHelper;
import com.garrilin.streannott.util.constants.CountryDetails;
import com.garrilin.streannott.util.views.LollipopFixedWebView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Registration screen that also acts as the listener for its own campaign ads and as the callback
 * RegisterNewFragment uses to submit a user. The same registerUser entry point serves both the
 * old-style form and the fragment, so the terms, progress and result handling live in one place.
 */
public class RegisterActivity extends BaseActivity
        implements BackHandledFragment.BackHandlerInterface, OnAdReceivedInterface,
        GoogleImaFragment.GoogleImaAdsListener, RegisterNewFragment.RegisterEuropaCallback,
        WebViewAdInterface.Listener, GoogleAdsFragment.GoogleAdsInterface{

    /**
     * The form fields below are looked up once in init(); registerUser(View) reads them directly,
     * including the ones init() hides.
     */
    private EditText register_firstname;
    private EditText register_lastname;
    private EditText register_email;
    private EditText register_email_retype;
    private EditText register_password;
    private EditText confirm_password;
    private RadioGroup register_gender;
    private EditText register_birth_date;
    private EditText register_address;
    private EditText register_phone;
    private EditText register_city;
    private EditText register_state;
    private Spinner register_country;
    private EditText register_zip;
    private Button register_button;
    private Button date_pick_button;
    /**
     * Created anew by each showRegisterProgress() call and dismissed by hideRegisterProgress(); it
     * is null until the first submission.
     */
    private ProgressDialog pd;
    /**
     * Birth date in epoch milliseconds taken from the date picker; 0 means no date has been
     * chosen, and registerUser(View) refuses to submit in that case.
     */
    private long birthDate;
    /**
     * Poll inputs passed to Helper.getUserAnswers, which builds the answer map sent with the user
     * or returns null to stop the submission.
     */
    private List<String> pollRequiredIds;
    private List<EditText> pollEdittexts;
    private List<Spinner> pollSpinners;
    /**
     * Reseller settings read in init(); they drive button colours, the terms text and whether a
     * confirmation mail dialog follows registration.
     */
    private BasicResellerDTO resellerDTO;
    /**
     * The terms views are looked up only in showTerms(), so they stay null until the terms are
     * first shown, which is why the callbacks and onBackPressed check them for null.
     */
    private LollipopFixedWebView terms_webview;
    private Button terms_agree;
    private Button terms_cancel;
    private RelativeLayout part_terms;
    private LinearLayout terms_wrapper;

    private CampaignView mCampaignView;

    /**
     * countries and countryCodes are parallel lists: index 0 of both is the placeholder, and index
     * i of one matches index i of the other, so the spinner position can be used to pick the dial
     * code.
     */
    private final ArrayList<String> countries = new ArrayList<>();
    private final ArrayList<String> countryCodes = new ArrayList<>();
    /**
     * Spinner content for register_sport: the placeholder at index 0, then the reseller's sports
     * sorted.
     */
    private final ArrayList<String> sports = new ArrayList<>();

    private ScrollView register_form_wrapper;
    private RelativeLayout register_ads_wrapper;

    private Spinner register_sport;

    private TextView register_gender_text;
    private TextView register_date_birth_text;

    /**
     * Sends the screen-open analytics events, builds the UI, and then, if the base class allows
     * it, asks for an active campaign with the "register" placement; the result comes back through
     * onAdReceived on this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        new FirebaseAnalyticsBundleBuilder()
                .appendScreen("Register")
                .buildAndSend("OpenScreen");

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Register");

        setupActionBar();
        init();

        if (shouldRequestCampaign()) {
            RetrofitTasks.getActiveCampaign(this, null, null
                    , "register", SharedPreferencesHelper.getUserId(), this,
                    -1, -1L);
        }
    }

    /**
     * Locks the screen to portrait when the stored application layout forbids landscape on phones;
     * if no layout is stored, the orientation is left as it is.
     */
    @Override
    protected void onResume() {
        AppController.activityResumed();

        ApplicationLayoutDTO applicationLayoutDTO = AppDatabaseProvider.provideApplicationLayoutDataSource().getApplicationLayout();
        if (applicationLayoutDTO != null && !applicationLayoutDTO.getAllowLandscapePhones()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onResume();
    }

    /**
     * Replaces the default title with a custom view and uses the menu_back drawable as the up
     * arrow on the themed action bar colour.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Drawable back = ContextCompat.getDrawable(this, R.drawable.menu_back);
        getSupportActionBar().setHomeAsUpIndicator(back);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(Helper.createActionBarCustomView(this, false, false));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.actionbar_color)));
    }

    /**
     * Chooses between the two registration UIs, binds the old form's views and fills its spinners.
     * If no reseller is stored, or the reseller restricts registration from the app, the plain
     * form is shown; otherwise RegisterNewFragment fills registerContainer.
     */
    private void init() {
        if (!ResellerProvider.showOtherGenderOption()) {
            findViewById(R.id.prefer_not_to_say).setVisibility(View.GONE);
        }

        // Local lookup that shadows the field; the field itself is assigned further down, before
        // setupButtonsColors() needs it.
        BasicResellerDTO resellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (resellerDTO == null || resellerDTO.isRestrictUserRegistrationFromAppNew()) {
            findViewById(R.id.registerContainer).setVisibility(View.GONE);
            findViewById(R.id.register_form_wrapper).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.registerContainer).setVisibility(View.VISIBLE);
            Fragment registerFragment = new RegisterNewFragment();
            // commitAllowingStateLoss lets the transaction go through even if the state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.registerContainer, registerFragment).commitAllowingStateLoss();
        }

        register_address = findViewById(R.id.register_address);
        register_email = findViewById(R.id.register_email);
        register_email_retype = findViewById(R.id.register_email_retype);
        register_firstname = findViewById(R.id.register_firstname);
        register_lastname = findViewById(R.id.register_lastname);
        register_password = findViewById(R.id.register_password);
        register_phone = findViewById(R.id.register_phone);
        register_state = findViewById(R.id.register_state);
        confirm_password = findViewById(R.id.confirm_password);
        register_gender = findViewById(R.id.genderRadioGroup);
        register_birth_date = findViewById(R.id.register_birth_date);
        register_city = findViewById(R.id.register_city);
        register_country = findViewById(R.id.register_country);
        register_zip = findViewById(R.id.register_zip);
        register_button = findViewById(R.id.register_button);
        date_pick_button = findViewById(R.id.date_pick_btn);
        register_form_wrapper = findViewById(R.id.register_form_wrapper);
        register_ads_wrapper = findViewById(R.id.register_ads_wrapper);
        register_sport = findViewById(R.id.register_sport);
        mCampaignView = findViewById(R.id.campaignView);

        register_gender_text = findViewById(R.id.register_gender_text);
        register_date_birth_text = findViewById(R.id.register_date_birth_text);

        populateCountries();
        populateSports();

        // Picking a real country (position above 0) fills the phone field with that country's code
        // from the parallel countryCodes list. Picking the placeholder at position 0 leaves the
        // phone text as it is.
        register_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    register_phone.setText(countryCodes.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Hidden in the old style registration form; the views are still read when registering
        register_state.setVisibility(View.GONE);
        register_phone.setVisibility(View.GONE);
        register_city.setVisibility(View.GONE);
        register_address.setVisibility(View.GONE);
        register_zip.setVisibility(View.GONE);

        // Must be set before setupButtonsColors(), which reads this field to decide on custom
        // colours.
        this.resellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        setupButtonsColors();

        setupEmailFieldsFilter();
    }

    /**
     * The same single filter array is shared by both email fields, so typing in either of them
     * gives lowercase text and the equality check in registerUser(View) compares like with like.
     */
    private void setupEmailFieldsFilter() {
        //allows the user to type the email ONLY in lowercase
        InputFilter lowercaseFilter = new LowercaseInputFilter();
        InputFilter[] filters = new InputFilter[]{lowercaseFilter};
        register_email.setFilters(filters);
        register_email_retype.setFilters(filters);
    }

    /**
     * Applies the default rounded style, then overrides it with the reseller colours only when
     * both the button colour and the text colour are set. The radio tint list pairs disabled with
     * gray and enabled with the reseller colour; state lists use the first matching row.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private void setupButtonsColors() {
        ViewBackgroundHelper.setDefaultRoundedButtonView(register_button, this);
        ViewBackgroundHelper.setDefaultRoundedButtonView(date_pick_button, this);

        if (resellerDTO != null && !TextUtils.isEmpty(resellerDTO.getAppButtonsColor())
                && !TextUtils.isEmpty(resellerDTO.getAppButtonsTextColor())) {
            register_button.setTextColor(Color.parseColor(resellerDTO.getAppButtonsTextColor()));
            date_pick_button.setTextColor(Color.parseColor(resellerDTO.getAppButtonsTextColor()));

            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled} // enabled
            };

            int[] colors = new int[]{
                    Color.GRAY,
                    Color.parseColor(resellerDTO.getAppButtonsColor())
            };

            ColorStateList myColorStateList = new ColorStateList(states, colors);

            RadioButton maleRadioButton = findViewById(R.id.male);
            RadioButton femaleRadioButton = findViewById(R.id.female);
            RadioButton preferNotToSayRadioButton = findViewById(R.id.prefer_not_to_say);

            maleRadioButton.setButtonTintList(myColorStateList);
            femaleRadioButton.setButtonTintList(myColorStateList);
            preferNotToSayRadioButton.setButtonTintList(myColorStateList);
        }

    }

    /**
     * Both lists start with the same placeholder string, so the country at spinner position i has
     * its code at countryCodes index i. CountryDetails.country and CountryDetails.code must
     * therefore have the same order and length.
     */
    private void populateCountries() {
        countries.add(getString(R.string.select_country_android));
        countryCodes.add(getString(R.string.select_country_android));

        countries.addAll(Arrays.asList(CountryDetails.country));
        countryCodes.addAll(Arrays.asList(CountryDetails.code));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                countries);
        register_country.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Hides the sport spinner when the reseller is missing or has no sports. Otherwise it sorts a
     * copy of the sports list and puts the prompt string first. For example, ["Tennis","Golf"]
     * becomes ["<prompt>","Golf","Tennis"].
     */
    private void populateSports() {
        BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        if (reseller == null || reseller.getSports() == null || reseller.getSports().size() == 0) {
            register_sport.setVisibility(View.GONE);
            return;
        }

        List<String> resellerSports = new ArrayList<>();
        resellerSports.addAll(reseller.getSports());
        Collections.sort(resellerSports);
        sports.add(getString(R.string.register_sport));
        sports.addAll(resellerSports);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                sports);
        register_sport.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Returns the position of sport in a list made of the prompt followed by the reseller's sports
     * in stored (unsorted) order. When nothing matches, it returns the list size. For example,
     * with sports ["Tennis","Golf"], "Golf" gives 2 and an unknown value gives 3.
     */
    private int findSportsAbsoluteIndex(String sport) {
        BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        List<String> resellerSports = new ArrayList<>();
        resellerSports.add(getString(R.string.register_sport));
        resellerSports.addAll(reseller.getSports());

        int index = 0;
        for (String str : resellerSports) {
            if (str.equals(sport)) {
                return index;
            }
            index++;
        }

        return index;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    /**
     * The language item opens LanguageActivity; every other item, including the up arrow, goes to
     * the base implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_language) {
            startActivity(new Intent(AppController.getInstance(), LanguageActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler for the old-style register button. It runs the checks in a fixed order and
     * stops at the first one that fails, showing one localized alert for it. Only when every check
     * passes and the device is online does it build the RegisterUser and hand it to the shared
     * registerUser flow.
     */
    public void registerUser(final View view) {
        if (register_firstname.getText().toString().trim().length() == 0) {
            register_firstname.setError(getString(R.string.invalid_value));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                    , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_firstname, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        }  else if (register_lastname.getText().toString().trim().length() == 0) {
            register_lastname.setError(getString(R.string.invalid_value));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_lastname, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        } else if (register_password.getText().toString().trim().length() < 6) {
            register_password.setError(getString(R.string.invalid_value));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_password, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        } else if (!confirm_password.getText().toString().equals(register_password.getText().toString())) {
            confirm_password.setError(getString(R.string.invalid_value_for_confirm_password));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_confirm_password, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        } else if (!register_email.getText().toString().equals(register_email_retype.getText().toString())) {
            register_email.setError(getString(R.string.invalid_value));
            register_email_retype.setError(getString(R.string.invalid_value));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.emails_mismatch, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        } else if (register_email.getText().toString().trim().length() == 0 || !Helper.isValidEmail(register_email.getText().toString().trim())) {
            register_email.setError(getString(R.string.invalid_value));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_email, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        } else if (register_gender.getCheckedRadioButtonId() == -1) {
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_gender, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));

        } else if (birthDate == 0) {
            register_birth_date.setError(getString(R.string.invalid_value));
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_birthdate, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
        } else if (register_country.getSelectedItemPosition() == 0) {
            Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                            , SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_country, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));

        } else if (ConnectionHelper.isConnectedToInternet(this)) {

            // A null result means the poll answers are not acceptable; Helper.getUserAnswers is
            // left to tell the user, and nothing is sent.
            Map<String, String> userAnswers = Helper.getUserAnswers(this, pollSpinners, pollEdittexts, pollRequiredIds);
            if (userAnswers == null) {
                return;
            }
            // Zip stays 0 when the hidden zip field is empty or not a number, because any parse
            // exception is swallowed.
            int zip = 0;
            try {
                zip = Integer.valueOf(register_zip.getText().toString());

            } catch (Exception e) {
                // do nothing
            }
            String country = "";
            if (register_country.getSelectedItem() != null) {
                country = register_country.getSelectedItem().toString();
            }

            List<String> changedSports = new ArrayList<>();
            BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
            String sport = "";
            // With no reseller sports, or with the prompt still selected, sport stays "". The list
            // always gets exactly one entry either way.
            if (reseller == null || reseller.getSports() == null || reseller.getSports().size() == 0 || register_sport.getSelectedItem() == null || register_sport.getSelectedItemPosition() == 0) {
                // Do nothing
            } else {
                sport = register_sport.getSelectedItem().toString();
            }
            changedSports.add(sport);

            // 0 Male
            //  1 Female
            //  2 Prefer Not To Say
            int gender = -1;
            // Maps the checked radio button to the numeric gender sent to the server, using the
            // codes listed above; it stays -1 if none of the three ids match.
            if (register_gender.getCheckedRadioButtonId() != -1) {
                if (register_gender.getCheckedRadioButtonId() == findViewById(R.id.male).getId()) {
                    gender = 0;
                } else if (register_gender.getCheckedRadioButtonId() == findViewById(R.id.female).getId()) {
                    gender = 1;
                } else if (register_gender.getCheckedRadioButtonId() == findViewById(R.id.prefer_not_to_say).getId()) {
                    gender = 2;
                }
            }
            List<String> emails = new ArrayList<>();
            emails.add(register_email.getText().toString().toLowerCase());

            // The email is lowercased here too, and the same value is the only entry of the emails
            // list. The success handler later uses that list to decide whether to store
            // credentials.
            RegisterUser user = new RegisterUser(register_email.getText().toString().toLowerCase(), register_password.getText().toString(),
                    register_firstname.getText().toString(), register_lastname.getText().toString(),
                    birthDate, register_city.getText().toString(),
                    register_state.getText().toString(), "", gender,
                    register_address.getText().toString(), register_phone.getText().toString(),
                    emails, "YOUR_RESELLER_ID", zip, country,
                    changedSports, "", userAnswers);

            // Disabled to block a second submission; the error and failure paths re-enable it, and
            // so does dismissing the terms overlay with back.
            register_button.setEnabled(false);
            registerUser(this, user, false);
        } else {
            ConnectionHelper.showNetworkProblemDialog(this);
        }

    }

    /**
     * Accepts 3 to 30 characters made only of lowercase letters, digits, underscore and hyphen.
     * For example, "ab" fails on length, "a_b-1" passes and "Ab1" fails on the uppercase letter.
     */
    public boolean isValidUsername(String username) {
        return Pattern.compile("^[a-z0-9_-]{3,30}$").matcher(username).matches();
    }

    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it while the request is in
     * flight.
     */
    private void showRegisterProgress() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.registering_dialog_title)
                + " " + getString(R.string.login_dialog_text));
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.show();
    }

    /**
     * Only dismisses a dialog that is showing; an exception thrown by dismiss is printed rather
     * than passed on.
     */
    private void hideRegisterProgress() {
        if (pd != null && pd.isShowing()) {
            try {
                pd.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared submission path for the old form, the terms agree button and RegisterNewFragment.
     * With areTermsAccepted false, it first tries to show the terms and returns if they were
     * shown, so the request is sent only once the user agrees or when there is no terms text.
     */
    @Override
    public void registerUser(final Context context, final RegisterUser user, final boolean areTermsAccepted) {
        Logger.log("registerUser acceptedTerms " + areTermsAccepted);
        if (!areTermsAccepted) {
            if (showTerms(user, new ResellerDTO(resellerDTO))) {
                return;
            }
        }

        showRegisterProgress();

        Logger.log("registerUser user for sending " + user.toString());

        // The request is queued asynchronously; both callbacks below update views, so they rely on
        // this activity still being around when the response arrives.
        AppController.getInstance().getAuthApiInterface().registerUser("YOUR_AUTH_TOKEN",
                user, true, Helper.getCountryCode()).enqueue(new Callback<UserDTO>() {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                if (response.isSuccessful() && response.body() != null) {

                    Log.i("registerUser  response", response.body().toString());
                    Logger.log("registerUser  response " + user);
                    KochavaAnalytics.sendRegistrationCompleteEvent(RegisterActivity.this.getApplicationContext(), response.body().getId(), response.body().getUsername(), "Email");
                    FacebookAnalytics.logCompletedRegistrationEvent("Email");

                    // Username and password are stored only when the request carried a non-empty
                    // first email and a non-empty password.
                    if (user.getEmails().size() != 0 && !TextUtils.isEmpty(user.getEmails().get(0))) {
                        if (!TextUtils.isEmpty(user.getPassword())) {
                            SharedPreferencesHelper.putUsername(response.body().getUsername());
                            SharedPreferencesHelper.putPassword(user.getPassword());
                        }
                    }

                    // A non-zero coupon status takes the place of the normal next step: 1, 2 and 3
                    // each show their coupon alert. Any other non-zero value shows nothing and
                    // leaves the user on this screen.
                    if (response.body().getCouponCodeStatus() != 0) {
                        if (response.body().getCouponCodeStatus() == 1) {
                            showCouponActiveAlert();
                        } else if (response.body().getCouponCodeStatus() == 2) {
                            showCouponExpiredAlert();
                        } else if (response.body().getCouponCodeStatus() == 3) {
                            showCouponNotExistsAlert();
                        }
                    } else {
                        // Without a coupon, resellers that send mail get the confirmation dialog
                        // first; otherwise the user goes straight to LoginConnectActivity with
                        // fromRegister set, and this screen finishes.
                        if (resellerDTO != null && resellerDTO.isSendMail()) {
                            showEmailConfirmDialog();
                        } else {
                            Intent intent = new Intent(context, LoginConnectActivity.class);
                            intent.putExtra("fromRegister", true);
                            context.startActivity(intent);
                            finish();
                        }
                    }
                    hideRegisterProgress();

                } else {
                    // On an unsuccessful HTTP response, every button that may have been disabled
                    // for the submission is re-enabled so the user can try again.
                    hideRegisterProgress();
                    if (register_button != null) {
                        register_button.setEnabled(true);
                    }
                    if (terms_agree != null) {
                        terms_agree.setEnabled(true);
                    }
                    if (terms_cancel != null) {
                        terms_cancel.setEnabled(true);
                    }

                    try {
                        // Parses the error body into CustomError with the converter of the API
                        // Retrofit instance. Code 622 shows the already-exists alert, 633 and 632
                        // show coupon alerts, and any other code, or any exception while parsing,
                        // shows the generic server error.
                        Converter<ResponseBody, CustomError> errorConverter = AppController.getInstance().getApiInterfaceRetrofit().responseBodyConverter(CustomError.class, new Annotation[0]);
                        CustomError customError = errorConverter.convert(response.errorBody());
                        Logger.log(customError.toString());
                        if (customError.getCode() == 622) {
                            showUserAlreadyExistsAlert();
                        } else if (customError.getCode() == 633) {
                            showCouponExpiredAlert();
                            hideRegisterProgress();
                        } else if (customError.getCode() == 632) {
                            showCouponNotExistsAlert();
                            hideRegisterProgress();
                        } else {
                            showServerErrorAlert();
                        }
                    } catch (Exception e) {
                        showServerErrorAlert();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable t) {
                hideRegisterProgress();
                if (register_button != null) {
                    register_button.setEnabled(true);
                }
                if (terms_agree != null) {
                    terms_agree.setEnabled(true);
                }
                if (terms_cancel != null) {
                    terms_cancel.setEnabled(true);
                }
                showServerErrorAlert();
            }
        });
    }

    /**
     * All alert strings are looked up in the language the user picked in the app rather than the
     * device locale.
     */
    private void showUserAlreadyExistsAlert() {
        String title = LocaleHelper.getStringWithLocaleById(R.string.username_mail_exist_title
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String message = LocaleHelper.getStringWithLocaleById(R.string.username_mail_exist_text
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String ok = LocaleHelper.getStringWithLocaleById(R.string.ok
                , SharedPreferencesHelper.getSelectedLanguage(), this);

        Helper.showAlert(this, title, message, ok);
    }

    /**
     * The positive button gets its own click listener, which replaces the dialog's usual dismiss
     * on click. Pressing OK opens LoginActivity while the dialog and this screen stay open. A null
     * dialog from Helper.showAlert skips the listener.
     */
    private void showCouponExpiredAlert() {
        String title = LocaleHelper.getStringWithLocaleById(R.string.coupon_is_not_active_title
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String message = LocaleHelper.getStringWithLocaleById(R.string.coupon_is_not_active_text
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String ok = LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this);

        AlertDialog alertDialog = Helper.showAlert(this, title, message, ok);

        if (alertDialog != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                }
            });
        }
    }

    /**
     * Same pattern as the expired-coupon alert, but with the not-exists message; OK opens
     * LoginActivity.
     */
    private void showCouponNotExistsAlert() {
        String title = LocaleHelper.getStringWithLocaleById(R.string.coupon_is_not_active_title
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String message = LocaleHelper.getStringWithLocaleById(R.string.coupon_is_not_exist_text
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String ok = LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this);

        AlertDialog alertDialog = Helper.showAlert(this, title, message, ok);

        if (alertDialog != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                }
            });
        }
    }

    /**
     * Uses Helper.showOnlyAlert instead of showAlert; its OK button also opens LoginActivity.
     */
    private void showCouponActiveAlert() {
        String title = LocaleHelper.getStringWithLocaleById(R.string.coupon_is_active_title
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String message = LocaleHelper.getStringWithLocaleById(R.string.coupon_active_social_text
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String ok = LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this);

        AlertDialog alertDialog = Helper.showOnlyAlert(this, title, message, ok);

        if (alertDialog != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                }
            });
        }
    }

    private void showServerErrorAlert() {
        String title = LocaleHelper.getStringWithLocaleById(R.string.server_error
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String message = LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String ok = LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this);

        Helper.showAlert(RegisterActivity.this, title, message, ok);
    }

    /**
     * OK on the non-cancelable confirmation dialog is the only way on. It opens
     * LoginConnectActivity with fromRegister set and finishes this screen, which matches the path
     * taken when no mail is sent.
     */
    private void showEmailConfirmDialog() {

        AlertDialog alertDialog = getAlertDialogForEmailConfirmation();
        if (alertDialog != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                Intent intent = new Intent(this, LoginConnectActivity.class);
                intent.putExtra("fromRegister", true);
                startActivity(intent);
                finish();
            });
        }
    }

    /**
     * Returns true when the reseller has terms text and the overlay is now visible, which tells
     * registerUser to stop. It returns false when there is no terms text, so registration
     * continues at once. The keyboard is hidden first so it does not cover the overlay.
     */
    private boolean showTerms(RegisterUser user, ResellerDTO resellerDTO) {
        View view = getCurrentFocus();
        if (view != null) {
            Helper.hideKeyboard(this, view);
        }
        TextView termsText = findViewById(R.id.terms_text);
        terms_webview = findViewById(R.id.terms_webview);
        terms_webview.getSettings().setJavaScriptEnabled(true);

        part_terms = findViewById(R.id.part_terms);
        terms_wrapper = findViewById(R.id.terms_wrapper);

        if (resellerDTO.getInfo() != null && resellerDTO.getInfo().getTermsAndConditionsText() != null) {

            // Helper.setTermsTextWithLinks receives the web view along with the text, and the
            // LinkMovementMethod makes the links in the resulting text respond to taps.
            termsText.setText(Helper.setTermsTextWithLinks(resellerDTO.getInfo().getTermsAndConditionsText(), terms_webview));
            termsText.setMovementMethod(LinkMovementMethod.getInstance());

            part_terms.setVisibility(View.VISIBLE);
            terms_wrapper.setVisibility(View.VISIBLE);

            terms_agree = findViewById(R.id.terms_agree);
            terms_cancel = findViewById(R.id.terms_cancel);

            // Agree disables both overlay buttons before sending, so a second tap cannot start
            // another request; the response handlers enable them again on failure.
            terms_agree.setOnClickListener(v -> {
                terms_agree.setEnabled(false);
                terms_cancel.setEnabled(false);
                registerUser(RegisterActivity.this, user, true);
            });

            // Cancel only hides the overlay; the user object captured here is dropped, and the
            // next submission builds a new one.
            terms_cancel.setOnClickListener(v -> {
                part_terms.setVisibility(View.GONE);
                terms_wrapper.setVisibility(View.GONE);
            });
            return true;
        }
        return false;
    }

    /**
     * Shows the birth date dialog and reads the picker when the dialog is dismissed. birthDate is
     * assigned before the range check. A date later than the current time minus one day raises the
     * error alert; otherwise the field shows the date formatted by DateTimeParser.
     */
    public void showDatePickerDialog(View v) {
        final AlertDialog alert = Helper.showDateOfBirthDialog(this);
        alert.setOnDismissListener(dialogInterface -> {
            if (register_birth_date != null) {
                DatePicker datePicker = alert.findViewById(R.id.register_birth_date_picker);
                // The cutoff is the current moment minus one day, so a date picked for today falls
                // after it and is rejected.
                Calendar todayLessOneDay = Calendar.getInstance();
                todayLessOneDay.add(Calendar.YEAR, 0);
                todayLessOneDay.add(Calendar.DAY_OF_MONTH, -1);
                Date todayLessOneDayDate = todayLessOneDay.getTime();

                birthDate = Helper.getDateFromDatePicker(datePicker);
                if (birthDate > todayLessOneDayDate.getTime()) {
                    register_birth_date.setError(getString(R.string.invalid_value));
                    Helper.showAlert(this, LocaleHelper.getStringWithLocaleById(R.string.invalid_value
                                    , SharedPreferencesHelper.getSelectedLanguage(), this),
                            LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_birthdate, SharedPreferencesHelper.getSelectedLanguage(), this),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));

                } else {
                    register_birth_date.setError(null);
                    register_birth_date.setText(DateTimeParser.parseStartTimeyyyyMMdd(birthDate));
                }
            }
        });
    }

    /**
     * Back closes layers from the top down: first the terms web view, then the terms overlay
     * (re-enabling the register button), and only then does it leave for LoginConnectActivity and
     * finish this screen.
     */
    @Override
    public void onBackPressed() {
        if (terms_webview != null && terms_webview.getVisibility() == View.VISIBLE) {
            terms_webview.setVisibility(View.GONE);
        } else if (terms_wrapper != null && terms_wrapper.getVisibility() == View.VISIBLE) {
            part_terms.setVisibility(View.GONE);
            terms_wrapper.setVisibility(View.GONE);
            register_button.setEnabled(true);
        } else {
            Intent intent = new Intent(this, LoginConnectActivity.class);
            startActivity(intent);
            finish();
        }
    }

    // region ADS
    @Override
    public void onAdReceived(Campaign campaign) {
        if (campaign != null && campaign.hasInsideAds()) {
            showAd(campaign);
        }
    }

    @Override
    public void onCampaignRequestUnsupported() {
        // do nothing
    }

    /**
     * Logs the request for the primary ad, destroys any previous player so two players never run
     * together, attaches a fresh web view listener for this campaign and starts it.
     */
    public void showAd(Campaign campaign) {
        sendSegmentAdRequested(campaign.getPrimaryAd());
        CampaignAnalytics.sendRequestCampaign("Register", campaign.getPrimaryAd());
        mCampaignView.destroyAdPlayer();
        mCampaignView.addWebViewListener(new WebViewAdInterface(campaign, this));
        mCampaignView.showAd(campaign);
    }

    /**
     * The ad view is shown on the UI thread because the VAST callback may arrive on another
     * thread; an impression is recorded for the primary ad id.
     */
    @Override
    public void onVastAdStarted(Campaign campaign) {
        runOnUiThread(() -> mCampaignView.show());
        sendSegmentAdDisplayed(campaign.getPrimaryAd());
        RetrofitTasks.putInsideAdImpression(campaign.getPrimaryAd().getId());
    }

    @Override
    public void onVastAdCompleted(Campaign campaign) {
        closeAdLayout();
        destroyAdPlayer();
    }

    @Override
    public void onVastAdClicked(Campaign campaign) {
        sendSegmentAdLearnMore(campaign.getPrimaryAd());
    }

    /**
     * Fallback chain on a VAST error. With more than one inside ad, the failed one is shifted out
     * and the campaign is shown again. For example, three ads become two and the second one plays.
     * With a single ad, a medium rectangle is prepared from the primary ad after the shift, but
     * only if the rectangle manager supports it.
     */
    @Override
    public void onVastAdError(Campaign campaign, String errorMessage) {
        sendSegmentAdFailed(campaign.getPrimaryAd(), errorMessage);
        GoogleAdsManager rectangleManager = GoogleAdsManager.getRectangleManager();
        if (campaign.getInsideAds().size() > 1) {
            campaign.shiftPriorityAd();
            showAd(campaign);
        } else {
            campaign.shiftPriorityAd();
            if (rectangleManager.isSupported()) {
                mCampaignView.prepareRectangleMediumAd(new Campaign(campaign.getPrimaryAd(), null));
            }
        }
    }

    @Override
    public void onVastAdSkipped(Campaign campaign) {
        closeAdLayout();
        destroyAdPlayer();
    }

    @Override
    public void onVastAdVolumeChanged(Campaign campaign, int percentage) {
        // do nothing
    }

    /**
     * Saves the ad player's state with the activity state, so an ad can resume after the activity
     * is recreated. Restoring below reads it back only if a player exists.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCampaignView.getAdPlayerView() != null) {
            mCampaignView.getAdPlayerView().saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mCampaignView.getAdPlayerView() != null) {
            mCampaignView.getAdPlayerView().restoreState(savedInstanceState);
        }
    }

    /**
     * The rectangle ad makes both the campaign view and its wrapper visible; the work runs on the
     * UI thread because the callback may come from elsewhere.
     */
    @Override
    public void onRectangleAdLoaded(Campaign campaign) {
        runOnUiThread(() -> {
            mCampaignView.setVisibility(View.VISIBLE);
            register_ads_wrapper.setVisibility(View.VISIBLE);
            mCampaignView.show();
            mCampaignView.getAdPlayerView().setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onRectangleAdOpened(Campaign campaign) {
        // do nothing
    }

    @Override
    public void onRectangleAdClicked(Campaign campaign) {
        // do nothing
    }

    /**
     * Failed, closed and expired rectangle ads all just tear down the player.
     */
    @Override
    public void onRectangleAdFailedToLoad(Campaign campaign, LoadAdError error) {
        destroyAdPlayer();
    }

    @Override
    public void onRectangleAdClosed(Campaign campaign) {
        destroyAdPlayer();
    }

    @Override
    public void onRectangleAdExpired(Campaign campaign) {
        destroyAdPlayer();
    }

    /**
     * Every ad teardown path in this screen goes through here to the campaign view.
     */
    private void destroyAdPlayer() {
        mCampaignView.destroyAdPlayer();
    }

    /**
     * Shows the ad view on the UI thread, then records the impression and the displayed event for
     * the primary ad.
     */
    @Override
    public void onLocalAdStart(Campaign ad) {
        runOnUiThread(() -> {
            mCampaignView.setVisibility(View.VISIBLE);
            mCampaignView.getAdPlayerView().setVisibility(View.VISIBLE);
        });
        RetrofitTasks.putInsideAdImpression(ad.getPrimaryAd().getId());
        sendSegmentAdDisplayed(ad.getPrimaryAd());
    }

    /**
     * Stops the failing web view. With more than one ad it retries with the next one, as in the
     * VAST case; with only one left it collapses the ad area.
     */
    @Override
    public void onLocalAdError(Campaign campaign) {
        sendSegmentAdFailed(campaign.getPrimaryAd(), null);
        mCampaignView.getAdPlayerView().stopLoading();
        if (campaign.getInsideAds().size() > 1) {
            campaign.shiftPriorityAd();
            showAd(campaign);
        } else {
            closeAdLayout();
        }
    }

    @Override
    public void onLocalAdStop(Campaign campaign) {
        closeAdLayout();
    }

    /**
     * Opens the ad's learn-more url in WebViewActivity after logging the click.
     */
    @Override
    public void onLocalAdClickLearnMore(Campaign campaign, String url) {
        sendSegmentAdLearnMore(campaign.getPrimaryAd());
        startActivity(WebViewActivity.createIntent(this, url));
    }

    @Override
    public void onLocalAdSound(Campaign campaign, boolean isMuted) {
        // do nothing
    }

    /**
     * Collapses the ad area by handing all layout weight to the form: weight 5 with height 0 for
     * the form and weight 0 for the ads. This relies on both wrappers sitting in a LinearLayout,
     * and the player is destroyed in the same UI-thread task.
     */
    public void closeAdLayout() {
        runOnUiThread(() -> {
            if (register_form_wrapper != null && register_ads_wrapper != null) {
                register_form_wrapper.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 5));
                register_ads_wrapper.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
            }
            destroyAdPlayer();
        });
    }

    /**
     * The four helpers below send the same segment ad event with a different action name, all
     * tagged with the "register" placement.
     */
    private void sendSegmentAdLearnMore(InsideAd ad) {
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(ad, " Learn More", null,
                "register");
    }

    private void sendSegmentAdDisplayed(InsideAd ad) {
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(ad, "Ad Displayed", null,
                "register");
    }

    private void sendSegmentAdRequested(InsideAd ad) {
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(ad, "Ad Requested", null,
                "register");
    }

    private void sendSegmentAdFailed(InsideAd ad, String message) {
        new FirebaseAnalyticsBundleBuilder().sendSegmentAdEvent(ad, "Ad Failed", message,
                "register");
    }
    // region ADS end

    private AlertDialog getAlertDialogForEmailConfirmation() {
        // The dialog is made non-cancelable, so back or an outside tap cannot close it and the
        // user has to press the button that showEmailConfirmDialog wires up.
        String title = LocaleHelper.getStringWithLocaleById(R.string.account_created
                , SharedPreferencesHelper.getSelectedLanguage(), this);
        String ok = LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this);
        AlertDialog alert = Helper.showDialogWithCenteredMessage(this, title, ok);
        alert.setCancelable(false);
        return alert;
    }

}
