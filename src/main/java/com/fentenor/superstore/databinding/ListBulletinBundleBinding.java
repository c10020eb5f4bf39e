/*
 * Wraps one inflated list_bulletin_bundle layout in typed fields for a select button, three text
 * views and a divider view. The inflate overloads load the layout and pass its root to bind. bind
 * finds the five children by id and builds the binding only if all of them exist. If one is
 * missing, it throws with the resource name of the first missing child.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListBulletinBundleBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout; another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final TextView tvBundleDescription;

  @NonNull
  public final TextView tvBundleNumber;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final View underlineGrey;

  /**
   * Private, so instances come only from bind after all five lookups succeeded.
   */
  private ListBulletinBundleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSelect, @NonNull TextView tvBundleDescription,
      @NonNull TextView tvBundleNumber, @NonNull TextView tvItemDescription,
      @NonNull View underlineGrey) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvBundleDescription = tvBundleDescription;
    this.tvBundleNumber = tvBundleNumber;
    this.tvItemDescription = tvItemDescription;
    this.underlineGrey = underlineGrey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBulletinBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind gets the layout's own root.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ListBulletinBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_bulletin_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_select to underline_grey. If btn_select is found but
   * tv_bundle_description is not, id still holds R.id.tv_bundle_description at the break, and only
   * that name is reported.
   */
  @NonNull
  public static ListBulletinBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tv_bundle_description;
      TextView tvBundleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleDescription == null) {
        break missingId;
      }

      id = R.id.tv_bundle_number;
      TextView tvBundleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_description;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.underline_grey;
      View underlineGrey = ViewBindings.findChildViewById(rootView, id);
      if (underlineGrey == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ListBulletinBundleBinding((LinearLayout) rootView, btnSelect, tvBundleDescription,
          tvBundleNumber, tvItemDescription, underlineGrey);
    }
    // The stored id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
