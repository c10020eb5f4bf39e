/*
 * Holds typed references to the thirteen child views of the include_storewheels_form layout, under
 * a LinearLayout root: six Btn_RobotoBold buttons, three EditText fields, three LinearLayout
 * containers and a TextView. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by ID and calls the private constructor only when all are found, so a
 * binding always holds a full set of non-null views.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class IncludeStorewheelsFormBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout whose root has another class fails
   * with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold bSubmit;

  @NonNull
  public final Btn_RobotoBold btnDelete;

  @NonNull
  public final Btn_RobotoBold btnEdit;

  @NonNull
  public final Btn_RobotoBold btnTransfer;

  @NonNull
  public final Btn_RobotoBold btnViewSales;

  @NonNull
  public final Btn_RobotoBold btnViewstock;

  @NonNull
  public final EditText etAssignedAgent;

  @NonNull
  public final EditText etPlateNo;

  @NonNull
  public final EditText etWheelName;

  @NonNull
  public final LinearLayout linAddEdit;

  @NonNull
  public final LinearLayout linOptions;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView titleHolder;

  private IncludeStorewheelsFormBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold bSubmit, @NonNull Btn_RobotoBold btnDelete,
      @NonNull Btn_RobotoBold btnEdit, @NonNull Btn_RobotoBold btnTransfer,
      @NonNull Btn_RobotoBold btnViewSales, @NonNull Btn_RobotoBold btnViewstock,
      @NonNull EditText etAssignedAgent, @NonNull EditText etPlateNo, @NonNull EditText etWheelName,
      @NonNull LinearLayout linAddEdit, @NonNull LinearLayout linOptions,
      @NonNull LinearLayout linearLayout5, @NonNull TextView titleHolder) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnTransfer = btnTransfer;
    this.btnViewSales = btnViewSales;
    this.btnViewstock = btnViewstock;
    this.etAssignedAgent = etAssignedAgent;
    this.etPlateNo = etPlateNo;
    this.etWheelName = etWheelName;
    this.linAddEdit = linAddEdit;
    this.linOptions = linOptions;
    this.linearLayout5 = linearLayout5;
    this.titleHolder = titleHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStorewheelsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes and is attached
    // nowhere until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStorewheelsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attaching by hand below keeps the returned
    // view the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_storewheels_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStorewheelsFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before each search, so a break out of this labeled block leaves it naming the view
    // that failed. Searches run in field order, so when several views are missing, the first in
    // this sequence is reported.
    missingId: {
      id = R.id.bSubmit;
      // The search covers only views below the root, and the result is cast to the variable's
      // type, so a view with this ID but a different class throws ClassCastException instead of
      // breaking out.
      Btn_RobotoBold bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Btn_RobotoBold btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Btn_RobotoBold btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      Btn_RobotoBold btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnViewSales;
      Btn_RobotoBold btnViewSales = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSales == null) {
        break missingId;
      }

      id = R.id.btnViewstock;
      Btn_RobotoBold btnViewstock = ViewBindings.findChildViewById(rootView, id);
      if (btnViewstock == null) {
        break missingId;
      }

      id = R.id.etAssignedAgent;
      EditText etAssignedAgent = ViewBindings.findChildViewById(rootView, id);
      if (etAssignedAgent == null) {
        break missingId;
      }

      id = R.id.etPlateNo;
      EditText etPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNo == null) {
        break missingId;
      }

      id = R.id.etWheelName;
      EditText etWheelName = ViewBindings.findChildViewById(rootView, id);
      if (etWheelName == null) {
        break missingId;
      }

      id = R.id.linAddEdit;
      LinearLayout linAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (linAddEdit == null) {
        break missingId;
      }

      id = R.id.linOptions;
      LinearLayout linOptions = ViewBindings.findChildViewById(rootView, id);
      if (linOptions == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      TextView titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new IncludeStorewheelsFormBinding((LinearLayout) rootView, bSubmit, btnDelete, btnEdit,
          btnTransfer, btnViewSales, btnViewstock, etAssignedAgent, etPlateNo, etWheelName,
          linAddEdit, linOptions, linearLayout5, titleHolder);
    }
    // Example: if bSubmit and btnDelete are found but btnEdit is not, id still holds R.id.btnEdit
    // here, and getResourceName gives its full name in package:id/btnEdit form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
