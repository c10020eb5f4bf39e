/*
 * Binds the fragment_shift_report layout to typed fields. The inflate methods build the view tree
 * from that layout and pass its root to bind, which looks up twenty-three child views by id and
 * stores them, with the root, in a new instance. Callers reach the buttons, edit fields, rows and
 * labels through the public final fields, and getRoot() returns the top LinearLayout for placing
 * on screen. bind either returns a fully filled instance or throws, so no field is null once an
 * instance exists, and nothing changes after construction.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

/**
 * Implements ViewBinding so that code written against that interface can get the root of any
 * binding through getRoot().
 */
public final class FragmentShiftReportBinding implements ViewBinding {
  /**
   * The top of the inflated layout. bind casts it to LinearLayout, so a layout with a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndShift;

  @NonNull
  public final Button btnStartShift;

  /**
   * Declared with the custom Edittext_SourceSansProRegular type. bind's lookup assigns into that
   * type, so the view under et_beginning_balance must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Edittext_SourceSansProRegular etBeginningBalance;

  @NonNull
  public final EditText etEnding;

  @NonNull
  public final EditText etStarting;

  /**
   * Typed as a plain TextView, so the view under lay_header may be any TextView subclass.
   */
  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout linBeginningBal;

  @NonNull
  public final LinearLayout linBirVoidreturnvalid;

  @NonNull
  public final LinearLayout linEnding;

  @NonNull
  public final LinearLayout linStarting;

  @NonNull
  public final LinearLayout linTotalCashOnDrawer;

  @NonNull
  public final LinearLayout linUtang;

  @NonNull
  public final Textview_OpenSansSemiBold tvCashierAddress;

  @NonNull
  public final Textview_OpenSansSemiBold tvCashierContact;

  @NonNull
  public final Textview_OpenSansSemiBold tvCashierName;

  @NonNull
  public final Textview_OpenSansBold tvReturn;

  @NonNull
  public final Textview_OpenSansBold tvStartingCash;

  @NonNull
  public final Textview_OpenSansBold tvTotalCashOnHand;

  @NonNull
  public final Textview_OpenSansBold tvTotalCm;

  @NonNull
  public final Textview_OpenSansBold tvTotalSales;

  @NonNull
  public final Textview_OpenSansBold tvTotalUtang;

  @NonNull
  public final Textview_OpenSansBold tvValid;

  @NonNull
  public final Textview_OpenSansBold tvVoid;

