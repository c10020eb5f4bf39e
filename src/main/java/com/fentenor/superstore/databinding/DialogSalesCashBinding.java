/*
 * Holds typed references to the views of the dialog_sales_cash layout so callers reach each widget
 * through a field instead of repeated id lookups. An instance comes from inflate, which builds the
 * view tree and hands it to bind, or from bind called on a tree that is already inflated. bind
 * looks up each required id beneath the root and throws on the first one that is absent. When
 * every id is found, bind passes all the views to the private constructor. The fields are final,
 * so one instance points at the same views for as long as it is held.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.EditText_SourceSansProSemiBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TabSwitchButton;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot alone. The class is
 * final and its constructor private, so the static factories are the only way to get an instance.
 */
public final class DialogSalesCashBinding implements ViewBinding {
  /**
   * Root of the layout, typed as a plain View so bind accepts whatever class the layout's top
   * element produces. Unlike the child fields, it is taken as given rather than looked up by id.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is set once by bind and is never null afterwards. Its declared type
   * must match the class the layout uses for that id, because the generic lookup result is cast on
   * assignment and a mismatch fails inside bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout breakdownLess;

  @NonNull
  public final AppCompatButton cancel;

  /**
   * Typed as the custom EditText_SourceSansProSemiBold, so the layout must put that class or a
   * subclass at R.id.cash; a plain EditText there fails the cast.
   */
  @NonNull
  public final EditText_SourceSansProSemiBold cash;

  @NonNull
  public final Textview_OpenSansBold cashPhp;

  @NonNull
  public final Textview_OpenSansBold change;

  @NonNull
  public final Textview_OpenSansBold changePhp;

  @NonNull
  public final EditText_SourceSansProSemiBold discount;

  @NonNull
  public final Textview_OpenSansBold discountPhp;

  @NonNull
  public final Button done;

  @NonNull
  public final AppCompatButton doneForDelivery;

  @NonNull
  public final AppCompatButton doneForPickup;

  @NonNull
  public final Edittext_SourceSansProRegular epayQr;

  /**
   * Declared as a plain View, like relLess, so any widget class at this id passes the cast; a
   * caller that needs a narrower type must cast it.
   */
  @NonNull
  public final View generateQr;

  @NonNull
  public final Textview_OpenSansBold lessPhp;

  @NonNull
  public final LinearLayout linEpayments;

  @NonNull
  public final LinearLayout linLoyalty;

  @NonNull
  public final LinearLayout linLoyaltyInfo;

  @NonNull
  public final LinearLayout linPacredit;

  @NonNull
  public final LinearLayout linPromoLess;

  @NonNull
  public final LinearLayout linSi;

  @NonNull
  public final LinearLayout linSwitchtabs;

  @NonNull
  public final LinearLayout linVoucherInfo;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * done and okQr are android.widget.Button, while cancel and the two done-for fields are
   * AppCompatButton. Since AppCompatButton extends Button, those narrower fields reject a plain
   * Button in the layout, but the Button fields accept either class.
   */
  @NonNull
  public final Button okQr;

  @NonNull
  public final LinearLayout relCash;

  @NonNull
  public final LinearLayout relChange;

  @NonNull
  public final LinearLayout relDiscount;

  @NonNull
  public final View relLess;

  /**
   * scanCode and scanCodeLoyalty are typed as plain EditText, so any EditText subclass at these
   * ids passes, unlike cash and discount.
   */
  @NonNull
  public final EditText scanCode;

  @NonNull
  public final EditText scanCodeLoyalty;

  @NonNull
  public final Edittext_SourceSansProRegular siNumber;

  @NonNull
  public final Spinner spinnerTerms;

  @NonNull
  public final Textview_OpenSansBold subtotal;

  @NonNull
  public final Textview_OpenSansBold subtotalAmtPhp;

  /**
   * These are framework Switch fields, so the layout element at each of these ids must be that
   * class or a subclass of it.
   */
  @NonNull
  public final Switch switchLoyalty;

  @NonNull
  public final Switch switchVoucher;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final Textview_OpenSansBold totalAmt;

  @NonNull
  public final Textview_OpenSansBold totalAmtPhp;

  @NonNull
  public final Textview_OpenSansBold txtCash;

  @NonNull
  public final TextView txtLess;

  @NonNull
  public final TextView txtPromoLess;

  @NonNull
  public final TextView voucher;

