/*
 * Connects ReceivingFormFragment's layout to its fields and routes taps on the delivery date and
 * next views to deliveryDate and next. The constructor looks up each view by id and stores it in
 * the matching field. It keeps the two clickable views in their own fields so unbind can detach
 * their listeners later. unbind nulls every field and listener and works only once.
 */
package com.fentenor.superstore.fragment.receiving;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingFormFragment_ViewBinding implements Unbinder {
  private ReceivingFormFragment target;

  /**
   * Holds the delivery_date view so unbind can remove the click listener set on it.
   */
  private View view7f0a0262;

  private View view7f0a074b;

  @UiThread
  public ReceivingFormFragment_ViewBinding(final ReceivingFormFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or one of the wrong type, raises an error whose message uses
    // the quoted field description.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.received_by = Utils.findRequiredViewAsType(source, R.id.received_by, "field 'received_by'", TextView.class);
    // A single lookup serves both the field and the click handler, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'delivery_date' and method 'deliveryDate'");
    target.delivery_date = Utils.castView(view, R.id.delivery_date, "field 'delivery_date'", TextView.class);
    view7f0a0262 = view;
    // The debouncing listener collapses rapid repeat taps into one, so a double tap does not open
    // two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryDate();
      }
    });
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.supplier_code = Utils.findRequiredViewAsType(source, R.id.supplier_code, "field 'supplier_code'", EditText.class);
    target.reference_no = Utils.findRequiredViewAsType(source, R.id.reference_no, "field 'reference_no'", EditText.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", EditText.class);
    target.plate_no = Utils.findRequiredViewAsType(source, R.id.plate_no, "field 'plate_no'", EditText.class);
    target.warehouse = Utils.findRequiredViewAsType(source, R.id.warehouse, "field 'warehouse'", Spinner.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", Spinner.class);
    // Debouncing next keeps a double tap from committing two fragment transactions.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f0a074b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingFormFragment target = this.target;
    // The target is cleared before the views, so a second unbind call throws instead of running on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding a view hierarchy that has been
    // torn down.
    target.company_name = null;
    target.address = null;
    target.city = null;
    target.received_by = null;
    target.delivery_date = null;
    target.start_date = null;
    target.end_time = null;
    target.supplier_code = null;
    target.reference_no = null;
    target.driver = null;
    target.plate_no = null;
    target.warehouse = null;
    target.type = null;
    target.next = null;

    // The anonymous listeners reference target, so detaching them breaks the link from the views
    // back to the fragment.
    view7f0a0262.setOnClickListener(null);
    view7f0a0262 = null;
    view7f0a074b.setOnClickListener(null);
    view7f0a074b = null;
  }
}
