/*
 * Gives typed access to the item_shop layout, a ConstraintLayout root holding title, description
 * and price texts, a RelativeLayout wrapper and a Button. bind resolves those five children by id
 * under the root, then builds the holder or throws naming the first missing id. Both inflate
 * overloads end in bind.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemShop;

  @NonNull
  public final TextView itemShopDescription;

  @NonNull
  public final TextView itemShopPrice;

  @NonNull
  public final TextView itemShopTitle;

  @NonNull
  public final RelativeLayout itemShopWrapper;

  @NonNull
  public final Button plansViableContinue;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemShop,
      @NonNull TextView itemShopDescription, @NonNull TextView itemShopPrice,
      @NonNull TextView itemShopTitle, @NonNull RelativeLayout itemShopWrapper,
      @NonNull Button plansViableContinue) {
    this.rootView = rootView;
    this.itemShop = itemShop;
    this.itemShopDescription = itemShopDescription;
    this.itemShopPrice = itemShopPrice;
    this.itemShopTitle = itemShopTitle;
    this.itemShopWrapper = itemShopWrapper;
    this.plansViableContinue = plansViableContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; attaching
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // itemShop is the root itself, so it needs no lookup and can never be missing; this cast
      // runs before any lookup, so a root of another type fails with ClassCastException
      // immediately.
      ConstraintLayout itemShop = (ConstraintLayout) rootView;

      id = R.id.item_shop_description;
      TextView itemShopDescription = rootView.findViewById(id);
      if (itemShopDescription == null) {
        break missingId;
      }

      id = R.id.item_shop_price;
      TextView itemShopPrice = rootView.findViewById(id);
      if (itemShopPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_title;
      TextView itemShopTitle = rootView.findViewById(id);
      if (itemShopTitle == null) {
        break missingId;
      }

      id = R.id.item_shop_wrapper;
      RelativeLayout itemShopWrapper = rootView.findViewById(id);
      if (itemShopWrapper == null) {
        break missingId;
      }

      // Last lookup; its success means all five children were found.
      id = R.id.plans_viable_continue;
      Button plansViableContinue = rootView.findViewById(id);
      if (plansViableContinue == null) {
        break missingId;
      }

      // rootView and itemShop are passed as the same object, so getRoot and the itemShop field
      // refer to one view.
      return new ItemShopBinding((ConstraintLayout) rootView, itemShop, itemShopDescription,
          itemShopPrice, itemShopTitle, itemShopWrapper, plansViableContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only; nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
