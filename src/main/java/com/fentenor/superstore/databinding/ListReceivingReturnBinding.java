/*
 * Binds the list_receiving_return layout to typed references for its seven required child views:
 * the bad and good edit fields, the linPerItem container, and the text views itemCode,
 * productName, qty and tvUom. Callers either inflate through one of the two inflate methods or
 * pass an existing view to bind. Both paths end in bind, which checks each id in turn. bind builds
 * the holder only when all seven views are present and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListReceivingReturnBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot; bind fills it by casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bad and good are the two editable fields in this row; qty is a read-only text view.
   */
  @NonNull
  public final Edittext_SourceSansProRegular bad;

  @NonNull
  public final Edittext_SourceSansProRegular good;

  @NonNull
  public final TextView_OpenSansRegular itemCode;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final Textview_SourceSansProRegular productName;

  @NonNull
  public final Textview_OpenSansSemiBold qty;

  @NonNull
  public final Textview_SourceSansProRegular tvUom;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ListReceivingReturnBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular bad, @NonNull Edittext_SourceSansProRegular good,
      @NonNull TextView_OpenSansRegular itemCode, @NonNull LinearLayout linPerItem,
      @NonNull Textview_SourceSansProRegular productName, @NonNull Textview_OpenSansSemiBold qty,
      @NonNull Textview_SourceSansProRegular tvUom) {
    this.rootView = rootView;
    this.bad = bad;
    this.good = good;
    this.itemCode = itemCode;
    this.linPerItem = linPerItem;
    this.productName = productName;
    this.qty = qty;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReceivingReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReceivingReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens in the next step.
    View root = inflater.inflate(R.layout.list_receiving_return, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReceivingReturnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup, so on a break it names the failed view; for
      // example, if bad and good resolve but item_code does not, id is R.id.item_code.
      id = R.id.bad;
      Edittext_SourceSansProRegular bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.good;
      Edittext_SourceSansProRegular good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.item_code;
      TextView_OpenSansRegular itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.linPerItem;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.product_name;
      Textview_SourceSansProRegular productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qty;
      Textview_OpenSansSemiBold qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      Textview_SourceSansProRegular tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ListReceivingReturnBinding((LinearLayout) rootView, bad, good, itemCode,
          linPerItem, productName, qty, tvUom);
    }
    // Turns the raw id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
