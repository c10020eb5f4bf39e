/*
 * Binds the child views of one list_kabisig_loyalty_detailed row to typed fields. Both inflate
 * overloads build the row from that layout and hand its root to bind. bind looks up each required
 * child by id and creates the binding only once all are found, throwing on the first one that is
 * absent.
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

public final class ListKabisigLoyaltyDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * One text view for both parts, where the list_kabisig_loyalty row uses separate tv_date and
   * tv_time views.
   */
  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPoints;

  private ListKabisigLoyaltyDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customerLayout, @NonNull ImageView imgIcon,
      @NonNull LinearLayout linDateTime, @NonNull LinearLayout linPerItem,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDatetime, @NonNull TextView tvDesc,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.imgIcon = imgIcon;
    this.linDateTime = linDateTime;
    this.linPerItem = linPerItem;
    this.rlItem = rlItem;
    this.tvDatetime = tvDatetime;
    this.tvDesc = tvDesc;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListKabisigLoyaltyDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListKabisigLoyaltyDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment waits for addView. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_kabisig_loyalty_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id. The root must be a LinearLayout
   * because the constructor receives it cast to that type.
   */
  @NonNull
  public static ListKabisigLoyaltyDetailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.customer_layout;
      // findChildViewById checks the root's children, so a view with this id on the root itself
      // would not be found.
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
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // This layout must define tv_datetime rather than the tv_date and tv_time pair, or binding
      // fails here.
      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ListKabisigLoyaltyDetailedBinding((LinearLayout) rootView, customerLayout, imgIcon,
          linDateTime, linPerItem, rlItem, tvDatetime, tvDesc, tvPoints);
    }
    // For instance, if tv_desc is missing, the break leaves id at R.id.tv_desc. getResourceName
    // then turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
