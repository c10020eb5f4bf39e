/*
 * Holds typed references to the views of the superadminoptions layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, or a caller hands an already inflated root straight to bind. bind resolves thirteen child
 * views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. Only a fully resolved set reaches the private
 * constructor, so every public field is set and non-null once an instance exists.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class SuperadminoptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chck1;

  @NonNull
  public final ImageView chck2;

  @NonNull
  public final TextView lblDataInconsitencyCount;

  @NonNull
  public final TextView lblDataPurgeCount;

  @NonNull
  public final LinearLayout linButton;

  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final LinearLayout linLoader;

  @NonNull
  public final ImageView prog1;

  @NonNull
  public final ImageView prog2;

  @NonNull
  public final Button resetIsSync;

  @NonNull
  public final Button resetUpdateAdd;

  @NonNull
  public final Button startCleaning;

  @NonNull
  public final TextView tvResult;

  /**
   * Private so instances come only from bind, which passes each argument only after checking it is
   * non-null.
   */
  private SuperadminoptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chck1,
      @NonNull ImageView chck2, @NonNull TextView lblDataInconsitencyCount,
      @NonNull TextView lblDataPurgeCount, @NonNull LinearLayout linButton,
      @NonNull LinearLayout linButtons, @NonNull LinearLayout linLoader, @NonNull ImageView prog1,
      @NonNull ImageView prog2, @NonNull Button resetIsSync, @NonNull Button resetUpdateAdd,
      @NonNull Button startCleaning, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.chck1 = chck1;
    this.chck2 = chck2;
    this.lblDataInconsitencyCount = lblDataInconsitencyCount;
    this.lblDataPurgeCount = lblDataPurgeCount;
    this.linButton = linButton;
    this.linButtons = linButtons;
    this.linLoader = linLoader;
    this.prog1 = prog1;
    this.prog2 = prog2;
    this.resetIsSync = resetIsSync;
    this.resetUpdateAdd = resetUpdateAdd;
    this.startCleaning = startCleaning;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to become LayoutParams; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static SuperadminoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperadminoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets LayoutParams be built for the root; attachToRoot stays false so the
    // returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.superadminoptions, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperadminoptionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Example: if chck_1 and chck_2 are found but lbl_data_inconsitency_count is not, the break
    // skips every later lookup and the message names that id.
    missingId: {
      id = R.id.chck_1;
      // Searches the descendants of rootView, not rootView itself; null means no descendant has
      // the id, while a view of another type fails with ClassCastException on assignment.
      ImageView chck1 = ViewBindings.findChildViewById(rootView, id);
      if (chck1 == null) {
        break missingId;
      }

      id = R.id.chck_2;
      ImageView chck2 = ViewBindings.findChildViewById(rootView, id);
      if (chck2 == null) {
        break missingId;
      }

      id = R.id.lbl_data_inconsitency_count;
      TextView lblDataInconsitencyCount = ViewBindings.findChildViewById(rootView, id);
      if (lblDataInconsitencyCount == null) {
        break missingId;
      }

      id = R.id.lbl_data_purge_count;
      TextView lblDataPurgeCount = ViewBindings.findChildViewById(rootView, id);
      if (lblDataPurgeCount == null) {
        break missingId;
      }

      id = R.id.lin_button;
      LinearLayout linButton = ViewBindings.findChildViewById(rootView, id);
      if (linButton == null) {
        break missingId;
      }

      id = R.id.lin_buttons;
      LinearLayout linButtons = ViewBindings.findChildViewById(rootView, id);
      if (linButtons == null) {
        break missingId;
      }

      id = R.id.lin_loader;
      LinearLayout linLoader = ViewBindings.findChildViewById(rootView, id);
      if (linLoader == null) {
        break missingId;
      }

      id = R.id.prog_1;
      ImageView prog1 = ViewBindings.findChildViewById(rootView, id);
      if (prog1 == null) {
        break missingId;
      }

      id = R.id.prog_2;
      ImageView prog2 = ViewBindings.findChildViewById(rootView, id);
      if (prog2 == null) {
        break missingId;
      }

      id = R.id.reset_is_sync;
      Button resetIsSync = ViewBindings.findChildViewById(rootView, id);
      if (resetIsSync == null) {
        break missingId;
      }

      id = R.id.reset_update_add;
      Button resetUpdateAdd = ViewBindings.findChildViewById(rootView, id);
      if (resetUpdateAdd == null) {
        break missingId;
      }

      id = R.id.start_cleaning;
      Button startCleaning = ViewBindings.findChildViewById(rootView, id);
      if (startCleaning == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new SuperadminoptionsBinding((ConstraintLayout) rootView, chck1, chck2,
          lblDataInconsitencyCount, lblDataPurgeCount, linButton, linButtons, linLoader, prog1,
          prog2, resetIsSync, resetUpdateAdd, startCleaning, tvResult);
    }
    // getResourceName gives the qualified form, e.g. "com.fentenor.superstore:id/chck_1" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A root lacking any of these views fails here, at bind time, rather than on a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
