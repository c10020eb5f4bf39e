/*
 * Binds the list_sales_agent layout: a LinearLayout root plus ten required children, among them a
 * custom button, two image buttons and four text views. inflate creates the tree and passes it to
 * bind; bind alone checks the layout. It looks up each child in field order and builds the
 * immutable binding only if none is missing. Otherwise it stops at the first gap and throws an
 * exception naming that id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

/**
 * Callers get an instance only from bind or inflate, never half-filled, so every field can be used
 * without null checks.
 */
public final class ListSalesAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSelect;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageButton editBtn;

  @NonNull
  public final TextView etAgentAddress;

  @NonNull
  public final TextView etAgentContact;

  @NonNull
  public final TextView etAgentName;

  @NonNull
  public final TextView etAgentWheelName;

  @NonNull
  public final LinearLayout linAddEdit;

  @NonNull
  public final LinearLayout linSalesAgent;

  @NonNull
  public final LinearLayout linSelect;

  private ListSalesAgentBinding(@NonNull LinearLayout rootView,
      @NonNull Btn_RobotoBold btnSelect, @NonNull ImageButton deleteBtn,
      @NonNull ImageButton editBtn, @NonNull TextView etAgentAddress,
      @NonNull TextView etAgentContact, @NonNull TextView etAgentName,
      @NonNull TextView etAgentWheelName, @NonNull LinearLayout linAddEdit,
      @NonNull LinearLayout linSalesAgent, @NonNull LinearLayout linSelect) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.etAgentAddress = etAgentAddress;
    this.etAgentContact = etAgentContact;
    this.etAgentName = etAgentName;
    this.etAgentWheelName = etAgentWheelName;
    this.linAddEdit = linAddEdit;
    this.linSalesAgent = linSalesAgent;
    this.linSelect = linSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSalesAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached, and its layout attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSalesAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater create suitable layout
    // params and still return this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.list_sales_agent, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true flag needs a non-null parent; the root is added after
      // the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSalesAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break carries exactly the id that failed.
      // For example, if only edit_btn is missing, the two earlier lookups succeed and id is
      // edit_btn when the block is left.
      id = R.id.btn_select;
      Btn_RobotoBold btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.et_agent_address;
      TextView etAgentAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAgentAddress == null) {
        break missingId;
      }

      id = R.id.et_agent_contact;
      TextView etAgentContact = ViewBindings.findChildViewById(rootView, id);
      if (etAgentContact == null) {
        break missingId;
      }

      id = R.id.et_agent_name;
      TextView etAgentName = ViewBindings.findChildViewById(rootView, id);
      if (etAgentName == null) {
        break missingId;
      }

      id = R.id.et_agent_wheel_name;
      TextView etAgentWheelName = ViewBindings.findChildViewById(rootView, id);
      if (etAgentWheelName == null) {
        break missingId;
      }

      id = R.id.lin_add_edit;
      // The three layout containers are checked after all buttons and text views, so a layout
      // missing both a text view and a container reports the text view.
      LinearLayout linAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (linAddEdit == null) {
        break missingId;
      }

      id = R.id.lin_sales_agent;
      LinearLayout linSalesAgent = ViewBindings.findChildViewById(rootView, id);
      if (linSalesAgent == null) {
        break missingId;
      }

      id = R.id.lin_select;
      LinearLayout linSelect = ViewBindings.findChildViewById(rootView, id);
      if (linSelect == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // child has been found.
      return new ListSalesAgentBinding((LinearLayout) rootView, btnSelect, deleteBtn, editBtn,
          etAgentAddress, etAgentContact, etAgentName, etAgentWheelName, linAddEdit, linSalesAgent,
          linSelect);
    }
    // Reached only through a break, so id is the single id that was missing, not a list of them.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, and that is what a caller must catch to handle a
    // layout without one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
