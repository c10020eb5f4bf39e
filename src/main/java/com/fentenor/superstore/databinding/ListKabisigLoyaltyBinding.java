/*
 * Binds the child views of one list_kabisig_loyalty row to typed fields. inflate builds the row
 * from that layout and delegates to bind. bind fetches each required child by id in a fixed order
 * and constructs the binding only when all are found. Otherwise it throws with the name of the
 * first absent id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListKabisigLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's children, unlike the root itself, which is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linDateTime;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTime;

  private ListKabisigLoyaltyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerLayout, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDate, @NonNull TextView tvPoints,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.imgIcon = imgIcon;
    this.linDateTime = linDateTime;
    this.linPerItem = linPerItem;
    this.rlItem = rlItem;
    this.tvDate = tvDate;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKabisigLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKabisigLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the parent, if given, only supplies layout
    // parameters. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_kabisig_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires that the layout hold every id below and that its root be a LinearLayout. Either
   * failure throws rather than returning a partial binding.
   */
  @NonNull
  public static ListKabisigLoyaltyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.customer_layout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lin_date_time;
      LinearLayout linDateTime = ViewBindings.findChildViewById(rootView, id);
      if (linDateTime == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // Declared as RelativeLayout here, and the lookup is cast to that declared type. A row
      // layout that places a different container under rl_item fails with ClassCastException.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ListKabisigLoyaltyBinding((LinearLayout) rootView, customerLayout, imgIcon,
          linDateTime, linPerItem, rlItem, tvDate, tvPoints, tvTime);
    }
    // Example: with tv_points absent, the checks before it pass and id is left at R.id.tv_points.
    // The message then reads Missing required view with ID: followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
