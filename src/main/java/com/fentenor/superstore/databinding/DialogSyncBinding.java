/*
 * Gives typed access to the dialog_sync layout, whose root is a LinearLayout. Its views are a
 * header container, an item container, a description text, cancel and sync buttons, and a close
 * image. inflate passes the new root to bind, which finds the six children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class DialogSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnCancel;

  /**
   * An ImageView rather than a button; it responds to clicks only through a listener set on it
   * like any view.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Btn_RobotoBold btnSync;

  @NonNull
  public final LinearLayout linHead;

  /**
   * Typed as LinearLayout, a ViewGroup, so child rows can be added to it with addView without a
   * cast.
   */
  @NonNull
  public final LinearLayout linItemContainer;

  @NonNull
  public final TextView txtDescription;

  private DialogSyncBinding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold btnCancel,
      @NonNull ImageView btnClose, @NonNull Btn_RobotoBold btnSync,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linItemContainer,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSync = btnSync;
    this.linHead = linHead;
    this.linItemContainer = linItemContainer;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order sets which ID is reported. For example, if lin_head and txtDescription
      // are both missing, the message names lin_head because it is checked first.
      id = R.id.btnCancel;
      Btn_RobotoBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Btn_RobotoBold btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_item_container;
      LinearLayout linItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (linItemContainer == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogSyncBinding((LinearLayout) rootView, btnCancel, btnClose, btnSync, linHead,
          linItemContainer, txtDescription);
    }
    // getResourceName turns the failed integer ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
