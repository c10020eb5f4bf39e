/*
 * Gives typed access to the close button and policy text of the dialog_settlements_advisory
 * layout, whose root is a ScrollView. inflate reads the layout and passes its root to bind. bind
 * finds both children by ID and throws a NullPointerException naming the first one absent.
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

public final class DialogSettlementsAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView txtPolicy;

  private DialogSettlementsAdvisoryBinding(@NonNull ScrollView rootView,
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
  public static DialogSettlementsAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettlementsAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so that bind gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_settlements_advisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettlementsAdvisoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // btnClose is checked before txtPolicy, so if both are absent the message names btnClose.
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

      // The cast fails with ClassCastException unless the view passed to bind is a ScrollView.
      return new DialogSettlementsAdvisoryBinding((ScrollView) rootView, btnClose, txtPolicy);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
