/*
 * Holds the views of the content_plus_minus layout: a LinearLayout root with two ImageButtons, add
 * and minus, and an Edittext_SourceSansProRegular named qty. Both inflate overloads end in bind.
 * bind requires all three children by ID and throws a NullPointerException naming the first one
 * that is missing. The references are final, so the binding stays tied to the one inflated view
 * tree it was built from.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class ContentPlusMinusBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final ImageButton add;

  public final ImageButton minus;

  public final Edittext_SourceSansProRegular qty;

  private ContentPlusMinusBinding(@NonNull LinearLayout rootView, @NonNull ImageButton add,
      @NonNull ImageButton minus, @NonNull Edittext_SourceSansProRegular qty) {
    this.rootView = rootView;
    this.add = add;
    this.minus = minus;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlusMinusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent supply layout params only. The add below then attaches the view,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_plus_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPlusMinusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order add, minus, qty. The first null leaves the block with id still
      // set to that view's ID, so the views after it are never searched.
      id = R.id.add;
      ImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.qty;
      Edittext_SourceSansProRegular qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ContentPlusMinusBinding((LinearLayout) rootView, add, minus, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
