/*
 * inflate creates the layout and hands its root to bind. bind looks up the five views in order and
 * either returns an instance holding them or throws, naming the first view not found. getRoot
 * returns that RelativeLayout root.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.LollipopFixedWebView;

/**
 * Holds the views of R.layout.part_terms_and_conditions. All five are required, so no field is
 * null.
 */
public final class PartTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button termsAgree;

  @NonNull
  public final Button termsCancel;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final LollipopFixedWebView termsWebview;

  @NonNull
  public final LinearLayout termsWrapper;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private PartTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button termsAgree, @NonNull Button termsCancel, @NonNull TextView termsText,
      @NonNull LollipopFixedWebView termsWebview, @NonNull LinearLayout termsWrapper) {
    this.rootView = rootView;
    this.termsAgree = termsAgree;
    this.termsCancel = termsCancel;
    this.termsText = termsText;
    this.termsWebview = termsWebview;
    this.termsWrapper = termsWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned root is the layout
    // itself; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.part_terms_and_conditions, parent, false);
    // parent must be non-null when attachToParent is true, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout root; any other type throws ClassCastException at the cast.
   */
  @NonNull
  public static PartTermsAndConditionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // id is assigned before every lookup, which lets the code after the block name the view that
    // failed.
    missingId: {
      id = R.id.terms_agree;
      Button termsAgree = rootView.findViewById(id);
      if (termsAgree == null) {
        break missingId;
      }

      id = R.id.terms_cancel;
      Button termsCancel = rootView.findViewById(id);
      if (termsCancel == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.terms_webview;
      LollipopFixedWebView termsWebview = rootView.findViewById(id);
      if (termsWebview == null) {
        break missingId;
      }

      id = R.id.terms_wrapper;
      LinearLayout termsWrapper = rootView.findViewById(id);
      if (termsWrapper == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new PartTermsAndConditionsBinding((RelativeLayout) rootView, termsAgree, termsCancel,
          termsText, termsWebview, termsWrapper);
    }
    // id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message names the exact view,
    // for example one ending in id/terms_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