  private DialogSalesCashBinding(@NonNull View rootView, @NonNull LinearLayout breakdownLess,
      @NonNull AppCompatButton cancel, @NonNull EditText_SourceSansProSemiBold cash,
      @NonNull Textview_OpenSansBold cashPhp, @NonNull Textview_OpenSansBold change,
      @NonNull Textview_OpenSansBold changePhp, @NonNull EditText_SourceSansProSemiBold discount,
      @NonNull Textview_OpenSansBold discountPhp, @NonNull Button done,
      @NonNull AppCompatButton doneForDelivery, @NonNull AppCompatButton doneForPickup,
      @NonNull Edittext_SourceSansProRegular epayQr, @NonNull View generateQr,
      @NonNull Textview_OpenSansBold lessPhp, @NonNull LinearLayout linEpayments,
      @NonNull LinearLayout linLoyalty, @NonNull LinearLayout linLoyaltyInfo,
      @NonNull LinearLayout linPacredit, @NonNull LinearLayout linPromoLess,
      @NonNull LinearLayout linSi, @NonNull LinearLayout linSwitchtabs,
      @NonNull LinearLayout linVoucherInfo, @NonNull TextView loyaltyPoints, @NonNull TextView name,
      @NonNull TextView number, @NonNull Button okQr, @NonNull LinearLayout relCash,
      @NonNull LinearLayout relChange, @NonNull LinearLayout relDiscount, @NonNull View relLess,
      @NonNull EditText scanCode, @NonNull EditText scanCodeLoyalty,
      @NonNull Edittext_SourceSansProRegular siNumber, @NonNull Spinner spinnerTerms,
      @NonNull Textview_OpenSansBold subtotal, @NonNull Textview_OpenSansBold subtotalAmtPhp,
      @NonNull Switch switchLoyalty, @NonNull Switch switchVoucher,
      @NonNull TabSwitchButton tabswitchTab, @NonNull Textview_OpenSansBold totalAmt,
      @NonNull Textview_OpenSansBold totalAmtPhp, @NonNull Textview_OpenSansBold txtCash,
      @NonNull TextView txtLess, @NonNull TextView txtPromoLess, @NonNull TextView voucher) {
    this.rootView = rootView;
    this.breakdownLess = breakdownLess;
    this.cancel = cancel;
    this.cash = cash;
    this.cashPhp = cashPhp;
    this.change = change;
    this.changePhp = changePhp;
    this.discount = discount;
    this.discountPhp = discountPhp;
    this.done = done;
    this.doneForDelivery = doneForDelivery;
    this.doneForPickup = doneForPickup;
    this.epayQr = epayQr;
    this.generateQr = generateQr;
    this.lessPhp = lessPhp;
    this.linEpayments = linEpayments;
    this.linLoyalty = linLoyalty;
    this.linLoyaltyInfo = linLoyaltyInfo;
    this.linPacredit = linPacredit;
    this.linPromoLess = linPromoLess;
    this.linSi = linSi;
    this.linSwitchtabs = linSwitchtabs;
    this.linVoucherInfo = linVoucherInfo;
    this.loyaltyPoints = loyaltyPoints;
    this.name = name;
    this.number = number;
    this.okQr = okQr;
    this.relCash = relCash;
    this.relChange = relChange;
    this.relDiscount = relDiscount;
    this.relLess = relLess;
    this.scanCode = scanCode;
    this.scanCodeLoyalty = scanCodeLoyalty;
    this.siNumber = siNumber;
    this.spinnerTerms = spinnerTerms;
    this.subtotal = subtotal;
    this.subtotalAmtPhp = subtotalAmtPhp;
    this.switchLoyalty = switchLoyalty;
    this.switchVoucher = switchVoucher;
    this.tabswitchTab = tabswitchTab;
    this.totalAmt = totalAmt;
    this.totalAmtPhp = totalAmtPhp;
    this.txtCash = txtCash;
    this.txtLess = txtLess;
    this.txtPromoLess = txtPromoLess;
    this.voucher = voucher;
  }

