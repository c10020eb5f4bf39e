/*
 * Connects a SalesCashDialog to the views of its layout. The constructor looks up each required
 * view by resource id and stores it in the matching dialog field. It also attaches text watchers
 * to the cash and discount fields and debounced click listeners to six buttons, and each of these
 * calls back into a dialog method. The views that got listeners, and the watcher objects, are kept
 * in this object's own fields so that unbind() can later detach those same listeners and null
 * every dialog field. Binding needs the dialog's layout to exist already, and unbind() may run
 * only once per binding.
 */
package com.fentenor.superstore.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

/**
 * Holds the bound dialog plus every view that received a listener, because unbind() needs to reach
 * both long after the constructor has finished.
 */
public class SalesCashDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here marks the binding as already
   * released.
   */
  private SalesCashDialog target;

  private View view2131361836;

  /**
   * Kept so unbind() can pass this same watcher instance to removeTextChangedListener; a freshly
   * created watcher would not match, and the original would stay attached.
   */
  private TextWatcher view2131361836TextWatcher;

  private View view2131364287;

  private TextWatcher view2131364287TextWatcher;

  /**
   * Each of these holds a view that was given a click listener, so unbind() can reset that
   * listener to null without looking the view up again.
   */
  private View view2131364124;

  private View view2131364280;

  private View view2131364412;

  private View view2131362442;

  private View view2131362166;

  private View view2131362440;

  /**
   * Binds against the dialog's window decor view, so lookups cover the whole window; the dialog's
   * content must already be set, because a missing id makes the lookup throw.
   */
  public SalesCashDialog_ViewBinding(SalesCashDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search under. target is final because the anonymous listeners below
   * capture it and call its methods later, after this constructor has returned.
   */
  public SalesCashDialog_ViewBinding(final SalesCashDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type, naming the quoted field in the error, so a layout missing any of these ids fails at
    // bind time instead of leaving a null field.
    target.totalAmtTxt = Utils.findRequiredViewAsType(source, R.id.total_amt, "field 'totalAmtTxt'", TextView.class);
    target.changeTxt = Utils.findRequiredViewAsType(source, R.id.change, "field 'changeTxt'", TextView.class);
    // The cash view is fetched once as a plain View, then cast for the dialog field and also kept
    // for the watcher, so a single lookup serves both the field and the listener binding.
    view = Utils.findRequiredView(source, R.id.cash, "field 'cashTxt' and method 'onTextChanged'");
    target.cashTxt = Utils.castView(view, R.id.cash, "field 'cashTxt'", EditText.class);
    view2131361836 = view;
    // Only onTextChanged is forwarded, and only with the new text; the position arguments are
    // dropped, so the dialog always receives the full current text. Typing 5 then 0 into the cash
    // field calls target.onTextChanged with "5" and then with "50".
    view2131361836TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361836TextWatcher);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.lin_si = Utils.findRequiredViewAsType(source, R.id.lin_si, "field 'lin_si'", LinearLayout.class);
    target.si_number = Utils.findRequiredViewAsType(source, R.id.si_number, "field 'si_number'", EditText.class);
    target.rel_cash = Utils.findRequiredViewAsType(source, R.id.rel_cash, "field 'rel_cash'", LinearLayout.class);
    target.rel_change = Utils.findRequiredViewAsType(source, R.id.rel_change, "field 'rel_change'", LinearLayout.class);
    target.spinner_terms = Utils.findRequiredViewAsType(source, R.id.spinner_terms, "field 'spinner_terms'", Spinner.class);
    target.lin_switchtabs = Utils.findRequiredViewAsType(source, R.id.lin_switchtabs, "field 'lin_switchtabs'", LinearLayout.class);
    target.tabswitch_tab = Utils.findRequiredViewAsType(source, R.id.tabswitch_tab, "field 'tabswitch_tab'", TabSwitchButton.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    // The discount view is stored as a TextView rather than an EditText, and its watcher is
    // attached through TextView, so any TextView under this id satisfies the cast.
    view = Utils.findRequiredView(source, R.id.discount, "field 'txtdiscount' and method 'onTextChangeddiscount'");
    target.txtdiscount = Utils.castView(view, R.id.discount, "field 'txtdiscount'", TextView.class);
    view2131364287 = view;
    view2131364287TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangeddiscount(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131364287TextWatcher);
    target.scan_code = Utils.findRequiredViewAsType(source, R.id.scan_code, "field 'scan_code'", EditText.class);
    target.scan_code_loyalty = Utils.findRequiredViewAsType(source, R.id.scan_code_loyalty, "field 'scan_code_loyalty'", EditText.class);
    // ok_qr and generate_qr get DebouncingOnClickListener instances, which drop a click that
    // follows another one too closely; a rapid double tap therefore calls manualOk or genQr only
    // once.
    view = Utils.findRequiredView(source, R.id.ok_qr, "field 'ok_qr' and method 'manualOk'");
    target.ok_qr = Utils.castView(view, R.id.ok_qr, "field 'ok_qr'", Button.class);
    view2131364124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_qr, "field 'generate_qr' and method 'genQr'");
    target.generate_qr = Utils.castView(view, R.id.generate_qr, "field 'generate_qr'", Button.class);
    view2131364280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.genQr();
      }
    });
    target.lin_epayments = Utils.findRequiredViewAsType(source, R.id.lin_epayments, "field 'lin_epayments'", LinearLayout.class);
    target.lin_loyalty = Utils.findRequiredViewAsType(source, R.id.lin_loyalty, "field 'lin_loyalty'", LinearLayout.class);
    target.lin_loyalty_info = Utils.findRequiredViewAsType(source, R.id.lin_loyalty_info, "field 'lin_loyalty_info'", LinearLayout.class);
    target.loyalty_points = Utils.findRequiredViewAsType(source, R.id.loyalty_points, "field 'loyalty_points'", TextView.class);
    target.txt_less = Utils.findRequiredViewAsType(source, R.id.txt_less, "field 'txt_less'", TextView.class);
    target.switch_loyalty = Utils.findRequiredViewAsType(source, R.id.switch_loyalty, "field 'switch_loyalty'", Switch.class);
    target.lin_voucher_info = Utils.findRequiredViewAsType(source, R.id.lin_voucher_info, "field 'lin_voucher_info'", LinearLayout.class);
    target.voucher = Utils.findRequiredViewAsType(source, R.id.voucher, "field 'voucher'", TextView.class);
    target.switch_voucher = Utils.findRequiredViewAsType(source, R.id.switch_voucher, "field 'switch_voucher'", Switch.class);
    target.linPacredit = Utils.findRequiredViewAsType(source, R.id.lin_pacredit, "field 'linPacredit'", LinearLayout.class);
    target.cardPacoins = Utils.findRequiredViewAsType(source, R.id.card_pacoins, "field 'cardPacoins'", MaterialCardView.class);
    target.tv_pacoins_amount_mega = Utils.findRequiredViewAsType(source, R.id.tv_pacoins_amount_mega, "field 'tv_pacoins_amount_mega'", TextView.class);
    target.cardVoucher = Utils.findRequiredViewAsType(source, R.id.card_voucher, "field 'cardVoucher'", MaterialCardView.class);
    target.img_voucher = Utils.findRequiredViewAsType(source, R.id.img_voucher, "field 'img_voucher'", ImageView.class);
    target.tv_pacoins_amount_mega_voucher = Utils.findRequiredViewAsType(source, R.id.tv_pacoins_amount_mega_voucher, "field 'tv_pacoins_amount_mega_voucher'", TextView.class);
    target.voucherCount = Utils.findRequiredViewAsType(source, R.id.voucher_count, "field 'voucherCount'", TextView.class);
    target.cardLoyalty = Utils.findRequiredViewAsType(source, R.id.card_loyalty, "field 'cardLoyalty'", MaterialCardView.class);
    target.text_loyalty_apply = Utils.findRequiredViewAsType(source, R.id.text_loyalty_apply, "field 'text_loyalty_apply'", EditText.class);
    target.tv_pacoins_amount_mega_loyalty = Utils.findRequiredViewAsType(source, R.id.tv_pacoins_amount_mega_loyalty, "field 'tv_pacoins_amount_mega_loyalty'", TextView.class);
    target.rel_discount = Utils.findRequiredViewAsType(source, R.id.rel_discount, "field 'rel_discount'", LinearLayout.class);
    target.breakdown_less = Utils.findRequiredViewAsType(source, R.id.breakdown_less, "field 'breakdown_less'", LinearLayout.class);
    target.lin_promo_less = Utils.findRequiredViewAsType(source, R.id.lin_promo_less, "field 'lin_promo_less'", LinearLayout.class);
    target.txt_promo_less = Utils.findRequiredViewAsType(source, R.id.txt_promo_less, "field 'txt_promo_less'", TextView.class);
    target.tv_loyalty_code = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_code, "field 'tv_loyalty_code'", TextView.class);
    // Delivery and pickup completion each have their own handler, callDone and callDonePickup, and
    // both buttons are also stored as fields on the dialog.
    view = Utils.findRequiredView(source, R.id.done_for_delivery, "field 'done_for_delivery' and method 'callDone'");
    target.done_for_delivery = Utils.castView(view, R.id.done_for_delivery, "field 'done_for_delivery'", Button.class);
    view2131364412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_for_pickup, "field 'done_for_pickup' and method 'callDonePickup'");
    target.done_for_pickup = Utils.castView(view, R.id.done_for_pickup, "field 'done_for_pickup'", Button.class);
    view2131362442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDonePickup();
      }
    });
    // cancel and done are bound by method only: no dialog field receives them, so their references
    // live only in this object, and unbind() clears just their listeners.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelBtn'");
    view2131362166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'doneBtn'");
    view2131362440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second call finds null and throws,
    // while the rest of this method still works through the copy.
    SalesCashDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the dialog's references to the layout's views. Views that carry
    // listeners are nulled here too, but their listeners are removed further down through this
    // object's own references, which are still intact.
    target.totalAmtTxt = null;
    target.changeTxt = null;
    target.cashTxt = null;
    target.name = null;
    target.number = null;
    target.lin_si = null;
    target.si_number = null;
    target.rel_cash = null;
    target.rel_change = null;
    target.spinner_terms = null;
    target.lin_switchtabs = null;
    target.tabswitch_tab = null;
    target.subtotal = null;
    target.txtdiscount = null;
    target.scan_code = null;
    target.scan_code_loyalty = null;
    target.ok_qr = null;
    target.generate_qr = null;
    target.lin_epayments = null;
    target.lin_loyalty = null;
    target.lin_loyalty_info = null;
    target.loyalty_points = null;
    target.txt_less = null;
    target.switch_loyalty = null;
    target.lin_voucher_info = null;
    target.voucher = null;
    target.switch_voucher = null;
    target.linPacredit = null;
    target.cardPacoins = null;
    target.tv_pacoins_amount_mega = null;
    target.cardVoucher = null;
    target.img_voucher = null;
    target.tv_pacoins_amount_mega_voucher = null;
    target.voucherCount = null;
    target.cardLoyalty = null;
    target.text_loyalty_apply = null;
    target.tv_pacoins_amount_mega_loyalty = null;
    target.rel_discount = null;
    target.breakdown_less = null;
    target.lin_promo_less = null;
    target.txt_promo_less = null;
    target.tv_loyalty_code = null;
    target.done_for_delivery = null;
    target.done_for_pickup = null;

    ((TextView) view2131361836).removeTextChangedListener(view2131361836TextWatcher);
    // The cash watcher has just been detached with the same instance that was added, so both
    // references can now be dropped.
    view2131361836TextWatcher = null;
    view2131361836 = null;
    ((TextView) view2131364287).removeTextChangedListener(view2131364287TextWatcher);
    view2131364287TextWatcher = null;
    view2131364287 = null;
    // Setting the click listener to null means a later tap on ok_qr no longer reaches manualOk on
    // the unbound dialog; the same step is repeated for each clicked view below.
    view2131364124.setOnClickListener(null);
    view2131364124 = null;
    view2131364280.setOnClickListener(null);
    view2131364280 = null;
    view2131364412.setOnClickListener(null);
    view2131364412 = null;
    view2131362442.setOnClickListener(null);
    view2131362442 = null;
    view2131362166.setOnClickListener(null);
    view2131362166 = null;
    view2131362440.setOnClickListener(null);
    view2131362440 = null;
  }
}
