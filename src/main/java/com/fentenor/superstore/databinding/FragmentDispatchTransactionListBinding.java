/*
 * Binds the views of the fragment_dispatch_transaction_list layout; three of them are included
 * sub-layouts, exposed as their own binding objects rather than as views. inflate creates the tree
 * and forwards its root to bind, which checks fourteen ids in a fixed order. For each include,
 * bind finds the include's root view and immediately binds it with the matching nested binding
 * class. The private constructor runs only after all lookups pass and the root is cast to
 * LinearLayout, so each field refers to a view or nested binding inside the same tree.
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

public final class FragmentDispatchTransactionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold goBtn;

  /**
   * Unlike the plain view fields, incGallery, incPayment and incSign hold nested binding objects;
   * the views inside each include are reached through them.
   */
  @NonNull
  public final GalleryPickerBinding incGallery;

  @NonNull
  public final IncludePaymentBinding incPayment;

  @NonNull
  public final IncludeSignHereBinding incSign;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblTvPreparedBy;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Textview_OpenSansSemiBold tvDate;

  @NonNull
  public final Textview_OpenSansSemiBold tvPreparedBy;

  /**
   * Called only from bind, which passes the three nested bindings it built alongside the eleven
   * plain views.
   */
  private FragmentDispatchTransactionListBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold goBtn, @NonNull GalleryPickerBinding incGallery,
      @NonNull IncludePaymentBinding incPayment, @NonNull IncludeSignHereBinding incSign,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView layHeader, @NonNull Textview_OpenSansSemiBold lblTvDate,
      @NonNull Textview_OpenSansSemiBold lblTvPreparedBy, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Textview_OpenSansSemiBold tvDate, @NonNull Textview_OpenSansSemiBold tvPreparedBy) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.incGallery = incGallery;
    this.incPayment = incPayment;
    this.incSign = incSign;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.layHeader = layHeader;
    this.lblTvDate = lblTvDate;
    this.lblTvPreparedBy = lblTvPreparedBy;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvPreparedBy = tvPreparedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root rather than the parent;
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_dispatch_transaction_list, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchTransactionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order listed, each assigned to id before its search, so the reported
    // name is that of the first absent view; go_btn is checked before any include.
    missingId: {
      id = R.id.go_btn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.inc_gallery;
      // The include's root is fetched as a plain View because only its presence is checked before
      // it is handed to the nested binding.
      View incGallery = ViewBindings.findChildViewById(rootView, id);
      if (incGallery == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before any later id is tried, so
      // a problem inside the gallery include surfaces ahead of a missing item_progress_bar or
      // tv_date.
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

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      // The id looked up is recycler_view while the field is recyclerView; the RecyclerView in the
      // layout must carry exactly that id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when every lookup and nested bind succeeded; the LinearLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new FragmentDispatchTransactionListBinding((LinearLayout) rootView, goBtn,
          binding_incGallery, binding_incPayment, binding_incSign, itemBottomProgressBar,
          itemProgressBar, layHeader, lblTvDate, lblTvPreparedBy, linNoResults, progressCycle,
          recyclerView, tvDate, tvPreparedBy);
    }
    // getResourceName gives package:type/entry, so a missing inc_sign yields a message ending in
    // id/inc_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
