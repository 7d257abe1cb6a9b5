/*
 * Validates the form's fields in a fixed order and stops at the first bad one, marking it inline
 * and showing a localised alert. Connectivity is checked only after all fields pass. On success it
 * builds a RegisterUser and hands it to the hosting activity through RegisterEuropaCallback.
 * Fields the form doesn't ask for are sent as empty strings, zeros, a gender of -1, an empty
 * sports list and an empty answer map.
 */
package com.garrilin.streannott.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.LowercaseInputFilter;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The new style registration form: name, e-mail, password and a coupon code. The hosting activity
 * registers the user.
 */
public class RegisterNewFragment extends Fragment {

    /**
     * Implemented by the host activity. registerUser casts requireActivity() to this type, so a
     * host without it throws ClassCastException on submit.
     */
    public interface RegisterEuropaCallback {
        void registerUser(Context context, RegisterUser user, boolean areTermsAccepted);
    }

    private EditText register_new_firstname;
    private EditText register_new_lastname;
    private EditText register_new_email;
    private EditText register_new_password;
    private EditText register_new_coupon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_new, container, false);
        register_new_firstname = view.findViewById(R.id.register_new_firstname);
        register_new_lastname = view.findViewById(R.id.register_new_lastname);
        register_new_email = view.findViewById(R.id.register_new_email);
        register_new_password = view.findViewById(R.id.register_new_password);
        register_new_coupon = view.findViewById(R.id.register_new_coupon);
        // Lower-cases as the user types, so the address shown matches the one that is sent.
        register_new_email.setFilters(new LowercaseInputFilter[]{new LowercaseInputFilter()});
        // Each tap runs the full validation in registerUser.
        view.findViewById(R.id.register_new_button).setOnClickListener(v -> registerUser());
        return view;
    }

    private void registerUser() {
        Context context = requireContext();
        // Trimmed and lower-cased with the default locale; this is both the value validated and
        // the value sent.
        String email = register_new_email.getText().toString().trim().toLowerCase();
        // Checks run top to bottom and stop at the first failure, so only one field is flagged per
        // tap. Example: with an empty last name and a bad e-mail, only the last name is flagged.
        if (register_new_firstname.getText().toString().trim().length() == 0) {
            showInvalidValue(register_new_firstname, R.string.invalid_value_for_firstname);
        } else if (register_new_lastname.getText().toString().trim().length() == 0) {
            showInvalidValue(register_new_lastname, R.string.invalid_value_for_lastname);
        } else if (!Helper.isValidEmail(email)) {
            showInvalidValue(register_new_email, R.string.invalid_value_for_email);
        } else if (register_new_password.getText().toString().trim().length() < 6) {
            showInvalidValue(register_new_password, R.string.invalid_value_for_password);
        } else if (ConnectionHelper.isConnectedToInternet(context)) {
            List<String> emails = new ArrayList<>();
            emails.add(email);
            // Arguments are positional. Names and password go in untrimmed and the coupon trimmed;
            // the remaining literals fill fields this form doesn't ask for. The terms flag is
            // passed as false.
            RegisterUser user = new RegisterUser(email, register_new_password.getText().toString(),
                    register_new_firstname.getText().toString(), register_new_lastname.getText().toString(),
                    0, "", "", "", -1, "", "", emails, "YOUR_RESELLER_ID", 0, "",
                    Collections.emptyList(), register_new_coupon.getText().toString().trim(), new HashMap<>());
            ((RegisterEuropaCallback) requireActivity()).registerUser(context, user, false);
        } else {
            // When offline, only a network alert appears, and the typed values stay in the fields.
            ConnectionHelper.showNetworkProblemDialog(context);
        }
    }

    /**
     * The inline error uses the fragment's own resources. The alert uses the language stored in
     * preferences, or the context's language when none is stored.
     */
    private void showInvalidValue(EditText field, int messageId) {
        Context context = requireContext();
        String language = SharedPreferencesHelper.getSelectedLanguage();
        field.setError(getString(R.string.invalid_value));
        Helper.showAlert(context, LocaleHelper.getStringWithLocaleById(R.string.invalid_value, language, context),
                LocaleHelper.getStringWithLocaleById(messageId, language, context),
                LocaleHelper.getStringWithLocaleById(R.string.ok, language, context));
    }
}
