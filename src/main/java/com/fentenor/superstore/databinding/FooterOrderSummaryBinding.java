/*
 * Maps the footer_order_summary layout, whose root is a LinearLayout, to 23 typed fields. The
 * fields cover buttons, a remarks input, loyalty and voucher switches and texts, total and VAT
 * rows, and an included voucher summary. The summary is exposed as its own
 * ListSummaryVoucherBinding rather than a plain view. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order, wraps the included summary in its nested binding along the
 * way, and only then calls the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSanProBold;

public final class FooterOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnAddMore;

  @NonNull
  public final Btn_RobotoBold btnDeleteOrder;

  @NonNull
  public final Btn_RobotoBold btnDone;

  @NonNull
  public final Btn_RobotoBold btnSaveDraft;

  @NonNull
  public final MaterialCardView cardLoyalty;

  @NonNull
  public final Edittext_SourceSansProRegular etRemarks;

  /**
   * Declared as plain View, so the layout may use any view class for this id and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View imageView7Loyalty;

  @NonNull
  public final TextView_OpenSansRegular lblRemarks;

  @NonNull
  public final LinearLayout linLoyalty;

  @NonNull
  public final LinearLayout linPacredit;

  @NonNull
  public final LinearLayout linVoucher;

  /**
   * A nested binding rather than a view: the summary's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ListSummaryVoucherBinding linVoucherSummary;

  @NonNull
  public final RelativeLayout relRemarks;

  @NonNull
  public final RelativeLayout relTotal;

  @NonNull
  public final RelativeLayout relVat;

  @NonNull
  public final LinearLayout selectVoucher;

  /**
   * android.widget.Switch from the platform; its on or off state is read with isChecked.
   */
  @NonNull
  public final Switch switchLoyalty;

  @NonNull
  public final Switch switchVoucher;

  @NonNull
  public final TextView textLoyalty;

  /**
   * An EditText, so its content can be typed by the user and read back with getText.
   */
  @NonNull
  public final EditText textLoyaltyApply;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final Textview_SourceSanProBold tvVat;

  @NonNull
  public final TextView tvVoucherCount;

  /**
   * Arguments must arrive in this exact order. Several share a type, such as four Btn_RobotoBold
   * buttons and several LinearLayout and RelativeLayout rows, so swapping two of them would
   * compile yet bind the wrong views.
   */
  private FooterOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnAddMore, @NonNull Btn_RobotoBold btnDeleteOrder,
      @NonNull Btn_RobotoBold btnDone, @NonNull Btn_RobotoBold btnSaveDraft,
      @NonNull MaterialCardView cardLoyalty, @NonNull Edittext_SourceSansProRegular etRemarks,
      @NonNull View imageView7Loyalty, @NonNull TextView_OpenSansRegular lblRemarks,
      @NonNull LinearLayout linLoyalty, @NonNull LinearLayout linPacredit,
      @NonNull LinearLayout linVoucher, @NonNull ListSummaryVoucherBinding linVoucherSummary,
      @NonNull RelativeLayout relRemarks, @NonNull RelativeLayout relTotal,
      @NonNull RelativeLayout relVat, @NonNull LinearLayout selectVoucher,
      @NonNull Switch switchLoyalty, @NonNull Switch switchVoucher,
      @NonNull TextView textLoyalty, @NonNull EditText textLoyaltyApply, @NonNull TextView tvTotal,
      @NonNull Textview_SourceSanProBold tvVat, @NonNull TextView tvVoucherCount) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnDone = btnDone;
    this.btnSaveDraft = btnSaveDraft;
    this.cardLoyalty = cardLoyalty;
    this.etRemarks = etRemarks;
    this.imageView7Loyalty = imageView7Loyalty;
    this.lblRemarks = lblRemarks;
    this.linLoyalty = linLoyalty;
    this.linPacredit = linPacredit;
    this.linVoucher = linVoucher;
    this.linVoucherSummary = linVoucherSummary;
    this.relRemarks = relRemarks;
    this.relTotal = relTotal;
    this.relVat = relVat;
    this.selectVoucher = selectVoucher;
    this.switchLoyalty = switchLoyalty;
    this.switchVoucher = switchVoucher;
    this.textLoyalty = textLoyalty;
    this.textLoyaltyApply = textLoyaltyApply;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.tvVoucherCount = tvVoucherCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds the returned root wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root's layout params are built from it, while attachment happens
    // separately through addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOrderSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAddMore;
      // The lookup's type is inferred from this assignment, so a layout using a different class
      // for this id fails with ClassCastException at this point rather than returning null.
      Btn_RobotoBold btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      Btn_RobotoBold btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Btn_RobotoBold btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveDraft;
      Btn_RobotoBold btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.cardLoyalty;
      MaterialCardView cardLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (cardLoyalty == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      Edittext_SourceSansProRegular etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.imageView7_loyalty;
      View imageView7Loyalty = ViewBindings.findChildViewById(rootView, id);
      if (imageView7Loyalty == null) {
        break missingId;
      }

      id = R.id.lbl_remarks;
      TextView_OpenSansRegular lblRemarks = ViewBindings.findChildViewById(rootView, id);
      if (lblRemarks == null) {
        break missingId;
      }

      id = R.id.linLoyalty;
      LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linLoyalty == null) {
        break missingId;
      }

      id = R.id.linPacredit;
      LinearLayout linPacredit = ViewBindings.findChildViewById(rootView, id);
      if (linPacredit == null) {
        break missingId;
      }

      id = R.id.linVoucher;
      LinearLayout linVoucher = ViewBindings.findChildViewById(rootView, id);
      if (linVoucher == null) {
        break missingId;
      }

      // The include's root is first found as a plain View, so a missing include is reported with
      // linVoucherSummary's id like any other view.
      id = R.id.linVoucherSummary;
      View linVoucherSummary = ViewBindings.findChildViewById(rootView, id);
      if (linVoucherSummary == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding before the remaining lookups. Only this
      // wrapped binding, not the raw View, is passed to the constructor.
      ListSummaryVoucherBinding binding_linVoucherSummary = ListSummaryVoucherBinding.bind(linVoucherSummary);

      id = R.id.rel_remarks;
      RelativeLayout relRemarks = ViewBindings.findChildViewById(rootView, id);
      if (relRemarks == null) {
        break missingId;
      }

      id = R.id.rel_total;
      RelativeLayout relTotal = ViewBindings.findChildViewById(rootView, id);
      if (relTotal == null) {
        break missingId;
      }

      id = R.id.rel_vat;
      RelativeLayout relVat = ViewBindings.findChildViewById(rootView, id);
      if (relVat == null) {
        break missingId;
      }

      id = R.id.selectVoucher;
      LinearLayout selectVoucher = ViewBindings.findChildViewById(rootView, id);
      if (selectVoucher == null) {
        break missingId;
      }

      id = R.id.switchLoyalty;
      Switch switchLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (switchLoyalty == null) {
        break missingId;
      }

      id = R.id.switchVoucher;
      Switch switchVoucher = ViewBindings.findChildViewById(rootView, id);
      if (switchVoucher == null) {
        break missingId;
      }

      id = R.id.textLoyalty;
      TextView textLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textLoyalty == null) {
        break missingId;
      }

      id = R.id.textLoyaltyApply;
      EditText textLoyaltyApply = ViewBindings.findChildViewById(rootView, id);
      if (textLoyaltyApply == null) {
        break missingId;
      }

      // tv_total is looked up as a plain TextView while tv_vat below uses a custom class. Each
      // local's type must match the class the layout declares for that id.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      Textview_SourceSanProBold tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tvVoucherCount;
      TextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new FooterOrderSummaryBinding((LinearLayout) rootView, btnAddMore, btnDeleteOrder,
          btnDone, btnSaveDraft, cardLoyalty, etRemarks, imageView7Loyalty, lblRemarks, linLoyalty,
          linPacredit, linVoucher, binding_linVoucherSummary, relRemarks, relTotal, relVat,
          selectVoucher, switchLoyalty, switchVoucher, textLoyalty, textLoyaltyApply, tvTotal,
          tvVat, tvVoucherCount);
    }
    // id keeps the value set just before the failed lookup. If linVoucher is absent, the message
    // names linVoucher even when later views such as rel_remarks are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
