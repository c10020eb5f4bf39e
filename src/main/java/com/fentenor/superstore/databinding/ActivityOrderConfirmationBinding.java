/*
 * Gives typed access to the activity_order_confirmation view tree through thirteen plain
 * descendant views, four nested bindings built from included sub-layouts, and the LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds each view by id in a fixed
 * order and wraps each include with its own binding class's bind as soon as it is found. Only then
 * does bind call the private constructor. The first absent id stops the sequence and is reported
 * by resource name, so a returned instance has all seventeen public fields non-null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found under activity_lay_header; it is separate from the layHeader
   * TextView below, which is looked up by the different id lay_header.
   */
  @NonNull
  public final HeaderBinding activityLayHeader;

  @NonNull
  public final Btn_RobotoBold goBtn;

  /**
   * incGallery, incPayment and incSign are nested bindings too, so views inside those includes are
   * reached through these objects rather than through fields of this class.
   */
  @NonNull
  public final GalleryPickerBinding incGallery;

  @NonNull
  public final IncludePaymentBinding incPayment;

  @NonNull
  public final IncludeSignHereBinding incSign;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final TextView layStatus;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final LinearLayout linPrepareBy;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final ProgressBar progressItems;

  @NonNull
  public final RecyclerView rvReceiveProducts;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  /**
   * Takes the nested bindings already built by bind and stores every reference unchecked; bind is
   * its only caller.
   */
  private ActivityOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding activityLayHeader, @NonNull Btn_RobotoBold goBtn,
      @NonNull GalleryPickerBinding incGallery, @NonNull IncludePaymentBinding incPayment,
      @NonNull IncludeSignHereBinding incSign, @NonNull TextView layHeader,
      @NonNull TextView layStatus, @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linNoResults,
      @NonNull LinearLayout linPrepareBy, @NonNull ProgressBar progressCycle,
      @NonNull ProgressBar progressItems, @NonNull RecyclerView rvReceiveProducts,
      @NonNull LinearLayout submitLayout, @NonNull Textview_OpenSansSemiBold tvDate,
      @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.activityLayHeader = activityLayHeader;
    this.goBtn = goBtn;
    this.incGallery = incGallery;
    this.incPayment = incPayment;
    this.incSign = incSign;
    this.layHeader = layHeader;
    this.layStatus = layStatus;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linNoResults = linNoResults;
    this.linPrepareBy = linPrepareBy;
    this.progressCycle = progressCycle;
    this.progressItems = progressItems;
    this.rvReceiveProducts = rvReceiveProducts;
    this.submitLayout = submitLayout;
    this.tvDate = tvDate;
    this.tvPreparedBy = tvPreparedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, and whichever parent
    // later adds it supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params that suit it, and false leaves
    // attaching to the block below.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView and returns null for an absent id. The assigned local's
   * type decides the cast, so a found view of the wrong class throws ClassCastException instead of
   * reaching the missing-view message.
   */
  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.activity_lay_header;
      // Includes are looked up as plain View because only their root is needed here; the matching
      // binding class then resolves the views inside it.
      View activityLayHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityLayHeader == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so HeaderBinding.bind does its work before goBtn and
      // the later ids are checked; a later missing id still discards this nested binding.
      HeaderBinding binding_activityLayHeader = HeaderBinding.bind(activityLayHeader);

      id = R.id.goBtn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.inc_gallery;
      View incGallery = ViewBindings.findChildViewById(rootView, id);
      if (incGallery == null) {
        break missingId;
      }
      GalleryPickerBinding binding_incGallery = GalleryPickerBinding.bind(incGallery);

      id = R.id.inc_payment;
      View incPayment = ViewBindings.findChildViewById(rootView, id);
      if (incPayment == null) {
        break missingId;
      }
      IncludePaymentBinding binding_incPayment = IncludePaymentBinding.bind(incPayment);

      id = R.id.inc_sign;
      View incSign = ViewBindings.findChildViewById(rootView, id);
      if (incSign == null) {
        break missingId;
      }
      IncludeSignHereBinding binding_incSign = IncludeSignHereBinding.bind(incSign);

      // Example: if every view up to inc_sign is present but lay_header is absent, id was just set
      // to lay_header's id. The break then skips the remaining eleven lookups, and the exception
      // names lay_header.
      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_status;
      TextView layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.lbl_tv_date;
      Textview_OpenSansSemiBold lblTvDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTvDate == null) {
        break missingId;
      }

      id = R.id.lbl_tv_prepared_by;
      Textview_OpenSansSemiBold lblTvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (lblTvPreparedBy == null) {
        break missingId;
      }

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.lin_prepare_by;
      LinearLayout linPrepareBy = ViewBindings.findChildViewById(rootView, id);
      if (linPrepareBy == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.progress_items;
      ProgressBar progressItems = ViewBindings.findChildViewById(rootView, id);
      if (progressItems == null) {
        break missingId;
      }

      id = R.id.rv_receive_products;
      RecyclerView rvReceiveProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveProducts == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      Textview_OpenSansSemiBold tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_prepared_by;
      Textview_OpenSansSemiBold tvPreparedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedBy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other class fails this cast with
      // ClassCastException.
      return new ActivityOrderConfirmationBinding((LinearLayout) rootView, binding_activityLayHeader,
          goBtn, binding_incGallery, binding_incPayment, binding_incSign, layHeader, layStatus,
          lblTvDate, lblTvPreparedBy, linNoResults, linPrepareBy, progressCycle, progressItems,
          rvReceiveProducts, submitLayout, tvDate, tvPreparedBy);
    }
    // Only reached by a break, so id names the first missing view, and getResourceName turns it
    // into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
