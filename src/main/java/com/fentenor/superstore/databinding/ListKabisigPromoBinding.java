/*
 * Binds one list_kabisig_promo row to typed fields. inflate creates the row from that layout and
 * passes the root to bind. bind checks each required child by id in a fixed order and builds the
 * binding only when every one is present, so callers can use the fields without null checks.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListKabisigPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under btnCart must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnCart;

  @NonNull
  public final TextView capTv;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView optinDate;

  @NonNull
  public final TextView promoIndicatorTv;

  @NonNull
  public final TextView promoName;

  /**
   * Uses the id rl_item like the RelativeLayout in the loyalty rows, but is typed as LinearLayout
   * here. The view under this id in this layout must therefore be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final AppCompatButton viewDetails;

  private ListKabisigPromoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCart,
      @NonNull TextView capTv, @NonNull LinearLayout customerLayout, @NonNull TextView description,
      @NonNull ImageView imgThumbnail, @NonNull ImageView likeBtn, @NonNull LinearLayout linName,
      @NonNull LinearLayout linPerItem, @NonNull TextView optinDate,
      @NonNull TextView promoIndicatorTv, @NonNull TextView promoName,
      @NonNull LinearLayout rlItem, @NonNull AppCompatButton viewDetails) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.capTv = capTv;
    this.customerLayout = customerLayout;
    this.description = description;
    this.imgThumbnail = imgThumbnail;
    this.likeBtn = likeBtn;
    this.linName = linName;
    this.linPerItem = linPerItem;
    this.optinDate = optinDate;
    this.promoIndicatorTv = promoIndicatorTv;
    this.promoName = promoName;
    this.rlItem = rlItem;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKabisigPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKabisigPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still provides layout
    // parameters. addView below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_kabisig_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids mix camel-case and underscore names as they appear in the layout. Each must be present as
   * a descendant of the root, or the first one missing is reported.
   */
  @NonNull
  public static ListKabisigPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup result is cast to AppCompatButton, so a mismatched view class throws
      // ClassCastException instead of reaching the break.
      id = R.id.btnCart;
      AppCompatButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.capTv;
      TextView capTv = ViewBindings.findChildViewById(rootView, id);
      if (capTv == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.optinDate;
      TextView optinDate = ViewBindings.findChildViewById(rootView, id);
      if (optinDate == null) {
        break missingId;
      }

      id = R.id.promoIndicatorTv;
      TextView promoIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (promoIndicatorTv == null) {
        break missingId;
      }

      id = R.id.promo_name;
      TextView promoName = ViewBindings.findChildViewById(rootView, id);
      if (promoName == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.view_details;
      AppCompatButton viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a wrong root type fails
      // after the id checks rather than before.
      return new ListKabisigPromoBinding((LinearLayout) rootView, btnCart, capTv, customerLayout,
          description, imgThumbnail, likeBtn, linName, linPerItem, optinDate, promoIndicatorTv,
          promoName, rlItem, viewDetails);
    }
    // Example: when optinDate exists but promoIndicatorTv does not, id holds R.id.promoIndicatorTv
    // at the break. The NullPointerException message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
