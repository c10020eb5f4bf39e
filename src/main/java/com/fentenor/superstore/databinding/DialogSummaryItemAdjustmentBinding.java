/*
 * Gives typed access to the dialog_summary_item_adjustment layout, which has fourteen child
 * fields. These are price and quantity EditTexts, an image, an edit icon and its container, a
 * dialog container, a RecyclerView, a title and description, a confirm button, two radio buttons
 * in a price group, and an included list_uom_pricing section wrapped in its own
 * ListUomPricingBinding. inflate hands the new root to bind. bind checks each ID in order and
 * stops at the first absent view, throwing a NullPointerException with that view's resource name.
 * The root must be a RelativeLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class DialogSummaryItemAdjustmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnConfirm;

  @NonNull
  public final ImageView btnEdit;

  /**
   * Declared as Textview_OpenSansSemiBold, so the layout's view with this ID must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Textview_OpenSansSemiBold description;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linBtnEdit;

  @NonNull
  public final LinearLayout linDialog;

  /**
   * The included section is bound as a whole; its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final ListUomPricingBinding listUomPricing;

  @NonNull
  public final RadioButton radNew;

  @NonNull
  public final RadioButton radOld;

  @NonNull
  public final RadioGroup radPrice;

  /**
   * Only the view is exposed here; an adapter and a layout manager have to be set on it before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Textview_RobotoBold title;

  @NonNull
  public final EditText txtQty;

  private DialogSummaryItemAdjustmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Btn_RobotoBold btnConfirm, @NonNull ImageView btnEdit,
      @NonNull Textview_OpenSansSemiBold description, @NonNull EditText etPrice,
      @NonNull ImageView ivImg, @NonNull LinearLayout linBtnEdit, @NonNull LinearLayout linDialog,
      @NonNull ListUomPricingBinding listUomPricing, @NonNull RadioButton radNew,
      @NonNull RadioButton radOld, @NonNull RadioGroup radPrice, @NonNull RecyclerView recyclerView,
      @NonNull Textview_RobotoBold title, @NonNull EditText txtQty) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnEdit = btnEdit;
    this.description = description;
    this.etPrice = etPrice;
    this.ivImg = ivImg;
    this.linBtnEdit = linBtnEdit;
    this.linDialog = linDialog;
    this.listUomPricing = listUomPricing;
    this.radNew = radNew;
    this.radOld = radOld;
    this.radPrice = radPrice;
    this.recyclerView = recyclerView;
    this.title = title;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSummaryItemAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummaryItemAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params without attaching it; attaching, if
    // requested, is done by addView so bind receives the root itself.
    View root = inflater.inflate(R.layout.dialog_summary_item_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummaryItemAdjustmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup assigns to a typed local, so besides a missing ID, a view of the wrong class
      // also fails at that step with ClassCastException rather than the missing-view message.
      id = R.id.btn_confirm;
      Btn_RobotoBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.description;
      Textview_OpenSansSemiBold description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lin_btn_edit;
      LinearLayout linBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (linBtnEdit == null) {
        break missingId;
      }

      id = R.id.lin_dialog;
      LinearLayout linDialog = ViewBindings.findChildViewById(rootView, id);
      if (linDialog == null) {
        break missingId;
      }

      id = R.id.list_uom_pricing;
      // Checked for null as a plain View first, so a missing include is reported by ID like any
      // other view before ListUomPricingBinding.bind sees it.
      View listUomPricing = ViewBindings.findChildViewById(rootView, id);
      if (listUomPricing == null) {
        break missingId;
      }
      // Any error raised inside the included section's own binding comes from this call rather
      // than from the report below.
      ListUomPricingBinding binding_listUomPricing = ListUomPricingBinding.bind(listUomPricing);

      id = R.id.radNew;
      RadioButton radNew = ViewBindings.findChildViewById(rootView, id);
      if (radNew == null) {
        break missingId;
      }

      id = R.id.radOld;
      RadioButton radOld = ViewBindings.findChildViewById(rootView, id);
      if (radOld == null) {
        break missingId;
      }

      id = R.id.radPrice;
      RadioGroup radPrice = ViewBindings.findChildViewById(rootView, id);
      if (radPrice == null) {
        break missingId;
      }

      // Checked after the radio views; if several IDs are missing, only the earliest in this order
      // is named.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      Textview_RobotoBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtQty;
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Several parameters share a type (two EditTexts, two ImageViews, two LinearLayouts, two
      // RadioButtons), so the argument order must match the constructor exactly; a swap would
      // still compile but bind fields to the wrong views.
      return new DialogSummaryItemAdjustmentBinding((RelativeLayout) rootView, btnConfirm, btnEdit,
          description, etPrice, ivImg, linBtnEdit, linDialog, binding_listUomPricing, radNew,
          radOld, radPrice, recyclerView, title, txtQty);
    }
    // Only reached by a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
