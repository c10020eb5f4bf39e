/*
 * Inflates the fragment_request_stocks layout and holds its views in final typed fields, so
 * callers reach each widget without repeated findViewById calls or casts. Both inflate overloads
 * end in bind, which looks up ten children by id and calls the private constructor only after all
 * of them are found. The first missing id stops bind with a NullPointerException naming that id,
 * and a root that is not a LinearLayout fails its cast. getRoot returns the inflated root.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class FragmentRequestStocksBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in contentMain2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by id: bind casts the root itself into it, so it is the same view
   * as rootView.
   */
  @NonNull
  public final LinearLayout contentMain2;

  @NonNull
  public final TextView_OpenSansRegular itemCount;

  @NonNull
  public final LinearLayout linSubtotal;

  @NonNull
  public final Button next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Edittext_SourceSansProRegular search;

  @NonNull
  public final LinearLayout sellLayout;

  @NonNull
  public final TextView_OpenSansRegular skuCount;

  @NonNull
  public final Spinner spinnerWarehouse;

  @NonNull
  public final Textview_OpenSansBold subtotal;

  @NonNull
  public final Button syncBtn;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentRequestStocksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentMain2, @NonNull TextView_OpenSansRegular itemCount,
      @NonNull LinearLayout linSubtotal, @NonNull Button next, @NonNull RecyclerView recyclerView,
      @NonNull Edittext_SourceSansProRegular search, @NonNull LinearLayout sellLayout,
      @NonNull TextView_OpenSansRegular skuCount, @NonNull Spinner spinnerWarehouse,
      @NonNull Textview_OpenSansBold subtotal, @NonNull Button syncBtn) {
    this.rootView = rootView;
    this.contentMain2 = contentMain2;
    this.itemCount = itemCount;
    this.linSubtotal = linSubtotal;
    this.next = next;
    this.recyclerView = recyclerView;
    this.search = search;
    this.sellLayout = sellLayout;
    this.skuCount = skuCount;
    this.spinnerWarehouse = spinnerWarehouse;
    this.subtotal = subtotal;
    this.syncBtn = syncBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters and the root stays
   * detached.
   */
  @NonNull
  public static FragmentRequestStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if given, only supplies layout parameters, and
    // the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_request_stocks, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestStocksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The ids are checked in a fixed order, and the first one that finds no view leaves this
    // labeled block, so later ids are neither searched nor reported.
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any id is
      // checked.
      LinearLayout contentMain2 = (LinearLayout) rootView;

      id = R.id.item_count;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment instead of reaching the null check.
      TextView_OpenSansRegular itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.lin_subtotal;
      LinearLayout linSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linSubtotal == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      Edittext_SourceSansProRegular search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sell_layout;
      LinearLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sku_count;
      TextView_OpenSansRegular skuCount = ViewBindings.findChildViewById(rootView, id);
      if (skuCount == null) {
        break missingId;
      }

      id = R.id.spinner_warehouse;
      Spinner spinnerWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWarehouse == null) {
        break missingId;
      }

      id = R.id.subtotal;
      Textview_OpenSansBold subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.syncBtn;
      Button syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is passed twice, as rootView and as
      // contentMain2.
      return new FragmentRequestStocksBinding((LinearLayout) rootView, contentMain2, itemCount,
          linSubtotal, next, recyclerView, search, sellLayout, skuCount, spinnerWarehouse, subtotal,
          syncBtn);
    }
    // id still holds the lookup that failed; for example, if every view before spinner_warehouse
    // is present but that one is absent, the message names spinner_warehouse's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
