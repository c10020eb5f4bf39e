/*
 * Binds the views of the fragment_transfer_form layout, whose root is a ScrollView, into typed
 * final fields. inflate builds the tree from that layout and passes its root to bind. bind looks
 * up each required child by ID and throws NullPointerException naming the first missing one;
 * otherwise it builds the instance through the private constructor. fragmentContainer is not
 * looked up: bind fills it with the root itself, so it and getRoot return the same ScrollView.
 * Every field of a built instance is non-null.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentTransferFormBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. It holds the same object as
   * fragmentContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final Button btnUpdateDelivery;

  @NonNull
  public final Spinner deliveryStatus;

  @NonNull
  public final TextView description;

  /**
   * This is set from rootView rather than from a lookup, so it refers to the whole layout rather
   * than to a child.
   */
  @NonNull
  public final ScrollView fragmentContainer;

  @NonNull
  public final TextView headerTotalCollection;

  @NonNull
  public final TextView qty;

  @NonNull
  public final Spinner spinPriority;

  @NonNull
  public final AutoCompleteTextView transCustAdd;

  @NonNull
  public final AutoCompleteTextView transCustName;

  @NonNull
  public final AutoCompleteTextView transDeliverTo;

  @NonNull
  public final AutoCompleteTextView transRemarks;

  @NonNull
  public final AutoCompleteTextView transSalesAgent;

  @NonNull
  public final AutoCompleteTextView transTargetDel;

  /**
   * Called only from bind after every lookup has passed. It stores each argument as given, which
   * means the root is stored twice, as rootView and as fragmentContainer.
   */
  private FragmentTransferFormBinding(@NonNull ScrollView rootView, @NonNull TextView barcode,
      @NonNull Button btnUpdateDelivery, @NonNull Spinner deliveryStatus,
      @NonNull TextView description, @NonNull ScrollView fragmentContainer,
      @NonNull TextView headerTotalCollection, @NonNull TextView qty,
      @NonNull Spinner spinPriority, @NonNull AutoCompleteTextView transCustAdd,
      @NonNull AutoCompleteTextView transCustName, @NonNull AutoCompleteTextView transDeliverTo,
      @NonNull AutoCompleteTextView transRemarks, @NonNull AutoCompleteTextView transSalesAgent,
      @NonNull AutoCompleteTextView transTargetDel) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.btnUpdateDelivery = btnUpdateDelivery;
    this.deliveryStatus = deliveryStatus;
    this.description = description;
    this.fragmentContainer = fragmentContainer;
    this.headerTotalCollection = headerTotalCollection;
    this.qty = qty;
    this.spinPriority = spinPriority;
    this.transCustAdd = transCustAdd;
    this.transCustName = transCustName;
    this.transDeliverTo = transDeliverTo;
    this.transRemarks = transRemarks;
    this.transSalesAgent = transSalesAgent;
    this.transTargetDel = transTargetDel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the XML root's layout_* attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the result is the ScrollView root itself. The
    // parent, when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_transfer_form, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * The IDs are worked through in a fixed order, and the method stops at the first missing one.
   * The lookups search the views below rootView.
   */
  @NonNull
  public static FragmentTransferFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the ID that failed. The return at the end of the block is reached
    // only when every lookup found its view.
    missingId: {
      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.btn_update_delivery;
      Button btnUpdateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDelivery == null) {
        break missingId;
      }

      id = R.id.delivery_status;
      Spinner deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a ScrollView throws
      // ClassCastException here, after barcode through description have been found but before
      // header_total_collection and the rest are searched. id is not updated because no lookup
      // happens.
      ScrollView fragmentContainer = (ScrollView) rootView;

      id = R.id.header_total_collection;
      TextView headerTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (headerTotalCollection == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.spin_priority;
      Spinner spinPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinPriority == null) {
        break missingId;
      }

      id = R.id.trans_cust_add;
      AutoCompleteTextView transCustAdd = ViewBindings.findChildViewById(rootView, id);
      if (transCustAdd == null) {
        break missingId;
      }

      id = R.id.trans_cust_name;
      AutoCompleteTextView transCustName = ViewBindings.findChildViewById(rootView, id);
      if (transCustName == null) {
        break missingId;
      }

      id = R.id.trans_deliver_to;
      AutoCompleteTextView transDeliverTo = ViewBindings.findChildViewById(rootView, id);
      if (transDeliverTo == null) {
        break missingId;
      }

      id = R.id.trans_remarks;
      AutoCompleteTextView transRemarks = ViewBindings.findChildViewById(rootView, id);
      if (transRemarks == null) {
        break missingId;
      }

      id = R.id.trans_sales_agent;
      AutoCompleteTextView transSalesAgent = ViewBindings.findChildViewById(rootView, id);
      if (transSalesAgent == null) {
        break missingId;
      }

      id = R.id.trans_target_del;
      AutoCompleteTextView transTargetDel = ViewBindings.findChildViewById(rootView, id);
      if (transTargetDel == null) {
        break missingId;
      }

      // This (ScrollView) cast repeats the one above and cannot fail here, because a root of any
      // other type has already thrown.
      return new FragmentTransferFormBinding((ScrollView) rootView, barcode, btnUpdateDelivery,
          deliveryStatus, description, fragmentContainer, headerTotalCollection, qty, spinPriority,
          transCustAdd, transCustName, transDeliverTo, transRemarks, transSalesAgent,
          transTargetDel);
    }
    // Reached only after a break. The message uses the package-qualified resource name, for
    // example "com.fentenor.superstore:id/qty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