  /**
   * Returns the view that was handed to bind. After inflate(inflater) alone this root has no
   * parent, so the caller must add it somewhere before it can be shown.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater cannot build layout
   * params, so the root's own layout width and height attributes are dropped until some container
   * supplies params.
   */
  @NonNull
  public static DialogSalesCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so bind receives the
    // layout's root rather than parent. Passing parent still lets the inflater create layout
    // params that match it.
    View root = inflater.inflate(R.layout.dialog_sales_cash, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root view
   * itself.
   */
  @NonNull
  public static DialogSalesCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding that lookup's id.
    // Only a run in which every lookup succeeds reaches the return inside, so code after the block
    // runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order, so when several ids are
      // absent the error names the first one alphabetically. For example, if only cash and voucher
      // were missing, breakdown_less and cancel succeed, cash yields null, and the exception names
      // cash.
      id = R.id.breakdown_less;
      LinearLayout breakdownLess = ViewBindings.findChildViewById(rootView, id);
      if (breakdownLess == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cash;
      EditText_SourceSansProSemiBold cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cash_php;
      Textview_OpenSansBold cashPhp = ViewBindings.findChildViewById(rootView, id);
      if (cashPhp == null) {
        break missingId;
      }

      id = R.id.change;
      Textview_OpenSansBold change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_php;
      Textview_OpenSansBold changePhp = ViewBindings.findChildViewById(rootView, id);
      if (changePhp == null) {
        break missingId;
      }

      id = R.id.discount;
      EditText_SourceSansProSemiBold discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_php;
      Textview_OpenSansBold discountPhp = ViewBindings.findChildViewById(rootView, id);
      if (discountPhp == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.done_for_delivery;
      AppCompatButton doneForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (doneForDelivery == null) {
        break missingId;
      }

      id = R.id.done_for_pickup;
      AppCompatButton doneForPickup = ViewBindings.findChildViewById(rootView, id);
      if (doneForPickup == null) {
        break missingId;
      }

      id = R.id.epay_qr;
      Edittext_SourceSansProRegular epayQr = ViewBindings.findChildViewById(rootView, id);
      if (epayQr == null) {
        break missingId;
      }

      id = R.id.generate_qr;
      View generateQr = ViewBindings.findChildViewById(rootView, id);
      if (generateQr == null) {
        break missingId;
      }

      id = R.id.less_php;
      Textview_OpenSansBold lessPhp = ViewBindings.findChildViewById(rootView, id);
      if (lessPhp == null) {
        break missingId;
      }

      id = R.id.lin_epayments;
      LinearLayout linEpayments = ViewBindings.findChildViewById(rootView, id);
      if (linEpayments == null) {
        break missingId;
      }

      id = R.id.lin_loyalty;
      LinearLayout linLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (linLoyalty == null) {
        break missingId;
      }

      id = R.id.lin_loyalty_info;
      LinearLayout linLoyaltyInfo = ViewBindings.findChildViewById(rootView, id);
      if (linLoyaltyInfo == null) {
        break missingId;
      }

      id = R.id.lin_pacredit;
      LinearLayout linPacredit = ViewBindings.findChildViewById(rootView, id);
      if (linPacredit == null) {
        break missingId;
      }

      id = R.id.lin_promo_less;
      LinearLayout linPromoLess = ViewBindings.findChildViewById(rootView, id);
      if (linPromoLess == null) {
        break missingId;
      }

      id = R.id.lin_si;
      LinearLayout linSi = ViewBindings.findChildViewById(rootView, id);
      if (linSi == null) {
        break missingId;
      }

      id = R.id.lin_switchtabs;
      LinearLayout linSwitchtabs = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchtabs == null) {
        break missingId;
      }

      id = R.id.lin_voucher_info;
      LinearLayout linVoucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (linVoucherInfo == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.ok_qr;
      Button okQr = ViewBindings.findChildViewById(rootView, id);
      if (okQr == null) {
        break missingId;
      }

      id = R.id.rel_cash;
      LinearLayout relCash = ViewBindings.findChildViewById(rootView, id);
      if (relCash == null) {
        break missingId;
      }

      id = R.id.rel_change;
      LinearLayout relChange = ViewBindings.findChildViewById(rootView, id);
      if (relChange == null) {
        break missingId;
      }

      id = R.id.rel_discount;
      LinearLayout relDiscount = ViewBindings.findChildViewById(rootView, id);
      if (relDiscount == null) {
        break missingId;
      }

      id = R.id.rel_less;
      View relLess = ViewBindings.findChildViewById(rootView, id);
      if (relLess == null) {
        break missingId;
      }

      id = R.id.scan_code;
      EditText scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.scan_code_loyalty;
      EditText scanCodeLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLoyalty == null) {
        break missingId;
      }

      id = R.id.si_number;
      Edittext_SourceSansProRegular siNumber = ViewBindings.findChildViewById(rootView, id);
      if (siNumber == null) {
        break missingId;
      }

      id = R.id.spinner_terms;
      Spinner spinnerTerms = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTerms == null) {
        break missingId;
      }

      id = R.id.subtotal;
      Textview_OpenSansBold subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_amt_php;
      Textview_OpenSansBold subtotalAmtPhp = ViewBindings.findChildViewById(rootView, id);
      if (subtotalAmtPhp == null) {
        break missingId;
      }

      id = R.id.switch_loyalty;
      Switch switchLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (switchLoyalty == null) {
        break missingId;
      }

      id = R.id.switch_voucher;
      Switch switchVoucher = ViewBindings.findChildViewById(rootView, id);
      if (switchVoucher == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.total_amt;
      Textview_OpenSansBold totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.total_amt_php;
      Textview_OpenSansBold totalAmtPhp = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtPhp == null) {
        break missingId;
      }

      id = R.id.txt_cash;
      Textview_OpenSansBold txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txt_less;
      TextView txtLess = ViewBindings.findChildViewById(rootView, id);
      if (txtLess == null) {
        break missingId;
      }

      id = R.id.txt_promo_less;
      TextView txtPromoLess = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoLess == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list one for one, and every value here
      // has passed its null check.
      return new DialogSalesCashBinding(rootView, breakdownLess, cancel, cash, cashPhp, change,
          changePhp, discount, discountPhp, done, doneForDelivery, doneForPickup, epayQr,
          generateQr, lessPhp, linEpayments, linLoyalty, linLoyaltyInfo, linPacredit, linPromoLess,
          linSi, linSwitchtabs, linVoucherInfo, loyaltyPoints, name, number, okQr, relCash,
          relChange, relDiscount, relLess, scanCode, scanCodeLoyalty, siNumber, spinnerTerms,
          subtotal, subtotalAmtPhp, switchLoyalty, switchVoucher, tabswitchTab, totalAmt,
          totalAmtPhp, txtCash, txtLess, txtPromoLess, voucher);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows a name ending in something like id/cash instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these ids fail at bind, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
