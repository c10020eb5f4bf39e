/*
 * Gives typed access to the five child views of the list_adp layout, under a LinearLayout root: an
 * AppCompatButton, two TextViews, an ImageView and a LinearLayout. inflate builds the tree and
 * calls bind, which looks each child up by ID in a fixed order. It builds the binding only when
 * none is missing; otherwise it throws with the name of the first absent ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListAdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etSubName;

  @NonNull
  public final ImageView imgAdp;

  @NonNull
  public final LinearLayout linSalesAgent;

  /**
   * Private, so a binding exists only after bind has confirmed that every reference is non-null.
   */
  private ListAdpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSelect,
      @NonNull TextView etName, @NonNull TextView etSubName, @NonNull ImageView imgAdp,
      @NonNull LinearLayout linSalesAgent) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.etName = etName;
    this.etSubName = etSubName;
    this.imgAdp = imgAdp;
    this.linSalesAgent = linSalesAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, the root is added by
    // hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_adp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAdpBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnSelect;
      // The lookup skips the root and casts the found view to AppCompatButton, so an element with
      // this ID of another class throws ClassCastException here.
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.etName;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSubName;
      TextView etSubName = ViewBindings.findChildViewById(rootView, id);
      if (etSubName == null) {
        break missingId;
      }

      id = R.id.imgAdp;
      ImageView imgAdp = ViewBindings.findChildViewById(rootView, id);
      if (imgAdp == null) {
        break missingId;
      }

      id = R.id.linSalesAgent;
      LinearLayout linSalesAgent = ViewBindings.findChildViewById(rootView, id);
      if (linSalesAgent == null) {
        break missingId;
      }

      return new ListAdpBinding((LinearLayout) rootView, btnSelect, etName, etSubName, imgAdp,
          linSalesAgent);
    }
    // With only btnSelect and etName found, id is R.id.etSubName at this point, and the message
    // ends with its resource name in package:id/etSubName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
