/*
 * Binds the include_date_range layout to two typed fields, etFrom and etTo, both of the app's
 * Edittext_SourceSansProRegular type. inflate builds the tree and calls bind. bind requires both
 * views, returning a binding only if both are found and otherwise throwing with the missing view's
 * resource name.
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

public final class IncludeDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both date fields share the app's custom edit text type, so the layout must declare that class
   * for each id or the lookup's cast fails.
   */
  @NonNull
  public final Edittext_SourceSansProRegular etFrom;

  @NonNull
  public final Edittext_SourceSansProRegular etTo;

  private IncludeDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull Edittext_SourceSansProRegular etFrom,
      @NonNull Edittext_SourceSansProRegular etTo) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done separately so the returned root is
    // this layout's LinearLayout.
    View root = inflater.inflate(R.layout.include_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDateRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // etFrom is checked before etTo, so when both are missing the message names etFrom.
    missingId: {
      id = R.id.etFrom;
      Edittext_SourceSansProRegular etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etTo;
      Edittext_SourceSansProRegular etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and another top view type throws ClassCastException.
      return new IncludeDateRangeBinding((LinearLayout) rootView, etFrom, etTo);
    }
    // This runs only after a null lookup, and id holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
