/*
 * Binds the txt_discount_summary layout: a LinearLayout root with one required
 * Textview_SourceSansProRegular child, txtLabel. inflate builds the tree and delegates to bind,
 * which looks up that child and either returns the binding or throws a NullPointerException naming
 * the missing id.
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
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class TxtDiscountSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_SourceSansProRegular txtLabel;

  private TxtDiscountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_SourceSansProRegular txtLabel) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtDiscountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtDiscountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams for the root; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.txt_discount_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtDiscountSummaryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: a null txtLabel breaks to the throw with id
    // still set to R.id.txt_label.
    missingId: {
      id = R.id.txt_label;
      Textview_SourceSansProRegular txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new TxtDiscountSummaryBinding((LinearLayout) rootView, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
