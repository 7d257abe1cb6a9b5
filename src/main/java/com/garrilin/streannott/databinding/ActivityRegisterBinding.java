/*
 * Holds typed references to the views of the registration layout so callers reach them through
 * fields instead of repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind, or a caller hands an already inflated root straight to bind. bind looks up each
 * view by id, stops at the first required one that is absent, and otherwise passes all of them to
 * the private constructor. Two fields may be null because their lookups are never checked; every
 * other field is non-null once an instance exists. The nested terms section is wrapped in its own
 * binding object rather than stored as a raw view.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.CampaignView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout additionalWrapper;

  @NonNull
  public final CampaignView campaignView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Button datePickBtn;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * May be null: bind fetches it without an id check, so a layout that lacks this view still
   * binds, and callers must test it before use.
   */
  @Nullable
  public final LinearLayout loginWrapper;

  @NonNull
  public final RadioButton male;

  /**
   * Not the included view itself but a binding built over it by
   * PartTermsAndConditionsBinding.bind, so the section's children are reached through that
   * object's fields.
   */
  @NonNull
  public final PartTermsAndConditionsBinding partTerms;

  /**
   * Nullable for the same reason as loginWrapper: its lookup is never checked, so this radio
   * button may be absent from the inflated layout.
   */
  @Nullable
  public final RadioButton preferNotToSay;

  @NonNull
  public final EditText registerAddress;

  @NonNull
  public final RelativeLayout registerAdsWrapper;

  @NonNull
  public final EditText registerBirthDate;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText registerCity;

  @NonNull
  public final FrameLayout registerContainer;

  @NonNull
  public final Spinner registerCountry;

  @NonNull
  public final TextView registerDateBirthText;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerEmailRetype;

  @NonNull
  public final EditText registerFirstname;

  @NonNull
  public final ScrollView registerFormWrapper;

  @NonNull
  public final TextView registerGenderText;

  @NonNull
  public final EditText registerLastname;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final Spinner registerSport;

  @NonNull
  public final EditText registerState;

  @NonNull
  public final EditText registerZip;

  /**
   * Only bind calls this, after every required lookup has succeeded. It just stores each
   * reference, so the non-null guarantees come from bind, not from here.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout additionalWrapper, @NonNull CampaignView campaignView,
      @NonNull EditText confirmPassword, @NonNull Button datePickBtn, @NonNull RadioButton female,
      @NonNull RadioGroup genderRadioGroup, @Nullable LinearLayout loginWrapper,
      @NonNull RadioButton male, @NonNull PartTermsAndConditionsBinding partTerms,
      @Nullable RadioButton preferNotToSay, @NonNull EditText registerAddress,
      @NonNull RelativeLayout registerAdsWrapper, @NonNull EditText registerBirthDate,
      @NonNull Button registerButton, @NonNull EditText registerCity,
      @NonNull FrameLayout registerContainer, @NonNull Spinner registerCountry,
      @NonNull TextView registerDateBirthText, @NonNull EditText registerEmail,
      @NonNull EditText registerEmailRetype, @NonNull EditText registerFirstname,
      @NonNull ScrollView registerFormWrapper, @NonNull TextView registerGenderText,
      @NonNull EditText registerLastname, @NonNull EditText registerPassword,
      @NonNull EditText registerPhone, @NonNull Spinner registerSport,
      @NonNull EditText registerState, @NonNull EditText registerZip) {
    this.rootView = rootView;
    this.additionalWrapper = additionalWrapper;
    this.campaignView = campaignView;
    this.confirmPassword = confirmPassword;
    this.datePickBtn = datePickBtn;
    this.female = female;
    this.genderRadioGroup = genderRadioGroup;
    this.loginWrapper = loginWrapper;
    this.male = male;
    this.partTerms = partTerms;
    this.preferNotToSay = preferNotToSay;
    this.registerAddress = registerAddress;
    this.registerAdsWrapper = registerAdsWrapper;
    this.registerBirthDate = registerBirthDate;
    this.registerButton = registerButton;
    this.registerCity = registerCity;
    this.registerContainer = registerContainer;
    this.registerCountry = registerCountry;
    this.registerDateBirthText = registerDateBirthText;
    this.registerEmail = registerEmail;
    this.registerEmailRetype = registerEmailRetype;
    this.registerFirstname = registerFirstname;
    this.registerFormWrapper = registerFormWrapper;
    this.registerGenderText = registerGenderText;
    this.registerLastname = registerLastname;
    this.registerPassword = registerPassword;
    this.registerPhone = registerPhone;
    this.registerSport = registerSport;
    this.registerState = registerState;
    this.registerZip = registerZip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that was given to bind, not a re-inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, so the returned root
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params. Attaching is done by hand below so that bind always receives the layout's own root,
    // not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. The lookups run in field order, so when
   * several required views are absent, the one reported is the first in that order. A view whose
   * class differs from the declared variable fails with ClassCastException on assignment, not with
   * the missing-view error.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // The labelled block lets each failed check skip straight to the error code after it, with id
    // still naming the failing lookup. The block's only normal exit is the return, so reaching the
    // code after it means a view was missing.
    missingId: {
      id = R.id.additional_wrapper;
      LinearLayout additionalWrapper = rootView.findViewById(id);
      if (additionalWrapper == null) {
        break missingId;
      }

      id = R.id.campaignView;
      CampaignView campaignView = rootView.findViewById(id);
      if (campaignView == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.date_pick_btn;
      Button datePickBtn = rootView.findViewById(id);
      if (datePickBtn == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and null is accepted, so an absent login wrapper never
      // triggers the error.
      LinearLayout loginWrapper = rootView.findViewById(R.id.login_wrapper);

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.part_terms;
      View partTerms = rootView.findViewById(id);
      if (partTerms == null) {
        break missingId;
      }
      // The included section's root is handed to its own binding class, which does the lookups for
      // the section's children.
      PartTermsAndConditionsBinding binding_partTerms = PartTermsAndConditionsBinding.bind(partTerms);

      // Also optional; a null radio button is passed through to the constructor unchanged.
      RadioButton preferNotToSay = rootView.findViewById(R.id.prefer_not_to_say);

      id = R.id.register_address;
      EditText registerAddress = rootView.findViewById(id);
      if (registerAddress == null) {
        break missingId;
      }

      id = R.id.register_ads_wrapper;
      RelativeLayout registerAdsWrapper = rootView.findViewById(id);
      if (registerAdsWrapper == null) {
        break missingId;
      }

      id = R.id.register_birth_date;
      EditText registerBirthDate = rootView.findViewById(id);
      if (registerBirthDate == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_city;
      EditText registerCity = rootView.findViewById(id);
      if (registerCity == null) {
        break missingId;
      }

      id = R.id.registerContainer;
      FrameLayout registerContainer = rootView.findViewById(id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.register_country;
      Spinner registerCountry = rootView.findViewById(id);
      if (registerCountry == null) {
        break missingId;
      }

      id = R.id.register_date_birth_text;
      TextView registerDateBirthText = rootView.findViewById(id);
      if (registerDateBirthText == null) {
        break missingId;
      }

      id = R.id.register_email;
      EditText registerEmail = rootView.findViewById(id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_email_retype;
      EditText registerEmailRetype = rootView.findViewById(id);
      if (registerEmailRetype == null) {
        break missingId;
      }

      id = R.id.register_firstname;
      EditText registerFirstname = rootView.findViewById(id);
      if (registerFirstname == null) {
        break missingId;
      }

      id = R.id.register_form_wrapper;
      ScrollView registerFormWrapper = rootView.findViewById(id);
      if (registerFormWrapper == null) {
        break missingId;
      }

      id = R.id.register_gender_text;
      TextView registerGenderText = rootView.findViewById(id);
      if (registerGenderText == null) {
        break missingId;
      }

      id = R.id.register_lastname;
      EditText registerLastname = rootView.findViewById(id);
      if (registerLastname == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = rootView.findViewById(id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = rootView.findViewById(id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_sport;
      Spinner registerSport = rootView.findViewById(id);
      if (registerSport == null) {
        break missingId;
      }

      id = R.id.register_state;
      EditText registerState = rootView.findViewById(id);
      if (registerState == null) {
        break missingId;
      }

      id = R.id.register_zip;
      EditText registerZip = rootView.findViewById(id);
      if (registerZip == null) {
        break missingId;
      }

      // Every required reference is non-null here. The cast throws ClassCastException if bind was
      // given a root that is not a FrameLayout.
      return new ActivityRegisterBinding((FrameLayout) rootView, additionalWrapper, campaignView,
          confirmPassword, datePickBtn, female, genderRadioGroup, loginWrapper, male,
          binding_partTerms, preferNotToSay, registerAddress, registerAdsWrapper, registerBirthDate,
          registerButton, registerCity, registerContainer, registerCountry, registerDateBirthText,
          registerEmail, registerEmailRetype, registerFirstname, registerFormWrapper,
          registerGenderText, registerLastname, registerPassword, registerPhone, registerSport,
          registerState, registerZip);
    }
    // Turns the numeric id held at the failing check into its full resource name. For example, if
    // every view before register_email was found but it was not, id is R.id.register_email, and
    // the message ends with a name such as com.garrilin.streannott:id/register_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails at bind time
    // rather than later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
