/*
 * Gives typed access to the twelve required child views of the dialog_price_adjustment layout and
 * to its RelativeLayout root. Both inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks each id in a fixed
 * order, throws on the first one it cannot find, and otherwise hands every view to the private
 * constructor, so a finished instance holds no null fields. Several fields use the app's own
 * widget classes, so a layout that declares a different class at one of those ids fails with
 * ClassCastException when bind assigns the found view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.EditText_SourceSansProSemiBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class DialogPriceAdjustmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Btn_RobotoBold, while the dialog_price_adjustment2 binding types its view at the same
   * btn_confirm id as plain View; each binding casts according to its own layout.
   */
  @NonNull
  public final Btn_RobotoBold btnConfirm;

  @NonNull
  public final CheckBox chkApplyAll;

  @NonNull
  public final Textview_RobotoBold description;

  @NonNull
  public final EditText_SourceSansProSemiBold etDiscount;

  @NonNull
  public final EditText_SourceSansProSemiBold etOrigPrice;

  @NonNull
  public final Textview_RobotoBold lblItemTotal;

  @NonNull
  public final Textview_RobotoBold lblPhp;

  @NonNull
  public final LinearLayout linDiscount;

  @NonNull
  public final LinearLayout linDiscountCheck;

  @NonNull
  public final LinearLayout linItemtotal;

  @NonNull
  public final ImageView listBorder;

  @NonNull
  public final Textview_RobotoBold tvItemTotal;

  private DialogPriceAdjustmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Btn_RobotoBold btnConfirm, @NonNull CheckBox chkApplyAll,
      @NonNull Textview_RobotoBold description, @NonNull EditText_SourceSansProSemiBold etDiscount,
      @NonNull EditText_SourceSansProSemiBold etOrigPrice,
      @NonNull Textview_RobotoBold lblItemTotal, @NonNull Textview_RobotoBold lblPhp,
      @NonNull LinearLayout linDiscount, @NonNull LinearLayout linDiscountCheck,
      @NonNull LinearLayout linItemtotal, @NonNull ImageView listBorder,
      @NonNull Textview_RobotoBold tvItemTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chkApplyAll = chkApplyAll;
    this.description = description;
    this.etDiscount = etDiscount;
    this.etOrigPrice = etOrigPrice;
    this.lblItemTotal = lblItemTotal;
    this.lblPhp = lblPhp;
    this.linDiscount = linDiscount;
    this.linDiscountCheck = linDiscountCheck;
    this.linItemtotal = linItemtotal;
    this.listBorder = listBorder;
    this.tvItemTotal = tvItemTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment, leaving the root
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is what bind expects; when attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_price_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceAdjustmentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup keeps the failing id available after the break; if
    // chk_apply_all is absent, btn_confirm has already been found and the exception names
    // chk_apply_all, with the later ten ids never searched.
    missingId: {
      id = R.id.btn_confirm;
      Btn_RobotoBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chk_apply_all;
      CheckBox chkApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (chkApplyAll == null) {
        break missingId;
      }

      id = R.id.description;
      Textview_RobotoBold description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText_SourceSansProSemiBold etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_orig_price;
      EditText_SourceSansProSemiBold etOrigPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOrigPrice == null) {
        break missingId;
      }

      id = R.id.lbl_item_total;
      Textview_RobotoBold lblItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblItemTotal == null) {
        break missingId;
      }

      id = R.id.lbl_php;
      Textview_RobotoBold lblPhp = ViewBindings.findChildViewById(rootView, id);
      if (lblPhp == null) {
        break missingId;
      }

      id = R.id.lin_discount;
      LinearLayout linDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linDiscount == null) {
        break missingId;
      }

      id = R.id.lin_discount_check;
      LinearLayout linDiscountCheck = ViewBindings.findChildViewById(rootView, id);
      if (linDiscountCheck == null) {
        break missingId;
      }

      id = R.id.lin_itemtotal;
      LinearLayout linItemtotal = ViewBindings.findChildViewById(rootView, id);
      if (linItemtotal == null) {
        break missingId;
      }

      id = R.id.listBorder;
      ImageView listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      id = R.id.tv_item_total;
      Textview_RobotoBold tvItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast further requires the root
      // itself to be a RelativeLayout.
      return new DialogPriceAdjustmentBinding((RelativeLayout) rootView, btnConfirm, chkApplyAll,
          description, etDiscount, etOrigPrice, lblItemTotal, lblPhp, linDiscount, linDiscountCheck,
          linItemtotal, listBorder, tvItemTotal);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
