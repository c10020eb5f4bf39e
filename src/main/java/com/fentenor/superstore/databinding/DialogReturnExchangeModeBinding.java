/*
 * Binds the dialog_return_exchange_mode layout, a LinearLayout root holding two Buttons, to typed
 * final fields. Either inflate method ends in bind, which finds btnRetCm and then btnRetItem under
 * the root and builds the instance only if both exist. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogReturnExchangeModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetCm;

  @NonNull
  public final Button btnRetItem;

  private DialogReturnExchangeModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetCm, @NonNull Button btnRetItem) {
    this.rootView = rootView;
    this.btnRetCm = btnRetCm;
    this.btnRetItem = btnRetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnExchangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnExchangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and attaching is done
    // separately. Passing true for attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_return_exchange_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnExchangeModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRetCm;
      Button btnRetCm = ViewBindings.findChildViewById(rootView, id);
      if (btnRetCm == null) {
        break missingId;
      }

      id = R.id.btnRetItem;
      Button btnRetItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRetItem == null) {
        break missingId;
      }

      // Both buttons were found, so the root is cast last; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogReturnExchangeModeBinding((LinearLayout) rootView, btnRetCm, btnRetItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
