/*
 * Holds direct references to the views of the settings screen layout, so callers can reach its
 * checkboxes, switches, spinners, password fields, printer radio buttons and buttons without
 * repeated id lookups. Either inflate overload inflates R.layout.fragment_settings and passes the
 * result to bind. bind looks up each required child by id in a fixed sequence and then hands all
 * of them to the private constructor. bind also works on a view tree inflated elsewhere, as long
 * as its root is a LinearLayout holding every required id. If any lookup comes back null, no
 * binding is created and a NullPointerException naming the missing resource is thrown instead.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Implements ViewBinding so that getRoot exposes the outermost view. Instances have one final
 * field per looked-up view and no setters, so a binding stays tied to the single view tree it was
 * bound to.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts whatever view it
   * receives to LinearLayout before storing it here, so the layout's outermost element has to be a
   * LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and, once an instance exists, non-null. The constructor
   * is reached only after bind has found each of them, so callers need no null checks on these
   * references.
   */
  @NonNull
  public final Btn_RobotoBold btnChangepassword;

  @NonNull
  public final CheckBox cbShowCashier;

  @NonNull
  public final CheckBox cbShowCustomer;

  @NonNull
  public final CheckBox cbShowFullDescription;

  @NonNull
  public final CheckBox cbShowOrderSlip;

  @NonNull
  public final CheckBox cbUseCurrentDate;

  @NonNull
  public final Edittext_SourceSansProRegular confirmPassword;

  @NonNull
  public final Edittext_SourceSansProRegular currPass;

  @NonNull
  public final Spinner entryPricingSpinner;

  /**
   * epsonTm30Series, genericPrinters, honeywell, t12, usbPrinters and woosimPrinters are held
   * separately from rgPrinter. This class only checks that each id exists; it does not check that
   * these buttons sit inside that group.
   */
  @NonNull
  public final RadioButton epsonTm30Series;

  @NonNull
  public final Button export;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RadioButton genericPrinters;

  @NonNull
  public final Spinner genericSpinner;

  @NonNull
  public final RadioButton honeywell;

  @NonNull
  public final ImageView imgQuickGuide;

  @NonNull
  public final Edittext_SourceSansProRegular invoiceFrom;

  @NonNull
  public final Edittext_SourceSansProRegular invoiceTo;

  @NonNull
  public final Textview_OpenSansSemiBold lblDate;

  @NonNull
  public final Textview_OpenSansSemiBold lblInvFrom;

  @NonNull
  public final TextView_OpenSansRegular lblInvTo;

  @NonNull
  public final Textview_OpenSansSemiBold lblInvoice;

  @NonNull
  public final Textview_OpenSansSemiBold lblPrinter;

  @NonNull
  public final Textview_OpenSansSemiBold lblScanner;

  @NonNull
  public final LinearLayout linCashierAccess;

  @NonNull
  public final LinearLayout linPricingLayout;

  @NonNull
  public final LinearLayout linPrinterSettings;

  @NonNull
  public final LinearLayout linScanSettings;

  @NonNull
  public final Textview_OpenSansSemiBold lnlChangePassword;

  @NonNull
  public final Spinner orderPricingSpinner;

  @NonNull
  public final Edittext_SourceSansProRegular password;

  @NonNull
  public final LinearLayout pricingLayout;

  @NonNull
  public final Spinner pricingSpinner;

  @NonNull
  public final RadioGroup rgPrinter;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout selectaPricingLayout;

  @NonNull
  public final LinearLayout sellLayout;

  /**
   * Slider comes from the Material Components library rather than the framework widgets, so its
   * value is read through its own API, such as getValue, not through SeekBar methods.
   */
  @NonNull
  public final Slider settingsSlider;

  @NonNull
  public final ScrollView svSettings;

  /**
   * These are android.widget.Switch instances, so their on/off state is read and set through
   * CompoundButton methods such as isChecked and setChecked.
   */
  @NonNull
  public final Switch switchAccessRight;

  @NonNull
  public final Switch switchContinuesSyncing;

  @NonNull
  public final Switch switchInvMovement;

  @NonNull
  public final Switch switchInvSynMainInv;

  @NonNull
  public final Switch switchInvSync;

  @NonNull
  public final Switch switchScannerConfig;

  @NonNull
  public final Switch switchUpdateBackground;

  @NonNull
  public final RadioButton t12;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final TextView tvPassconfirmLabel;

  @NonNull
  public final RadioButton usbPrinters;

  @NonNull
  public final RadioButton woosimPrinters;

  /**
   * Private, so bind is the only way to obtain an instance. Many neighbouring parameters share a
   * type (five CheckBox, seven Switch, several Spinner and LinearLayout), so swapping two of them
   * at the call site would still compile and would silently mix up fields.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnChangepassword, @NonNull CheckBox cbShowCashier,
      @NonNull CheckBox cbShowCustomer, @NonNull CheckBox cbShowFullDescription,
      @NonNull CheckBox cbShowOrderSlip, @NonNull CheckBox cbUseCurrentDate,
      @NonNull Edittext_SourceSansProRegular confirmPassword,
      @NonNull Edittext_SourceSansProRegular currPass, @NonNull Spinner entryPricingSpinner,
      @NonNull RadioButton epsonTm30Series, @NonNull Button export,
      @NonNull LinearLayout footerLayout, @NonNull RadioButton genericPrinters,
      @NonNull Spinner genericSpinner, @NonNull RadioButton honeywell,
      @NonNull ImageView imgQuickGuide, @NonNull Edittext_SourceSansProRegular invoiceFrom,
      @NonNull Edittext_SourceSansProRegular invoiceTo, @NonNull Textview_OpenSansSemiBold lblDate,
      @NonNull Textview_OpenSansSemiBold lblInvFrom, @NonNull TextView_OpenSansRegular lblInvTo,
      @NonNull Textview_OpenSansSemiBold lblInvoice, @NonNull Textview_OpenSansSemiBold lblPrinter,
      @NonNull Textview_OpenSansSemiBold lblScanner, @NonNull LinearLayout linCashierAccess,
      @NonNull LinearLayout linPricingLayout, @NonNull LinearLayout linPrinterSettings,
      @NonNull LinearLayout linScanSettings, @NonNull Textview_OpenSansSemiBold lnlChangePassword,
      @NonNull Spinner orderPricingSpinner, @NonNull Edittext_SourceSansProRegular password,
      @NonNull LinearLayout pricingLayout, @NonNull Spinner pricingSpinner,
      @NonNull RadioGroup rgPrinter, @NonNull Button saveBtn,
      @NonNull LinearLayout selectaPricingLayout, @NonNull LinearLayout sellLayout,
      @NonNull Slider settingsSlider, @NonNull ScrollView svSettings,
      @NonNull Switch switchAccessRight, @NonNull Switch switchContinuesSyncing,
      @NonNull Switch switchInvMovement, @NonNull Switch switchInvSynMainInv,
      @NonNull Switch switchInvSync, @NonNull Switch switchScannerConfig,
      @NonNull Switch switchUpdateBackground, @NonNull RadioButton t12,
      @NonNull TextView tvPassLabel, @NonNull TextView tvPassconfirmLabel,
      @NonNull RadioButton usbPrinters, @NonNull RadioButton woosimPrinters) {
    // Stores each argument unchanged and in parameter order. Nothing here validates the arguments,
    // so the non-null guarantee on the fields rests entirely on the checks in bind.
    this.rootView = rootView;
    this.btnChangepassword = btnChangepassword;
    this.cbShowCashier = cbShowCashier;
    this.cbShowCustomer = cbShowCustomer;
    this.cbShowFullDescription = cbShowFullDescription;
    this.cbShowOrderSlip = cbShowOrderSlip;
    this.cbUseCurrentDate = cbUseCurrentDate;
    this.confirmPassword = confirmPassword;
    this.currPass = currPass;
    this.entryPricingSpinner = entryPricingSpinner;
    this.epsonTm30Series = epsonTm30Series;
    this.export = export;
    this.footerLayout = footerLayout;
    this.genericPrinters = genericPrinters;
    this.genericSpinner = genericSpinner;
    this.honeywell = honeywell;
    this.imgQuickGuide = imgQuickGuide;
    this.invoiceFrom = invoiceFrom;
    this.invoiceTo = invoiceTo;
    this.lblDate = lblDate;
    this.lblInvFrom = lblInvFrom;
    this.lblInvTo = lblInvTo;
    this.lblInvoice = lblInvoice;
    this.lblPrinter = lblPrinter;
    this.lblScanner = lblScanner;
    this.linCashierAccess = linCashierAccess;
    this.linPricingLayout = linPricingLayout;
    this.linPrinterSettings = linPrinterSettings;
    this.linScanSettings = linScanSettings;
    this.lnlChangePassword = lnlChangePassword;
    this.orderPricingSpinner = orderPricingSpinner;
    this.password = password;
    this.pricingLayout = pricingLayout;
    this.pricingSpinner = pricingSpinner;
    this.rgPrinter = rgPrinter;
    this.saveBtn = saveBtn;
    this.selectaPricingLayout = selectaPricingLayout;
    this.sellLayout = sellLayout;
    this.settingsSlider = settingsSlider;
    this.svSettings = svSettings;
    this.switchAccessRight = switchAccessRight;
    this.switchContinuesSyncing = switchContinuesSyncing;
    this.switchInvMovement = switchInvMovement;
    this.switchInvSynMainInv = switchInvSynMainInv;
    this.switchInvSync = switchInvSync;
    this.switchScannerConfig = switchScannerConfig;
    this.switchUpdateBackground = switchUpdateBackground;
    this.t12 = t12;
    this.tvPassLabel = tvPassLabel;
    this.tvPassconfirmLabel = tvPassconfirmLabel;
    this.usbPrinters = usbPrinters;
    this.woosimPrinters = woosimPrinters;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to attach to a window or return
   * as a fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build LayoutParams, so layout_
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // returns the parent rather than the inflated root, and bind needs the layout's own
    // LinearLayout. Passing parent still lets the inflater build correct LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done here as a separate step, after inflation, so the returned root is still
    // the inflated LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the NullPointerException from bind,
    // after the view has already been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Binds an existing view tree. rootView must be the LinearLayout at the top of the settings
   * layout, and every id looked up below must exist beneath it with a compatible view type.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // Labelled block: falling off its end is impossible because it ends in a return, so the only
    // way to reach the code after it is a break, which means a lookup failed.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose view was
      // missing; the throw below reads it from there.
      id = R.id.btn_changepassword;
      Btn_RobotoBold btnChangepassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangepassword == null) {
        // Stops at the first null. For example, if both curr_pass and password were absent, only
        // curr_pass would be reported, because it is checked earlier in this sequence.
        break missingId;
      }

      id = R.id.cbShowCashier;
      CheckBox cbShowCashier = ViewBindings.findChildViewById(rootView, id);
      if (cbShowCashier == null) {
        break missingId;
      }

      id = R.id.cbShowCustomer;
      CheckBox cbShowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbShowCustomer == null) {
        break missingId;
      }

      id = R.id.cbShowFullDescription;
      CheckBox cbShowFullDescription = ViewBindings.findChildViewById(rootView, id);
      if (cbShowFullDescription == null) {
        break missingId;
      }

      id = R.id.cbShowOrderSlip;
      CheckBox cbShowOrderSlip = ViewBindings.findChildViewById(rootView, id);
      if (cbShowOrderSlip == null) {
        break missingId;
      }

      id = R.id.cbUseCurrentDate;
      CheckBox cbUseCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (cbUseCurrentDate == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      Edittext_SourceSansProRegular confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.curr_pass;
      Edittext_SourceSansProRegular currPass = ViewBindings.findChildViewById(rootView, id);
      if (currPass == null) {
        break missingId;
      }

      // findChildViewById is generic and infers the target type from the assignment. A view with
      // the right id but an incompatible class fails here with a ClassCastException, not with the
      // missing-view exception.
      id = R.id.entry_pricing_spinner;
      Spinner entryPricingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (entryPricingSpinner == null) {
        break missingId;
      }

      id = R.id.epson_tm30_series;
      RadioButton epsonTm30Series = ViewBindings.findChildViewById(rootView, id);
      if (epsonTm30Series == null) {
        break missingId;
      }

      id = R.id.export;
      Button export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.generic_printers;
      RadioButton genericPrinters = ViewBindings.findChildViewById(rootView, id);
      if (genericPrinters == null) {
        break missingId;
      }

      id = R.id.generic_spinner;
      Spinner genericSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genericSpinner == null) {
        break missingId;
      }

      id = R.id.honeywell;
      RadioButton honeywell = ViewBindings.findChildViewById(rootView, id);
      if (honeywell == null) {
        break missingId;
      }

      id = R.id.imgQuickGuide;
      ImageView imgQuickGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickGuide == null) {
        break missingId;
      }

      id = R.id.invoiceFrom;
      Edittext_SourceSansProRegular invoiceFrom = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFrom == null) {
        break missingId;
      }

      id = R.id.invoiceTo;
      Edittext_SourceSansProRegular invoiceTo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTo == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      Textview_OpenSansSemiBold lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_inv_from;
      Textview_OpenSansSemiBold lblInvFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblInvFrom == null) {
        break missingId;
      }

      id = R.id.lbl_inv_to;
      TextView_OpenSansRegular lblInvTo = ViewBindings.findChildViewById(rootView, id);
      if (lblInvTo == null) {
        break missingId;
      }

      id = R.id.lbl_invoice;
      Textview_OpenSansSemiBold lblInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lblInvoice == null) {
        break missingId;
      }

      id = R.id.lbl_printer;
      Textview_OpenSansSemiBold lblPrinter = ViewBindings.findChildViewById(rootView, id);
      if (lblPrinter == null) {
        break missingId;
      }

      id = R.id.lbl_scanner;
      Textview_OpenSansSemiBold lblScanner = ViewBindings.findChildViewById(rootView, id);
      if (lblScanner == null) {
        break missingId;
      }

      id = R.id.lin_cashier_access;
      LinearLayout linCashierAccess = ViewBindings.findChildViewById(rootView, id);
      if (linCashierAccess == null) {
        break missingId;
      }

      id = R.id.lin_pricing_layout;
      LinearLayout linPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (linPricingLayout == null) {
        break missingId;
      }

      id = R.id.lin_printer_settings;
      LinearLayout linPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (linPrinterSettings == null) {
        break missingId;
      }

      id = R.id.lin_scan_settings;
      LinearLayout linScanSettings = ViewBindings.findChildViewById(rootView, id);
      if (linScanSettings == null) {
        break missingId;
      }

      id = R.id.lnl_change_password;
      Textview_OpenSansSemiBold lnlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (lnlChangePassword == null) {
        break missingId;
      }

      id = R.id.order_pricing_spinner;
      Spinner orderPricingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderPricingSpinner == null) {
        break missingId;
      }

      id = R.id.password;
      Edittext_SourceSansProRegular password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pricing_layout;
      LinearLayout pricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.pricing_spinner;
      Spinner pricingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pricingSpinner == null) {
        break missingId;
      }

      // The group is looked up independently of its radio buttons above. Each still needs its own
      // id in the layout, even if it is nested inside this group.
      id = R.id.rg_printer;
      RadioGroup rgPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rgPrinter == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_a_pricing_layout;
      LinearLayout selectaPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectaPricingLayout == null) {
        break missingId;
      }

      id = R.id.sell_layout;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      // Lookups run in roughly alphabetical order of field name, not layout order, which only
      // affects which id is reported when several are missing.
      id = R.id.settingsSlider;
      Slider settingsSlider = ViewBindings.findChildViewById(rootView, id);
      if (settingsSlider == null) {
        break missingId;
      }

      id = R.id.sv_settings;
      ScrollView svSettings = ViewBindings.findChildViewById(rootView, id);
      if (svSettings == null) {
        break missingId;
      }

      id = R.id.switch_access_right;
      Switch switchAccessRight = ViewBindings.findChildViewById(rootView, id);
      if (switchAccessRight == null) {
        break missingId;
      }

      id = R.id.switch_continues_syncing;
      Switch switchContinuesSyncing = ViewBindings.findChildViewById(rootView, id);
      if (switchContinuesSyncing == null) {
        break missingId;
      }

      id = R.id.switch_inv_movement;
      Switch switchInvMovement = ViewBindings.findChildViewById(rootView, id);
      if (switchInvMovement == null) {
        break missingId;
      }

      id = R.id.switch_inv_syn_main_inv;
      Switch switchInvSynMainInv = ViewBindings.findChildViewById(rootView, id);
      if (switchInvSynMainInv == null) {
        break missingId;
      }

      id = R.id.switch_inv_sync;
      Switch switchInvSync = ViewBindings.findChildViewById(rootView, id);
      if (switchInvSync == null) {
        break missingId;
      }

      id = R.id.switch_scanner_config;
      Switch switchScannerConfig = ViewBindings.findChildViewById(rootView, id);
      if (switchScannerConfig == null) {
        break missingId;
      }

      id = R.id.switch_update_background;
      Switch switchUpdateBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchUpdateBackground == null) {
        break missingId;
      }

      // t12 follows the same rule as every other entry: a null result aborts the whole bind.
      id = R.id.t12;
      RadioButton t12 = ViewBindings.findChildViewById(rootView, id);
      if (t12 == null) {
        break missingId;
      }

      id = R.id.tv_pass_label;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = R.id.tv_passconfirm_label;
      TextView tvPassconfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassconfirmLabel == null) {
        break missingId;
      }

      id = R.id.usb_printers;
      RadioButton usbPrinters = ViewBindings.findChildViewById(rootView, id);
      if (usbPrinters == null) {
        break missingId;
      }

      // Last required lookup. Reaching past this check means all fifty-one child views were found.
      id = R.id.woosim_printers;
      RadioButton woosimPrinters = ViewBindings.findChildViewById(rootView, id);
      if (woosimPrinters == null) {
        break missingId;
      }

      // Arguments must stay in exactly the constructor's parameter order. Adding a view means
      // adding a field, a parameter, an assignment, a lookup step and an argument here, all in
      // matching positions.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnChangepassword, cbShowCashier,
          cbShowCustomer, cbShowFullDescription, cbShowOrderSlip, cbUseCurrentDate, confirmPassword,
          currPass, entryPricingSpinner, epsonTm30Series, export, footerLayout, genericPrinters,
          genericSpinner, honeywell, imgQuickGuide, invoiceFrom, invoiceTo, lblDate, lblInvFrom,
          lblInvTo, lblInvoice, lblPrinter, lblScanner, linCashierAccess, linPricingLayout,
          linPrinterSettings, linScanSettings, lnlChangePassword, orderPricingSpinner, password,
          pricingLayout, pricingSpinner, rgPrinter, saveBtn, selectaPricingLayout, sellLayout,
          settingsSlider, svSettings, switchAccessRight, switchContinuesSyncing, switchInvMovement,
          switchInvSynMainInv, switchInvSync, switchScannerConfig, switchUpdateBackground, t12,
          tvPassLabel, tvPassconfirmLabel, usbPrinters, woosimPrinters);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.fentenor.superstore:id/save_btn, so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers of bind and inflate
    // always get either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
