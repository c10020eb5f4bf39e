/*
 * Gives typed access to the close button and text view of the dialog_settlements_quick_guide
 * layout, whose root is a ScrollView. inflate reads the layout and passes its root to bind. bind
 * resolves both children by ID and throws a NullPointerException naming the first one missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogSettlementsQuickGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Uses the same btnClose and txtPolicy IDs as the advisory dialog's binding; the two differ only
   * in the layout resource they inflate.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView txtPolicy;

  private DialogSettlementsQuickGuideBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClose, @NonNull TextView txtPolicy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtPolicy = txtPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettlementsQuickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettlementsQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the optional addView below attaches the root, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_settlements_quick_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettlementsQuickGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // If both views are missing, only btnClose is reported, because the search stops at the
      // first null.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      // Requires a ScrollView root; any other root type throws ClassCastException here.
      return new DialogSettlementsQuickGuideBinding((ScrollView) rootView, btnClose, txtPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
