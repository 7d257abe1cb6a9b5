/*
 * Gives typed access to the eleven views of the item_app_layout_mixed_content layout, whose root
 * is a FrameLayout and which includes a PollView. Both inflate overloads inflate that layout and
 * hand the root to bind. bind finds each required view by id beneath that root, then either builds
 * the holder or throws naming the first id it could not find. Callers then read the public final
 * fields or getRoot instead of searching the tree themselves.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.inside_poll.PollView;

public final class ItemAppLayoutMixedContentBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to FrameLayout; getRoot returns it, and every public field
   * was found at or beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemAppLayoutMixedContentIv;

  @NonNull
  public final ImageView itemAppLayoutMixedContentPlayIcon;

  @NonNull
  public final TextView itemAppLayoutMixedContentTv;

  @NonNull
  public final LinearLayout itemLikeWrapper;

  @NonNull
  public final RelativeLayout itemMainInfoWrapper;

  @NonNull
  public final ImageView itemMainLikeImg;

  @NonNull
  public final TextView itemMainLikes;

  @NonNull
  public final TextView itemMainViews;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final PollView pollView;

  /**
   * Reached only from bind after all eleven lookups succeeded, so none of the fields is ever null.
   */
  private ItemAppLayoutMixedContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemAppLayoutMixedContentIv,
      @NonNull ImageView itemAppLayoutMixedContentPlayIcon,
      @NonNull TextView itemAppLayoutMixedContentTv, @NonNull LinearLayout itemLikeWrapper,
      @NonNull RelativeLayout itemMainInfoWrapper, @NonNull ImageView itemMainLikeImg,
      @NonNull TextView itemMainLikes, @NonNull TextView itemMainViews,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout itemWrapper,
      @NonNull PollView pollView) {
    this.rootView = rootView;
    this.itemAppLayoutMixedContentIv = itemAppLayoutMixedContentIv;
    this.itemAppLayoutMixedContentPlayIcon = itemAppLayoutMixedContentPlayIcon;
    this.itemAppLayoutMixedContentTv = itemAppLayoutMixedContentTv;
    this.itemLikeWrapper = itemLikeWrapper;
    this.itemMainInfoWrapper = itemMainInfoWrapper;
    this.itemMainLikeImg = itemMainLikeImg;
    this.itemMainLikes = itemMainLikes;
    this.itemMainViews = itemMainViews;
    this.itemProgressBar = itemProgressBar;
    this.itemWrapper = itemWrapper;
    this.pollView = pollView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static ItemAppLayoutMixedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLayoutMixedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when asked, but it still receives parent so it can
    // build layout params suited to it; attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.item_app_layout_mixed_content, parent, false);
    // Setting attachToParent to true requires a non-null parent, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first absent one, so later ids are never examined
   * and only that one is reported; a root that is not a FrameLayout passes every lookup and then
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemAppLayoutMixedContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block, while each break skips the return and falls
    // to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.item_app_layout_mixed_content_iv;
      ImageView itemAppLayoutMixedContentIv = rootView.findViewById(id);
      if (itemAppLayoutMixedContentIv == null) {
        break missingId;
      }

      id = R.id.item_app_layout_mixed_content_play_icon;
      ImageView itemAppLayoutMixedContentPlayIcon = rootView.findViewById(id);
      if (itemAppLayoutMixedContentPlayIcon == null) {
        break missingId;
      }

      id = R.id.item_app_layout_mixed_content_tv;
      TextView itemAppLayoutMixedContentTv = rootView.findViewById(id);
      if (itemAppLayoutMixedContentTv == null) {
        break missingId;
      }

      id = R.id.item_like_wrapper;
      LinearLayout itemLikeWrapper = rootView.findViewById(id);
      if (itemLikeWrapper == null) {
        break missingId;
      }

      id = R.id.item_main_info_wrapper;
      RelativeLayout itemMainInfoWrapper = rootView.findViewById(id);
      if (itemMainInfoWrapper == null) {
        break missingId;
      }

      id = R.id.item_main_like_img;
      ImageView itemMainLikeImg = rootView.findViewById(id);
      if (itemMainLikeImg == null) {
        break missingId;
      }

      id = R.id.item_main_likes;
      TextView itemMainLikes = rootView.findViewById(id);
      if (itemMainLikes == null) {
        break missingId;
      }

      id = R.id.item_main_views;
      TextView itemMainViews = rootView.findViewById(id);
      if (itemMainViews == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = rootView.findViewById(id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.item_wrapper;
      LinearLayout itemWrapper = rootView.findViewById(id);
      if (itemWrapper == null) {
        break missingId;
      }

      // If the view under this id exists but is not a PollView, the typed assignment throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.pollView;
      PollView pollView = rootView.findViewById(id);
      if (pollView == null) {
        break missingId;
      }

      return new ItemAppLayoutMixedContentBinding((FrameLayout) rootView, itemAppLayoutMixedContentIv,
          itemAppLayoutMixedContentPlayIcon, itemAppLayoutMixedContentTv, itemLikeWrapper,
          itemMainInfoWrapper, itemMainLikeImg, itemMainLikes, itemMainViews, itemProgressBar,
          itemWrapper, pollView);
    }
    // id always names an existing resource here, so the message carries a full name such as
    // "com.garrilin.streannott:id/pollView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no partly filled holder escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
