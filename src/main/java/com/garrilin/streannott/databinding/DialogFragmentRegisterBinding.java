/*
 * Wraps the register dialog layout, a LinearLayout root holding one button and one text view. bind
 * finds both views by id and throws, naming the first one absent.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class DialogFragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogRegisterBtn;

  @NonNull
  public final TextView dialogRegisterTv;

  private DialogFragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogRegisterBtn, @NonNull TextView dialogRegisterTv) {
    this.rootView = rootView;
    this.dialogRegisterBtn = dialogRegisterBtn;
    this.dialogRegisterTv = dialogRegisterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root, not the parent, reaches bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // If the button is missing, id still holds R.id.dialog_register_btn, and the text view is
    // never looked up.
    missingId: {
      id = R.id.dialog_register_btn;
      Button dialogRegisterBtn = rootView.findViewById(id);
      if (dialogRegisterBtn == null) {
        break missingId;
      }

      id = R.id.dialog_register_tv;
      TextView dialogRegisterTv = rootView.findViewById(id);
      if (dialogRegisterTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFragmentRegisterBinding((LinearLayout) rootView, dialogRegisterBtn,
          dialogRegisterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
