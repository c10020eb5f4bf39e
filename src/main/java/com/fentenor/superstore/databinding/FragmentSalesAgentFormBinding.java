/*
 * Inflates or wraps the sales agent form layout under a ConstraintLayout root. It exposes typed
 * references to the submit button, the agent text fields (name, last name, username, email,
 * address, password and password confirm), and the labels and rows around them. Callers create it
 * through either inflate overload or through bind directly; every path ends in bind. bind looks
 * each view up by id in a fixed order and builds the holder only when all are present, otherwise
 * throwing with the first absent id's name. Nothing here reads or checks the text in the fields;
 * the references are final and fixed per instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class FragmentSalesAgentFormBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; unlike the view fields it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Btn_RobotoBold bSubmit;

  @NonNull
  public final EditText etAgentAddress;

  @NonNull
  public final EditText etAgentEmail;

  @NonNull
  public final EditText etAgentLname;

  @NonNull
  public final EditText etAgentName;

  @NonNull
  public final EditText etAgentPassword;

  @NonNull
  public final EditText etAgentPasswordConfirm;

  @NonNull
  public final EditText etAgentUsername;

  @NonNull
  public final Textview_RobotoBold lblHead1;

  @NonNull
  public final LinearLayout linAddEdit;

  @NonNull
  public final LinearLayout linAgentInfo;

  @NonNull
  public final LinearLayout linReq;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout lintvPassword;

  @NonNull
  public final LinearLayout lintvPasswordConfirm;

  @NonNull
  public final TextView titleHolder;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final TextView tvPassconfirmLabel;

  /**
   * Called only from bind after all lookups succeed. The parameter order must match that call:
   * seven EditText parameters sit side by side, so swapping two would compile yet bind, say, the
   * password field to the email reference.
   */
  private FragmentSalesAgentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Btn_RobotoBold bSubmit, @NonNull EditText etAgentAddress,
      @NonNull EditText etAgentEmail, @NonNull EditText etAgentLname, @NonNull EditText etAgentName,
      @NonNull EditText etAgentPassword, @NonNull EditText etAgentPasswordConfirm,
      @NonNull EditText etAgentUsername, @NonNull Textview_RobotoBold lblHead1,
      @NonNull LinearLayout linAddEdit, @NonNull LinearLayout linAgentInfo,
      @NonNull LinearLayout linReq, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout lintvPassword, @NonNull LinearLayout lintvPasswordConfirm,
      @NonNull TextView titleHolder, @NonNull TextView tvPassLabel,
      @NonNull TextView tvPassconfirmLabel) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etAgentAddress = etAgentAddress;
    this.etAgentEmail = etAgentEmail;
    this.etAgentLname = etAgentLname;
    this.etAgentName = etAgentName;
    this.etAgentPassword = etAgentPassword;
    this.etAgentPasswordConfirm = etAgentPasswordConfirm;
    this.etAgentUsername = etAgentUsername;
    this.lblHead1 = lblHead1;
    this.linAddEdit = linAddEdit;
    this.linAgentInfo = linAgentInfo;
    this.linReq = linReq;
    this.linearLayout5 = linearLayout5;
    this.lintvPassword = lintvPassword;
    this.lintvPasswordConfirm = lintvPasswordConfirm;
    this.titleHolder = titleHolder;
    this.tvPassLabel = tvPassLabel;
    this.tvPassconfirmLabel = tvPassconfirmLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the root carries no parent-derived layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSalesAgentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets the parent supply layout params without attaching.
   * Attaching then happens through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentSalesAgentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sales_agent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout. rootView must be a ConstraintLayout, because
   * the constructor call casts it after the lookups.
   */
  @NonNull
  public static FragmentSalesAgentFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break here skips the return. id keeps the value of the lookup that failed, and the
    // remaining lookups are not attempted.
    missingId: {
      id = R.id.bSubmit;
      Btn_RobotoBold bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_agent_address;
      EditText etAgentAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAgentAddress == null) {
        break missingId;
      }

      id = R.id.et_agent_email;
      EditText etAgentEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAgentEmail == null) {
        break missingId;
      }

      id = R.id.et_agent_lname;
      EditText etAgentLname = ViewBindings.findChildViewById(rootView, id);
      if (etAgentLname == null) {
        break missingId;
      }

      id = R.id.et_agent_name;
      EditText etAgentName = ViewBindings.findChildViewById(rootView, id);
      if (etAgentName == null) {
        break missingId;
      }

      id = R.id.et_agent_password;
      EditText etAgentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgentPassword == null) {
        break missingId;
      }

      id = R.id.et_agent_password_confirm;
      EditText etAgentPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etAgentPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_agent_username;
      EditText etAgentUsername = ViewBindings.findChildViewById(rootView, id);
      if (etAgentUsername == null) {
        break missingId;
      }

      id = R.id.lbl_head1;
      Textview_RobotoBold lblHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lblHead1 == null) {
        break missingId;
      }

      id = R.id.lin_add_edit;
      LinearLayout linAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (linAddEdit == null) {
        break missingId;
      }

      id = R.id.lin_agent_info;
      LinearLayout linAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (linAgentInfo == null) {
        break missingId;
      }

      id = R.id.lin_req;
      LinearLayout linReq = ViewBindings.findChildViewById(rootView, id);
      if (linReq == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lintv_password;
      LinearLayout lintvPassword = ViewBindings.findChildViewById(rootView, id);
      if (lintvPassword == null) {
        break missingId;
      }

      id = R.id.lintv_password_confirm;
      LinearLayout lintvPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lintvPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      TextView titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.tv_passLabel;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = R.id.tv_passconfirmLabel;
      TextView tvPassconfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassconfirmLabel == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null. Each public field comes from a lookup; the
      // root is not also exposed as a field.
      return new FragmentSalesAgentFormBinding((ConstraintLayout) rootView, bSubmit, etAgentAddress,
          etAgentEmail, etAgentLname, etAgentName, etAgentPassword, etAgentPasswordConfirm,
          etAgentUsername, lblHead1, linAddEdit, linAgentInfo, linReq, linearLayout5,
          lintvPassword, lintvPasswordConfirm, titleHolder, tvPassLabel, tvPassconfirmLabel);
    }
    // Example: if et_agent_email is absent, bSubmit and et_agent_address are found, id is
    // R.id.et_agent_email at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
