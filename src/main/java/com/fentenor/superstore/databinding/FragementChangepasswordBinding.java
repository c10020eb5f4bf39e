/*
 * Binds a change-password layout rooted in a ConstraintLayout, exposing username, old password,
 * new password and confirmation inputs, a Btn_RobotoBold submit button, a LinearLayout with the id
 * submit, and several labels. Both inflate overloads end in bind, which resolves the twelve child
 * views by id in a fixed order. The first missing view stops the search and is reported by
 * resource name in a NullPointerException. Any returned instance therefore has no null field, and
 * getRoot gives the ConstraintLayout to place on screen.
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

public final class FragementChangepasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bSubmit and submit are distinct views: the first is the Btn_RobotoBold, the second a
   * LinearLayout under R.id.submit, and bind looks them up separately.
   */
  @NonNull
  public final Btn_RobotoBold bSubmit;

  /**
   * The four EditText fields are the very views found in the layout, so reading or setting their
   * text here acts on what the screen shows.
   */
  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordConfirm;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final Textview_RobotoBold lblHead1;

  @NonNull
  public final LinearLayout linAgentInfo;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final TextView titleHolder;

  @NonNull
  public final TextView tvPassLabel;

  @NonNull
  public final TextView tvPassconfirmLabel;

  private FragementChangepasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Btn_RobotoBold bSubmit, @NonNull EditText etNewPassword,
      @NonNull EditText etNewPasswordConfirm, @NonNull EditText etOldPassword,
      @NonNull EditText etUsername, @NonNull Textview_RobotoBold lblHead1,
      @NonNull LinearLayout linAgentInfo, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout submit, @NonNull TextView titleHolder, @NonNull TextView tvPassLabel,
      @NonNull TextView tvPassconfirmLabel) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConfirm = etNewPasswordConfirm;
    this.etOldPassword = etOldPassword;
    this.etUsername = etUsername;
    this.lblHead1 = lblHead1;
    this.linAgentInfo = linAgentInfo;
    this.linearLayout5 = linearLayout5;
    this.submit = submit;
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
   * Shortcut with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragementChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root. A given parent
    // only supplies layout parameters, and the addView below does the attaching, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.fragement_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementChangepasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup exits this block early with id set to that lookup. Control cannot fall
    // off the end of the block because it ends in a return.
    missingId: {
      id = R.id.bSubmit;
      Btn_RobotoBold bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_confirm;
      EditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.lbl_head1;
      Textview_RobotoBold lblHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lblHead1 == null) {
        break missingId;
      }

      id = R.id.lin_agent_info;
      LinearLayout linAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (linAgentInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.submit;
      LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      TextView titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.tv_pass_label;
      TextView tvPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLabel == null) {
        break missingId;
      }

      id = R.id.tv_passconfirm_label;
      TextView tvPassconfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassconfirmLabel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here even though every child was found.
      return new FragementChangepasswordBinding((ConstraintLayout) rootView, bSubmit, etNewPassword,
          etNewPasswordConfirm, etOldPassword, etUsername, lblHead1, linAgentInfo, linearLayout5,
          submit, titleHolder, tvPassLabel, tvPassconfirmLabel);
    }
    // For example, if et_old_password is missing, bSubmit, et_new_password and
    // et_new_password_confirm are found first, id is R.id.et_old_password, and the exception
    // message ends with its package:id/et_old_password name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
