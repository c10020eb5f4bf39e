/*
 * Holds typed references to the views of the include_payment layout, so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates the layout and hands the new
 * root to bind, or from calling bind on a view that is already inflated. The private constructor
 * is reached only through bind. bind finds each required child by id and throws if one is absent,
 * so every public field is non-null once an instance exists. The root LinearLayout is also exposed
 * as paymentLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

/**
 * Instances do not change: every field is final and is assigned once, in the constructor.
 */
public final class IncludePaymentBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; paymentLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular amount2307;

  @NonNull
  public final Btn_RobotoBold btnAdd;

  @NonNull
  public final Btn_RobotoBold cmBtn;

  @NonNull
  public final Btn_RobotoBold denominationBtn;

  @NonNull
  public final Edittext_SourceSansProRegular etAmount;

  @NonNull
  public final Edittext_SourceSansProRegular etBank;

  @NonNull
  public final Edittext_SourceSansProRegular etBankBranch;

  @NonNull
  public final Edittext_SourceSansProRegular etBankRef;

  @NonNull
  public final LinearLayout linEwt;

  @NonNull
  public final LinearLayout linkBankInfo;

  /**
   * Not found by id: bind stores the root view itself here, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final Spinner spinnerBank;

  @NonNull
  public final Spinner spinnerPaymentType;

  @NonNull
  public final CheckBox status2307;

  /**
   * Private, so instances come only from bind, which has already checked that every child view was
   * found.
   */
  private IncludePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular amount2307, @NonNull Btn_RobotoBold btnAdd,
      @NonNull Btn_RobotoBold cmBtn, @NonNull Btn_RobotoBold denominationBtn,
      @NonNull Edittext_SourceSansProRegular etAmount, @NonNull Edittext_SourceSansProRegular etBank,
      @NonNull Edittext_SourceSansProRegular etBankBranch,
      @NonNull Edittext_SourceSansProRegular etBankRef, @NonNull LinearLayout linEwt,
      @NonNull LinearLayout linkBankInfo, @NonNull LinearLayout paymentLayout,
      @NonNull Spinner spinnerBank, @NonNull Spinner spinnerPaymentType,
      @NonNull CheckBox status2307) {
    this.rootView = rootView;
    this.amount2307 = amount2307;
    this.btnAdd = btnAdd;
    this.cmBtn = cmBtn;
    this.denominationBtn = denominationBtn;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etBankBranch = etBankBranch;
    this.etBankRef = etBankRef;
    this.linEwt = linEwt;
    this.linkBankInfo = linkBankInfo;
    this.paymentLayout = paymentLayout;
    this.spinnerBank = spinnerBank;
    this.spinnerPaymentType = spinnerPaymentType;
    this.status2307 = status2307;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static IncludePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the view returned here is the layout root and not the
    // parent. A parent, when given, only supplies layout parameters for the root. Attaching is
    // then done by hand below, so bind still runs on the root.
    View root = inflater.inflate(R.layout.include_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches include_payment, including one inflated elsewhere;
   * rootView must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static IncludePaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.amount_2307;
      Edittext_SourceSansProRegular amount2307 = ViewBindings.findChildViewById(rootView, id);
      if (amount2307 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Btn_RobotoBold btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cm_btn;
      Btn_RobotoBold cmBtn = ViewBindings.findChildViewById(rootView, id);
      if (cmBtn == null) {
        break missingId;
      }

      id = R.id.denomination_btn;
      Btn_RobotoBold denominationBtn = ViewBindings.findChildViewById(rootView, id);
      if (denominationBtn == null) {
        break missingId;
      }

      id = R.id.et_amount;
      Edittext_SourceSansProRegular etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_bank;
      Edittext_SourceSansProRegular etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_bank_branch;
      Edittext_SourceSansProRegular etBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etBankBranch == null) {
        break missingId;
      }

      id = R.id.et_bank_ref;
      Edittext_SourceSansProRegular etBankRef = ViewBindings.findChildViewById(rootView, id);
      if (etBankRef == null) {
        break missingId;
      }

      id = R.id.lin_ewt;
      LinearLayout linEwt = ViewBindings.findChildViewById(rootView, id);
      if (linEwt == null) {
        break missingId;
      }

      id = R.id.link_bank_info;
      LinearLayout linkBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (linkBankInfo == null) {
        break missingId;
      }

      // There is no lookup or null check here, so this step can never break out of the block.
      LinearLayout paymentLayout = (LinearLayout) rootView;

      id = R.id.spinner_bank;
      Spinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.spinner_payment_type;
      Spinner spinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentType == null) {
        break missingId;
      }

      id = R.id.status_2307;
      CheckBox status2307 = ViewBindings.findChildViewById(rootView, id);
      if (status2307 == null) {
        break missingId;
      }

      return new IncludePaymentBinding((LinearLayout) rootView, amount2307, btnAdd, cmBtn,
          denominationBtn, etAmount, etBank, etBankBranch, etBankRef, linEwt, linkBankInfo,
          paymentLayout, spinnerBank, spinnerPaymentType, status2307);
    }
    // Example: if amount_2307 and btn_add are found but cm_btn is not, id holds R.id.cm_btn. The
    // message then ends with that id's resource name in package:type/entry form, such as
    // com.fentenor.superstore:id/cm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when later ones are absent too, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
