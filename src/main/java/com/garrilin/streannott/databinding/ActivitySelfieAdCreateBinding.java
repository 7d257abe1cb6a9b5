/*
 * Gives typed access to the views of the selfie ad creation layout, from the camera preview and
 * recording controls to the brand list and the video playback area. The inflate overloads create
 * the layout and pass its root to bind. bind looks up each view by id and either builds an
 * instance through the private constructor or throws, naming the first view not found. Every field
 * here is checked, so an existing instance never holds a null view reference. The root itself is
 * kept private and returned by getRoot.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ActivitySelfieAdCreateBinding implements ViewBinding {
  /**
   * Held as the RelativeLayout root. bind casts whatever root it is given to this class, so a root
   * of another type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final FrameLayout selfieAdCreateProgress;

  @NonNull
  public final LinearLayout selfieAdsButtonsWrapper;

  @NonNull
  public final TextView selfieAdsHelpMessage;

  @NonNull
  public final TextView selfieAdsSelectText;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class for this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView selfieBrandsRecyclerView;

  @NonNull
  public final LinearLayout selfieBrandsRecyclerViewWrapper;

  @NonNull
  public final RelativeLayout selfieCameraWrapper;

  @NonNull
  public final ImageView selfieChoosenBrand;

  @NonNull
  public final TextView selfieLibraryButton;

  @NonNull
  public final TextView selfieLocationTextview;

  @NonNull
  public final RelativeLayout selfieMainWrapper;

  @NonNull
  public final ImageView selfieMenu;

  @NonNull
  public final TextView selfieNameTextview;

  @NonNull
  public final ImageView selfieRecordButton;

  @NonNull
  public final ImageView selfieRecordIcon;

  @NonNull
  public final LinearLayout selfieRecordIconWrapper;

  @NonNull
  public final LinearLayout selfieStartRecordingCountdown;

  @NonNull
  public final TextView selfieStartRecordingCountdownStartingIn;

  @NonNull
  public final TextView selfieStartRecordingCountdownTextview;

  @NonNull
  public final LinearLayout selfieTextsWrapper;

  @NonNull
  public final Spinner selfieTimesSpinner;

  @NonNull
  public final RelativeLayout selfieTopWrapper;

  @NonNull
  public final LinearLayout selfieWatchVideoCompleteWrapperButtons;

  /**
   * Held as a VideoView; like every field here, it is non-null once the binding exists, because
   * bind checks it before construction.
   */
  @NonNull
  public final VideoView selfieWatchVideoPlayer;

  @NonNull
  public final RelativeLayout selfieWatchVideoWrappper;

  /**
   * Called only from bind once every lookup has returned a view. It stores the references by
   * parameter position, so a reordered argument list would swap same-typed fields such as the
   * TextViews without any error.
   */
  private ActivitySelfieAdCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull FrameLayout selfieAdCreateProgress,
      @NonNull LinearLayout selfieAdsButtonsWrapper, @NonNull TextView selfieAdsHelpMessage,
      @NonNull TextView selfieAdsSelectText, @NonNull RecyclerView selfieBrandsRecyclerView,
      @NonNull LinearLayout selfieBrandsRecyclerViewWrapper,
      @NonNull RelativeLayout selfieCameraWrapper, @NonNull ImageView selfieChoosenBrand,
      @NonNull TextView selfieLibraryButton, @NonNull TextView selfieLocationTextview,
      @NonNull RelativeLayout selfieMainWrapper, @NonNull ImageView selfieMenu,
      @NonNull TextView selfieNameTextview, @NonNull ImageView selfieRecordButton,
      @NonNull ImageView selfieRecordIcon, @NonNull LinearLayout selfieRecordIconWrapper,
      @NonNull LinearLayout selfieStartRecordingCountdown,
      @NonNull TextView selfieStartRecordingCountdownStartingIn,
      @NonNull TextView selfieStartRecordingCountdownTextview,
      @NonNull LinearLayout selfieTextsWrapper, @NonNull Spinner selfieTimesSpinner,
      @NonNull RelativeLayout selfieTopWrapper,
      @NonNull LinearLayout selfieWatchVideoCompleteWrapperButtons,
      @NonNull VideoView selfieWatchVideoPlayer, @NonNull RelativeLayout selfieWatchVideoWrappper) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.selfieAdCreateProgress = selfieAdCreateProgress;
    this.selfieAdsButtonsWrapper = selfieAdsButtonsWrapper;
    this.selfieAdsHelpMessage = selfieAdsHelpMessage;
    this.selfieAdsSelectText = selfieAdsSelectText;
    this.selfieBrandsRecyclerView = selfieBrandsRecyclerView;
    this.selfieBrandsRecyclerViewWrapper = selfieBrandsRecyclerViewWrapper;
    this.selfieCameraWrapper = selfieCameraWrapper;
    this.selfieChoosenBrand = selfieChoosenBrand;
    this.selfieLibraryButton = selfieLibraryButton;
    this.selfieLocationTextview = selfieLocationTextview;
    this.selfieMainWrapper = selfieMainWrapper;
    this.selfieMenu = selfieMenu;
    this.selfieNameTextview = selfieNameTextview;
    this.selfieRecordButton = selfieRecordButton;
    this.selfieRecordIcon = selfieRecordIcon;
    this.selfieRecordIconWrapper = selfieRecordIconWrapper;
    this.selfieStartRecordingCountdown = selfieStartRecordingCountdown;
    this.selfieStartRecordingCountdownStartingIn = selfieStartRecordingCountdownStartingIn;
    this.selfieStartRecordingCountdownTextview = selfieStartRecordingCountdownTextview;
    this.selfieTextsWrapper = selfieTextsWrapper;
    this.selfieTimesSpinner = selfieTimesSpinner;
    this.selfieTopWrapper = selfieTopWrapper;
    this.selfieWatchVideoCompleteWrapperButtons = selfieWatchVideoCompleteWrapperButtons;
    this.selfieWatchVideoPlayer = selfieWatchVideoPlayer;
    this.selfieWatchVideoWrappper = selfieWatchVideoWrappper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind received, the same object on each call.
    return rootView;
  }

  @NonNull
  public static ActivitySelfieAdCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieAdCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's own RelativeLayout root rather
    // than the parent. Attaching happens afterwards, which keeps the cast in bind valid either
    // way.
    View root = inflater.inflate(R.layout.activity_selfie_ad_create, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from camera_preview down to selfie_watch_video_wrappper. If several views are
   * absent, only the earliest is reported; once it is restored, binding again reveals the next.
   */
  @NonNull
  public static ActivitySelfieAdCreateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, reported below.
    int id;
    // A break from any check lands after the block with id still set to the failing lookup; the
    // return at the end of the block is the only other way out.
    missingId: {
      id = R.id.camera_preview;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type on assignment. An id attached to a view of another class therefore throws
      // ClassCastException rather than the missing-view error.
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.selfieAdCreateProgress;
      FrameLayout selfieAdCreateProgress = rootView.findViewById(id);
      if (selfieAdCreateProgress == null) {
        break missingId;
      }

      id = R.id.selfie_ads_buttons_wrapper;
      LinearLayout selfieAdsButtonsWrapper = rootView.findViewById(id);
      if (selfieAdsButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_ads_help_message;
      TextView selfieAdsHelpMessage = rootView.findViewById(id);
      if (selfieAdsHelpMessage == null) {
        break missingId;
      }

      id = R.id.selfie_ads_select_text;
      TextView selfieAdsSelectText = rootView.findViewById(id);
      if (selfieAdsSelectText == null) {
        break missingId;
      }

      id = R.id.selfie_brands_recycler_view;
      RecyclerView selfieBrandsRecyclerView = rootView.findViewById(id);
      if (selfieBrandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selfie_brands_recycler_view_wrapper;
      LinearLayout selfieBrandsRecyclerViewWrapper = rootView.findViewById(id);
      if (selfieBrandsRecyclerViewWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_camera_wrapper;
      RelativeLayout selfieCameraWrapper = rootView.findViewById(id);
      if (selfieCameraWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_choosen_brand;
      ImageView selfieChoosenBrand = rootView.findViewById(id);
      if (selfieChoosenBrand == null) {
        break missingId;
      }

      id = R.id.selfie_library_button;
      TextView selfieLibraryButton = rootView.findViewById(id);
      if (selfieLibraryButton == null) {
        break missingId;
      }

      id = R.id.selfie_location_textview;
      TextView selfieLocationTextview = rootView.findViewById(id);
      if (selfieLocationTextview == null) {
        break missingId;
      }

      id = R.id.selfie_main_wrapper;
      RelativeLayout selfieMainWrapper = rootView.findViewById(id);
      if (selfieMainWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_menu;
      ImageView selfieMenu = rootView.findViewById(id);
      if (selfieMenu == null) {
        break missingId;
      }

      id = R.id.selfie_name_textview;
      TextView selfieNameTextview = rootView.findViewById(id);
      if (selfieNameTextview == null) {
        break missingId;
      }

      id = R.id.selfie_record_button;
      ImageView selfieRecordButton = rootView.findViewById(id);
      if (selfieRecordButton == null) {
        break missingId;
      }

      id = R.id.selfie_record_icon;
      ImageView selfieRecordIcon = rootView.findViewById(id);
      if (selfieRecordIcon == null) {
        break missingId;
      }

      id = R.id.selfie_record_icon_wrapper;
      LinearLayout selfieRecordIconWrapper = rootView.findViewById(id);
      if (selfieRecordIconWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_start_recording_countdown;
      LinearLayout selfieStartRecordingCountdown = rootView.findViewById(id);
      if (selfieStartRecordingCountdown == null) {
        break missingId;
      }

      id = R.id.selfie_start_recording_countdown_starting_in;
      TextView selfieStartRecordingCountdownStartingIn = rootView.findViewById(id);
      if (selfieStartRecordingCountdownStartingIn == null) {
        break missingId;
      }

      id = R.id.selfie_start_recording_countdown_textview;
      TextView selfieStartRecordingCountdownTextview = rootView.findViewById(id);
      if (selfieStartRecordingCountdownTextview == null) {
        break missingId;
      }

      id = R.id.selfie_texts_wrapper;
      LinearLayout selfieTextsWrapper = rootView.findViewById(id);
      if (selfieTextsWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_times_spinner;
      Spinner selfieTimesSpinner = rootView.findViewById(id);
      if (selfieTimesSpinner == null) {
        break missingId;
      }

      id = R.id.selfie_top_wrapper;
      RelativeLayout selfieTopWrapper = rootView.findViewById(id);
      if (selfieTopWrapper == null) {
        break missingId;
      }

      id = R.id.selfie_watch_video_complete_wrapper_buttons;
      LinearLayout selfieWatchVideoCompleteWrapperButtons = rootView.findViewById(id);
      if (selfieWatchVideoCompleteWrapperButtons == null) {
        break missingId;
      }

      id = R.id.selfie_watch_video_player;
      VideoView selfieWatchVideoPlayer = rootView.findViewById(id);
      if (selfieWatchVideoPlayer == null) {
        break missingId;
      }

      id = R.id.selfie_watch_video_wrappper;
      RelativeLayout selfieWatchVideoWrappper = rootView.findViewById(id);
      if (selfieWatchVideoWrappper == null) {
        break missingId;
      }

      // Reached only when none of the checks broke out.
      return new ActivitySelfieAdCreateBinding((RelativeLayout) rootView, cameraPreview,
          selfieAdCreateProgress, selfieAdsButtonsWrapper, selfieAdsHelpMessage,
          selfieAdsSelectText, selfieBrandsRecyclerView, selfieBrandsRecyclerViewWrapper,
          selfieCameraWrapper, selfieChoosenBrand, selfieLibraryButton, selfieLocationTextview,
          selfieMainWrapper, selfieMenu, selfieNameTextview, selfieRecordButton, selfieRecordIcon,
          selfieRecordIconWrapper, selfieStartRecordingCountdown,
          selfieStartRecordingCountdownStartingIn, selfieStartRecordingCountdownTextview,
          selfieTextsWrapper, selfieTimesSpinner, selfieTopWrapper,
          selfieWatchVideoCompleteWrapperButtons, selfieWatchVideoPlayer, selfieWatchVideoWrappper);
    }
    // Resolves the stored id into its package:type/entry name, for instance
    // com.garrilin.streannott:id/selfie_menu when the menu image is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a missing view surface at once instead of as a null dereference
    // later in code that uses these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
