/*
 * Wraps the receiving-form layout, whose root is a LinearLayout, and hands out typed references to
 * its views so callers need no id lookups of their own. The two inflate methods build the view
 * tree and pass it to bind, which finds each required child by id in a fixed order. Once every
 * lookup succeeds, bind returns one immutable holder whose fields all point into that one tree.
 * The first missing view stops binding with an exception naming that view's id. getRoot gives back
 * the tree's top view, for a fragment or activity to display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class FragmentReceivingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root carries this id; bind never looks
   * it up separately.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TextView_OpenSansRegular address;

  @NonNull
  public final TextView_OpenSansRegular city;

  @NonNull
  public final TextView_OpenSansRegular companyName;

  @NonNull
  public final Textview_SourceSansProRegular deliveryDate;

  @NonNull
  public final Edittext_SourceSansProRegular driver;

  @NonNull
  public final Textview_SourceSansProRegular endTime;

  @NonNull
  public final Button next;

  @NonNull
  public final Edittext_SourceSansProRegular plateNo;

  @NonNull
  public final TextView_OpenSansRegular receivedBy;

  @NonNull
  public final Edittext_SourceSansProRegular referenceNo;

  @NonNull
  public final Textview_SourceSansProRegular startDate;

  @NonNull
  public final Edittext_SourceSansProRegular supplierCode;

  @NonNull
  public final Spinner type;

  @NonNull
  public final Spinner warehouse;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance.
   */
  private FragmentReceivingFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull TextView_OpenSansRegular address,
      @NonNull TextView_OpenSansRegular city, @NonNull TextView_OpenSansRegular companyName,
      @NonNull Textview_SourceSansProRegular deliveryDate,
      @NonNull Edittext_SourceSansProRegular driver, @NonNull Textview_SourceSansProRegular endTime,
      @NonNull Button next, @NonNull Edittext_SourceSansProRegular plateNo,
      @NonNull TextView_OpenSansRegular receivedBy,
      @NonNull Edittext_SourceSansProRegular referenceNo,
      @NonNull Textview_SourceSansProRegular startDate,
      @NonNull Edittext_SourceSansProRegular supplierCode, @NonNull Spinner type,
      @NonNull Spinner warehouse) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.address = address;
    this.city = city;
    this.companyName = companyName;
    this.deliveryDate = deliveryDate;
    this.driver = driver;
    this.endTime = endTime;
    this.next = next;
    this.plateNo = plateNo;
    this.receivedBy = receivedBy;
    this.referenceNo = referenceNo;
    this.startDate = startDate;
    this.supplierCode = supplierCode;
    this.type = type;
    this.warehouse = warehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_receiving_form, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivingFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup jumps to the end of this labeled block instead of returning, which sends
    // every missing-view case to the single throw below.
    missingId: {
      // The id is stored before each lookup so that a null result reports this view and not the
      // one before it.
      id = R.id.address;
      // The search looks below rootView, so a view with this id that sits outside the tree is not
      // picked up.
      TextView_OpenSansRegular address = ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      TextView_OpenSansRegular city = ViewBindings.findChildViewById(rootView, R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView_OpenSansRegular companyName = ViewBindings.findChildViewById(rootView, R.id.company_name);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      Textview_SourceSansProRegular deliveryDate = ViewBindings.findChildViewById(rootView, R.id.delivery_date);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.driver;
      Edittext_SourceSansProRegular driver = ViewBindings.findChildViewById(rootView, R.id.driver);
      if (driver == null) {
        break missingId;
      }

      id = R.id.end_time;
      Textview_SourceSansProRegular endTime = ViewBindings.findChildViewById(rootView, R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      // No lookup happens for the container: the root is cast directly, and a root that is not a
      // LinearLayout raises ClassCastException here rather than the missing-view error.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.plate_no;
      Edittext_SourceSansProRegular plateNo = ViewBindings.findChildViewById(rootView, R.id.plate_no);
      if (plateNo == null) {
        break missingId;
      }

      id = R.id.received_by;
      TextView_OpenSansRegular receivedBy = ViewBindings.findChildViewById(rootView, R.id.received_by);
      if (receivedBy == null) {
        break missingId;
      }

      id = R.id.reference_no;
      Edittext_SourceSansProRegular referenceNo = ViewBindings.findChildViewById(rootView, R.id.reference_no);
      if (referenceNo == null) {
        break missingId;
      }

      id = R.id.start_date;
      Textview_SourceSansProRegular startDate = ViewBindings.findChildViewById(rootView, R.id.start_date);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.supplier_code;
      Edittext_SourceSansProRegular supplierCode = ViewBindings.findChildViewById(rootView, R.id.supplier_code);
      if (supplierCode == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      id = R.id.warehouse;
      Spinner warehouse = ViewBindings.findChildViewById(rootView, R.id.warehouse);
      if (warehouse == null) {
        break missingId;
      }

      // This point is reached only when all fourteen looked-up views are non-null, so every
      // @NonNull field is truly set.
      return new FragmentReceivingFormBinding((LinearLayout) rootView, fragmentContainer, address,
          city, companyName, deliveryDate, driver, endTime, next, plateNo, receivedBy, referenceNo,
          startDate, supplierCode, type, warehouse);
    }
    // Only a break leads here. getResourceName turns the int id into package:type/entry form, so a
    // missing plate_no field gives a message ending in ":id/plate_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
