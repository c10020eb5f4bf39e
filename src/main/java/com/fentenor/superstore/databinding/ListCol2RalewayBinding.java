/*
 * Binds an inflated list_col2_raleway row, a LinearLayout root with one inner LinearLayout and two
 * text views, to typed fields. inflate creates the view detached and optionally adds it to a
 * parent; bind then resolves the three ids in order and throws on the first that is missing.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListCol2RalewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rel01;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvSku;

  /**
   * Private; bind calls it only after rel_01, tv_01 and tv_sku have all resolved.
   */
  private ListCol2RalewayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rel01,
      @NonNull TextView tv01, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.rel01 = rel01;
    this.tv01 = tv01;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCol2RalewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCol2RalewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the row itself; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.list_col2_raleway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCol2RalewayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // The id is assigned before each search so that a break leaves it holding the one that
      // failed.
      id = R.id.rel_01;
      LinearLayout rel01 = ViewBindings.findChildViewById(rootView, id);
      if (rel01 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      return new ListCol2RalewayBinding((LinearLayout) rootView, rel01, tv01, tvSku);
    }
    // Example: a layout lacking tv_sku passes the first two checks, breaks on the third, and the
    // message ends with tv_sku's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
