/*
 * Gives typed access to fifteen views of the item_category_content layout, rooted in a
 * FrameLayout: category and date texts, descriptions, images, download and loading progress bars,
 * and wrapper layouts. The two inflate overloads inflate that layout and pass the root to bind.
 * bind resolves each id beneath the root in turn, then either constructs the holder or throws for
 * the first missing id. The holder keeps only those references and no other state.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemCategoryContentBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind searched, so every field is this
   * view or one of its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCategoryDescription;

  @NonNull
  public final ImageView itemCategoryImage;

  @NonNull
  public final TextView itemCategoryShortDescription;

  @NonNull
  public final TextView itemCategoryText;

  @NonNull
  public final LinearLayout itemCategoryWrapper;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemDownload;

  @NonNull
  public final ProgressBar itemDownloadProgress;

  @NonNull
  public final LinearLayout itemFeatured;

  @NonNull
  public final ImageView itemFeaturedIv;

  @NonNull
  public final TextView itemFeaturedText;

  @NonNull
  public final TextView itemFullDesc;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linearL;

  @NonNull
  public final ImageView vodDetailsPlayerPlayImage;

  /**
   * Private so that bind is the only way in, which guarantees all sixteen references are non-null.
   */
  private ItemCategoryContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemCategoryDescription, @NonNull ImageView itemCategoryImage,
      @NonNull TextView itemCategoryShortDescription, @NonNull TextView itemCategoryText,
      @NonNull LinearLayout itemCategoryWrapper, @NonNull TextView itemDate,
      @NonNull ImageView itemDownload, @NonNull ProgressBar itemDownloadProgress,
      @NonNull LinearLayout itemFeatured, @NonNull ImageView itemFeaturedIv,
      @NonNull TextView itemFeaturedText, @NonNull TextView itemFullDesc,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout linearL,
      @NonNull ImageView vodDetailsPlayerPlayImage) {
    this.rootView = rootView;
    this.itemCategoryDescription = itemCategoryDescription;
    this.itemCategoryImage = itemCategoryImage;
    this.itemCategoryShortDescription = itemCategoryShortDescription;
    this.itemCategoryText = itemCategoryText;
    this.itemCategoryWrapper = itemCategoryWrapper;
    this.itemDate = itemDate;
    this.itemDownload = itemDownload;
    this.itemDownloadProgress = itemDownloadProgress;
    this.itemFeatured = itemFeatured;
    this.itemFeaturedIv = itemFeaturedIv;
    this.itemFeaturedText = itemFeaturedText;
    this.itemFullDesc = itemFullDesc;
    this.itemProgressBar = itemProgressBar;
    this.linearL = linearL;
    this.vodDetailsPlayerPlayImage = vodDetailsPlayerPlayImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a detached item, with no parent to supply layout params.
   */
  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_category_content, parent, false);
    // Adding the view here instead of through the inflater keeps the returned root the same in
    // both cases; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id aborts the search and is the one reported; a root that is not a
   * FrameLayout passes the lookups and fails only at the final cast.
   */
  @NonNull
  public static ItemCategoryContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block; control never runs off its end, because the
    // block ends in a return.
    missingId: {
      id = R.id.item_category_description;
      TextView itemCategoryDescription = rootView.findViewById(id);
      if (itemCategoryDescription == null) {
        break missingId;
      }

      id = R.id.item_category_image;
      ImageView itemCategoryImage = rootView.findViewById(id);
      if (itemCategoryImage == null) {
        break missingId;
      }

      id = R.id.item_category_short_description;
      TextView itemCategoryShortDescription = rootView.findViewById(id);
      if (itemCategoryShortDescription == null) {
        break missingId;
      }

      id = R.id.item_category_text;
      TextView itemCategoryText = rootView.findViewById(id);
      if (itemCategoryText == null) {
        break missingId;
      }

      id = R.id.item_category_wrapper;
      LinearLayout itemCategoryWrapper = rootView.findViewById(id);
      if (itemCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_download;
      ImageView itemDownload = rootView.findViewById(id);
      if (itemDownload == null) {
        break missingId;
      }

      // Two different ProgressBars are bound, this download one and item_progress_bar below; they
      // must keep separate ids, or both fields would point to the first match.
      id = R.id.item_download_progress;
      ProgressBar itemDownloadProgress = rootView.findViewById(id);
      if (itemDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_featured;
      LinearLayout itemFeatured = rootView.findViewById(id);
      if (itemFeatured == null) {
        break missingId;
      }

      id = R.id.item_featured_iv;
      ImageView itemFeaturedIv = rootView.findViewById(id);
      if (itemFeaturedIv == null) {
        break missingId;
      }

      id = R.id.item_featured_text;
      TextView itemFeaturedText = rootView.findViewById(id);
      if (itemFeaturedText == null) {
        break missingId;
      }

      id = R.id.item_full_desc;
      TextView itemFullDesc = rootView.findViewById(id);
      if (itemFullDesc == null) {
        break missingId;
      }

      // R.id constants are shared by name across layouts, so this is the same id the mixed-content
      // binding uses; the search is limited to this root, so the two layouts do not clash.
      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = rootView.findViewById(id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.linear_l;
      LinearLayout linearL = rootView.findViewById(id);
      if (linearL == null) {
        break missingId;
      }

      // Last of the fifteen lookups; once it succeeds, the holder is built.
      id = R.id.vod_details_player_play_image;
      ImageView vodDetailsPlayerPlayImage = rootView.findViewById(id);
      if (vodDetailsPlayerPlayImage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup, so a missing view is reported before
      // a wrong root type surfaces.
      return new ItemCategoryContentBinding((FrameLayout) rootView, itemCategoryDescription,
          itemCategoryImage, itemCategoryShortDescription, itemCategoryText, itemCategoryWrapper,
          itemDate, itemDownload, itemDownloadProgress, itemFeatured, itemFeaturedIv,
          itemFeaturedText, itemFullDesc, itemProgressBar, linearL, vodDetailsPlayerPlayImage);
    }
    // Reaching here means some view was missing. The exception names its id, so an absent linear_l
    // reports "com.garrilin.streannott:id/linear_l".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a missing view, never a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
