/*
 * Turns the denomination layout into an object holding its root LinearLayout, an edit text and a
 * text view, both found by id. The inflate methods funnel into bind, which only constructs the
 * binding when both lookups succeed and otherwise throws naming the missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class DenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Edittext_SourceSansProRegular etDenomQty;

  @NonNull
  public final Textview_SourceSansProRegular tvDenomination;

  private DenominationBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etDenomQty,
      @NonNull Textview_SourceSansProRegular tvDenomination) {
    this.rootView = rootView;
    this.etDenomQty = etDenomQty;
    this.tvDenomination = tvDenomination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; when attachToParent is true the root is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DenominationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // et_denom_qty is tried first, so if both views are missing the error names et_denom_qty and
    // tv_denomination is never searched.
    missingId: {
      id = R.id.et_denom_qty;
      Edittext_SourceSansProRegular etDenomQty = ViewBindings.findChildViewById(rootView, id);
      if (etDenomQty == null) {
        break missingId;
      }

      id = R.id.tv_denomination;
      Textview_SourceSansProRegular tvDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvDenomination == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; bind on any other root throws
      // ClassCastException here, after both lookups succeed.
      return new DenominationBinding((LinearLayout) rootView, etDenomQty, tvDenomination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
