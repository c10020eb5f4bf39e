/*
 * Provides typed references to the views of the fragment_end_of_day_report layout: a button, a
 * header and five bold text fields for totals. inflate creates the tree and hands its root to
 * bind. bind resolves the seven children by id in a fixed order and constructs the binding only
 * when all exist and the root is a LinearLayout.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class FragmentEndOfDayReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEod;

  @NonNull
  public final TextView layHeader;

  /**
   * The five total fields share the Textview_OpenSansBold type, so each is tied to its view only
   * by id; two ids swapped in the layout would not be caught by bind.
   */
  @NonNull
  public final Textview_OpenSansBold totalCash;

  @NonNull
  public final Textview_OpenSansBold totalCm;

  @NonNull
  public final Textview_OpenSansBold totalSales;

  @NonNull
  public final Textview_OpenSansBold totalTransaction;

  @NonNull
  public final Textview_OpenSansBold totalUtang;

  private FragmentEndOfDayReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnEod,
      @NonNull TextView layHeader, @NonNull Textview_OpenSansBold totalCash,
      @NonNull Textview_OpenSansBold totalCm, @NonNull Textview_OpenSansBold totalSales,
      @NonNull Textview_OpenSansBold totalTransaction, @NonNull Textview_OpenSansBold totalUtang) {
    this.rootView = rootView;
    this.btnEod = btnEod;
    this.layHeader = layHeader;
    this.totalCash = totalCash;
    this.totalCm = totalCm;
    this.totalSales = totalSales;
    this.totalTransaction = totalTransaction;
    this.totalUtang = totalUtang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndOfDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndOfDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; any
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.fragment_end_of_day_report, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndOfDayReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btn_eod is checked first and total_utang last; a layout lacking both reports btn_eod,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.btn_eod;
      Button btnEod = ViewBindings.findChildViewById(rootView, id);
      if (btnEod == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.total_cash;
      Textview_OpenSansBold totalCash = ViewBindings.findChildViewById(rootView, id);
      if (totalCash == null) {
        break missingId;
      }

      id = R.id.total_cm;
      Textview_OpenSansBold totalCm = ViewBindings.findChildViewById(rootView, id);
      if (totalCm == null) {
        break missingId;
      }

      id = R.id.total_sales;
      Textview_OpenSansBold totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.total_transaction;
      Textview_OpenSansBold totalTransaction = ViewBindings.findChildViewById(rootView, id);
      if (totalTransaction == null) {
        break missingId;
      }

      id = R.id.total_utang;
      Textview_OpenSansBold totalUtang = ViewBindings.findChildViewById(rootView, id);
      if (totalUtang == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; the LinearLayout cast throws ClassCastException
      // if the root is of another type.
      return new FragmentEndOfDayReportBinding((LinearLayout) rootView, btnEod, layHeader,
          totalCash, totalCm, totalSales, totalTransaction, totalUtang);
    }
    // getResourceName gives package:type/entry, so a missing total_cm yields a message ending in
    // id/total_cm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
