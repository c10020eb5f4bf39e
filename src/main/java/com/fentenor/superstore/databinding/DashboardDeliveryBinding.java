/*
 * Binds the dashboard_delivery layout to typed view fields. inflate produces the view tree and
 * hands its root to bind, which finds each required view by id, and the private constructor stores
 * them. Nine of the ten view fields come from id lookups; linDelivery is the root view itself, so
 * it is the same object that getRoot returns. A missing view stops bind at the first absent id and
 * throws a NullPointerException naming that id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class DashboardDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansBold deliveryCount;

  @NonNull
  public final Textview_OpenSansBold deliveryIssueCount;

  @NonNull
  public final RelativeLayout deliveryViewMap;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final Textview_OpenSansSemiBold lblDelivery;

  @NonNull
  public final Textview_OpenSansSemiBold lblDeliveryIssueCount;

  /**
   * Refers to the same LinearLayout as rootView, so a change made through either reference affects
   * the one root view.
   */
  @NonNull
  public final LinearLayout linDelivery;

  @NonNull
  public final LinearLayout linDeliveryCount;

  @NonNull
  public final LinearLayout linDeliveryIssueCount;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  /**
   * Receives rootView and linDelivery as separate arguments, although bind passes the same object
   * for both. Only bind calls it, after all nine lookups succeed.
   */
  private DashboardDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold deliveryCount,
      @NonNull Textview_OpenSansBold deliveryIssueCount, @NonNull RelativeLayout deliveryViewMap,
      @NonNull ImageView imgFile, @NonNull Textview_OpenSansSemiBold lblDelivery,
      @NonNull Textview_OpenSansSemiBold lblDeliveryIssueCount, @NonNull LinearLayout linDelivery,
      @NonNull LinearLayout linDeliveryCount, @NonNull LinearLayout linDeliveryIssueCount,
      @NonNull Textview_OpenSansBold txtCreateOrder) {
    this.rootView = rootView;
    this.deliveryCount = deliveryCount;
    this.deliveryIssueCount = deliveryIssueCount;
    this.deliveryViewMap = deliveryViewMap;
    this.imgFile = imgFile;
    this.lblDelivery = lblDelivery;
    this.lblDeliveryIssueCount = lblDeliveryIssueCount;
    this.linDelivery = linDelivery;
    this.linDeliveryCount = linDeliveryCount;
    this.linDeliveryIssueCount = linDeliveryIssueCount;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is fixed to false even when attachToParent is true. The root
    // is added to parent just below, and bind runs afterwards, so a missing child throws with the
    // root already in parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dashboard_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDeliveryBinding bind(@NonNull View rootView) {
    // id keeps the last id attempted, so the error path after the block names the first required
    // view not found. For example, if delivery_count and delivery_issue_count are found but
    // delivery_view_map is not, the message names delivery_view_map.
    int id;
    missingId: {
      id = R.id.delivery_count;
      Textview_OpenSansBold deliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCount == null) {
        break missingId;
      }

      id = R.id.delivery_issue_count;
      Textview_OpenSansBold deliveryIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIssueCount == null) {
        break missingId;
      }

      id = R.id.delivery_view_map;
      RelativeLayout deliveryViewMap = ViewBindings.findChildViewById(rootView, id);
      if (deliveryViewMap == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.lbl_delivery;
      Textview_OpenSansSemiBold lblDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lblDelivery == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_issue_count;
      Textview_OpenSansSemiBold lblDeliveryIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryIssueCount == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below rootView, so the root is taken by
      // cast. This cast runs before lin_delivery_count and the later ids are checked, so a root
      // that is not a LinearLayout throws ClassCastException even if those views are also missing.
      LinearLayout linDelivery = (LinearLayout) rootView;

      id = R.id.lin_delivery_count;
      LinearLayout linDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (linDeliveryCount == null) {
        break missingId;
      }

      id = R.id.lin_delivery_issue_count;
      LinearLayout linDeliveryIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (linDeliveryIssueCount == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      return new DashboardDeliveryBinding((LinearLayout) rootView, deliveryCount,
          deliveryIssueCount, deliveryViewMap, imgFile, lblDelivery, lblDeliveryIssueCount,
          linDelivery, linDeliveryCount, linDeliveryIssueCount, txtCreateOrder);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns that id into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
