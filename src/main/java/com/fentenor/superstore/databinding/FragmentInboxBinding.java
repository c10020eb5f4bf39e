/*
 * Binds the fragment_inbox layout, a LinearLayout root, to typed final fields for four child
 * views: two LinearLayouts, a ConstraintLayout and a RecyclerView. The inflate overloads build the
 * view tree and pass it to bind, which finds each view by id in a fixed order and throws with the
 * name of the first id it cannot find.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final LinearLayout linScanCustomer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private; bind calls it only after all four lookups succeed, so no field is ever null.
   */
  private FragmentInboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull LinearLayout linScanCustomer,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.linScanCustomer = linScanCustomer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand afterwards, so root stays the layout's own root
    // rather than parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order lin_btn_back, lin_header, lin_scan_customer, recyclerview; if two
    // are missing, only the earlier one is named, e.g. missing lin_header and recyclerview reports
    // lin_header.
    missingId: {
      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      // The assignment casts to ConstraintLayout, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.lin_scan_customer;
      LinearLayout linScanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linScanCustomer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout here, so a root of another type fails with
      // ClassCastException, but only after every lookup succeeded.
      return new FragmentInboxBinding((LinearLayout) rootView, linBtnBack, linHeader,
          linScanCustomer, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
