/*
 * Holds typed references to the views of the list_collection_summary_detail layout, whose
 * LinearLayout root must contain nine required children, one of them a CheckBox. inflate builds
 * the view tree and calls bind, which looks up each ID in a fixed order. bind builds the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first ID
 * not found. The IDs bill_amt, bill_name, lin_per_item and rl_item are also looked up by
 * ListCollectionSummaryBinding, but each class resolves them only within its own root.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;

public final class ListCollectionSummaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView_OpenSansRegular bill2307Amt;

  @NonNull
  public final CheckBox bill2307Check;

  @NonNull
  public final TextView_OpenSansRegular billAmt;

  @NonNull
  public final TextView_OpenSansRegular billName;

  @NonNull
  public final TextView_OpenSansRegular billPaymentType;

  @NonNull
  public final TextView_OpenSansRegular billStatus;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final TextView_OpenSansRegular receiptNumber;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Private; bind supplies the cast root and the nine views in lookup order, all already checked
   * for null.
   */
  private ListCollectionSummaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView_OpenSansRegular bill2307Amt, @NonNull CheckBox bill2307Check,
      @NonNull TextView_OpenSansRegular billAmt, @NonNull TextView_OpenSansRegular billName,
      @NonNull TextView_OpenSansRegular billPaymentType,
      @NonNull TextView_OpenSansRegular billStatus, @NonNull LinearLayout linPerItem,
      @NonNull TextView_OpenSansRegular receiptNumber, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.bill2307Amt = bill2307Amt;
    this.bill2307Check = bill2307Check;
    this.billAmt = billAmt;
    this.billName = billName;
    this.billPaymentType = billPaymentType;
    this.billStatus = billStatus;
    this.linPerItem = linPerItem;
    this.receiptNumber = receiptNumber;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCollectionSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectionSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root itself is returned and is attached by hand
    // below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_collection_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectionSummaryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks jump to the error path; id is assigned before each lookup so it
    // still names the missing view there.
    missingId: {
      id = R.id.bill_2307_amt;
      TextView_OpenSansRegular bill2307Amt = ViewBindings.findChildViewById(rootView, id);
      if (bill2307Amt == null) {
        break missingId;
      }

      id = R.id.bill_2307_check;
      // The CheckBox is bound like the text views and its checked state and listeners are not
      // touched here, so callers set them after binding.
      CheckBox bill2307Check = ViewBindings.findChildViewById(rootView, id);
      if (bill2307Check == null) {
        break missingId;
      }

      id = R.id.bill_amt;
      TextView_OpenSansRegular billAmt = ViewBindings.findChildViewById(rootView, id);
      if (billAmt == null) {
        break missingId;
      }

      id = R.id.bill_name;
      TextView_OpenSansRegular billName = ViewBindings.findChildViewById(rootView, id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.bill_payment_type;
      TextView_OpenSansRegular billPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentType == null) {
        break missingId;
      }

      id = R.id.bill_status;
      TextView_OpenSansRegular billStatus = ViewBindings.findChildViewById(rootView, id);
      if (billStatus == null) {
        break missingId;
      }

      id = R.id.lin_per_item;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.receipt_number;
      TextView_OpenSansRegular receiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumber == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ListCollectionSummaryDetailBinding((LinearLayout) rootView, bill2307Amt,
          bill2307Check, billAmt, billName, billPaymentType, billStatus, linPerItem, receiptNumber,
          rlItem);
    }
    // For example, a layout that lacks bill_status but holds the first five IDs stops at the sixth
    // lookup. The message then ends in id/bill_status, and the remaining three IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