  private FragmentShiftReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndShift,
      @NonNull Button btnStartShift, @NonNull Edittext_SourceSansProRegular etBeginningBalance,
      @NonNull EditText etEnding, @NonNull EditText etStarting, @NonNull TextView layHeader,
      @NonNull LinearLayout linBeginningBal, @NonNull LinearLayout linBirVoidreturnvalid,
      @NonNull LinearLayout linEnding, @NonNull LinearLayout linStarting,
      @NonNull LinearLayout linTotalCashOnDrawer, @NonNull LinearLayout linUtang,
      @NonNull Textview_OpenSansSemiBold tvCashierAddress,
      @NonNull Textview_OpenSansSemiBold tvCashierContact,
      @NonNull Textview_OpenSansSemiBold tvCashierName, @NonNull Textview_OpenSansBold tvReturn,
      @NonNull Textview_OpenSansBold tvStartingCash, @NonNull Textview_OpenSansBold tvTotalCashOnHand,
      @NonNull Textview_OpenSansBold tvTotalCm, @NonNull Textview_OpenSansBold tvTotalSales,
      @NonNull Textview_OpenSansBold tvTotalUtang, @NonNull Textview_OpenSansBold tvValid,
      @NonNull Textview_OpenSansBold tvVoid) {
    this.rootView = rootView;
    this.btnEndShift = btnEndShift;
    this.btnStartShift = btnStartShift;
    this.etBeginningBalance = etBeginningBalance;
    this.etEnding = etEnding;
    this.etStarting = etStarting;
    this.layHeader = layHeader;
    this.linBeginningBal = linBeginningBal;
    this.linBirVoidreturnvalid = linBirVoidreturnvalid;
    this.linEnding = linEnding;
    this.linStarting = linStarting;
    this.linTotalCashOnDrawer = linTotalCashOnDrawer;
    this.linUtang = linUtang;
    this.tvCashierAddress = tvCashierAddress;
    this.tvCashierContact = tvCashierContact;
    this.tvCashierName = tvCashierName;
    this.tvReturn = tvReturn;
    this.tvStartingCash = tvStartingCash;
    this.tvTotalCashOnHand = tvTotalCashOnHand;
    this.tvTotalCm = tvTotalCm;
    this.tvTotalSales = tvTotalSales;
    this.tvTotalUtang = tvTotalUtang;
    this.tvValid = tvValid;
    this.tvVoid = tvVoid;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast when
   * adding it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached tree: with no parent, the root gets no layout parameters from a container
   * and nothing is attached. The caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentShiftReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_shift_report, parent, false);
    // Attaching happens here, after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root that was just inflated and possibly attached.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only trees made by inflate. Lookups run in
   * the order shown, and the first missing view stops the walk.
   */
  @NonNull
  public static FragmentShiftReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_endShift;
      // findChildViewById searches the views beneath rootView. Its result type follows the
      // declared variable, so a view of an unexpected class surfaces as ClassCastException here
      // rather than as null.
      Button btnEndShift = ViewBindings.findChildViewById(rootView, id);
      if (btnEndShift == null) {
        break missingId;
      }

      id = R.id.btn_startShift;
      Button btnStartShift = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShift == null) {
        break missingId;
      }

      id = R.id.et_beginning_balance;
      Edittext_SourceSansProRegular etBeginningBalance = ViewBindings.findChildViewById(rootView, id);
      if (etBeginningBalance == null) {
        break missingId;
      }

      id = R.id.et_ending;
      // etEnding and etStarting are plain EditText, so any EditText subclass satisfies these two
      // lookups, unlike etBeginningBalance.
      EditText etEnding = ViewBindings.findChildViewById(rootView, id);
      if (etEnding == null) {
        break missingId;
      }

      id = R.id.et_starting;
      EditText etStarting = ViewBindings.findChildViewById(rootView, id);
      if (etStarting == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lin_BeginningBal;
      LinearLayout linBeginningBal = ViewBindings.findChildViewById(rootView, id);
      if (linBeginningBal == null) {
        break missingId;
      }

      id = R.id.lin_birvoidreturnvalid;
      LinearLayout linBirVoidreturnvalid = ViewBindings.findChildViewById(rootView, id);
      if (linBirVoidreturnvalid == null) {
        break missingId;
      }

      id = R.id.lin_ending;
      LinearLayout linEnding = ViewBindings.findChildViewById(rootView, id);
      if (linEnding == null) {
        break missingId;
      }

      id = R.id.lin_starting;
      LinearLayout linStarting = ViewBindings.findChildViewById(rootView, id);
      if (linStarting == null) {
        break missingId;
      }

      id = R.id.lin_total_cash_on_drawer;
      LinearLayout linTotalCashOnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (linTotalCashOnDrawer == null) {
        break missingId;
      }

      id = R.id.lin_utang;
      LinearLayout linUtang = ViewBindings.findChildViewById(rootView, id);
      if (linUtang == null) {
        break missingId;
      }

      id = R.id.tv_cashier_address;
      Textview_OpenSansSemiBold tvCashierAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierAddress == null) {
        break missingId;
      }

      id = R.id.tv_cashier_contact;
      Textview_OpenSansSemiBold tvCashierContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierContact == null) {
        break missingId;
      }

      id = R.id.tv_cashier_name;
      Textview_OpenSansSemiBold tvCashierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierName == null) {
        break missingId;
      }

      id = R.id.tv_return;
      Textview_OpenSansBold tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_starting_cash;
      Textview_OpenSansBold tvStartingCash = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingCash == null) {
        break missingId;
      }

      id = R.id.tv_total_cash_on_hand;
      Textview_OpenSansBold tvTotalCashOnHand = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashOnHand == null) {
        break missingId;
      }

      id = R.id.tv_total_cm;
      Textview_OpenSansBold tvTotalCm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCm == null) {
        break missingId;
      }

      id = R.id.tv_total_sales;
      Textview_OpenSansBold tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      id = R.id.tv_total_utang;
      Textview_OpenSansBold tvTotalUtang = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUtang == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      Textview_OpenSansBold tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      // Last required lookup. If only tv_void is absent, the twenty-two views before it are found
      // and then discarded, id is left as R.id.tv_void, and the exception names that one view.
      id = R.id.tv_void;
      Textview_OpenSansBold tvVoid = ViewBindings.findChildViewById(rootView, id);
      if (tvVoid == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root cast happens here, last, so
      // a wrongly typed root is reported only after every child was found.
      return new FragmentShiftReportBinding((LinearLayout) rootView, btnEndShift, btnStartShift,
          etBeginningBalance, etEnding, etStarting, layHeader, linBeginningBal,
          linBirVoidreturnvalid, linEnding, linStarting, linTotalCashOnDrawer, linUtang,
          tvCashierAddress, tvCashierContact, tvCashierName, tvReturn, tvStartingCash,
          tvTotalCashOnHand, tvTotalCm, tvTotalSales, tvTotalUtang, tvValid, tvVoid);
    }
    // getResourceName returns the full package:type/entry name, for example a name ending in
    // id/btn_endShift when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a partly filled binding. The
    // message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
