/*
 * Binds the fragment_principal_breakdown layout, whose root is a ConstraintLayout rather than the
 * LinearLayout used by the payment and picklist bindings. inflate loads the layout and passes the
 * root to bind, which checks nine child IDs in order, from lin_btn_back to tv_unsettled. The first
 * absent view stops the checks with a NullPointerException naming its ID. When all nine are
 * present, the private constructor stores them in final public fields.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentPrincipalBreakdownBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers get ConstraintLayout methods
   * on the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Typed as ConstraintLayout, so the element with ID lin_header must be that class or a subclass,
   * or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final RecyclerView principalList;

  @NonNull
  public final RelativeLayout relFilter;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final TextView tvPrincipalName;

  @NonNull
  public final TextView tvSettled;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnsettled;

  private FragmentPrincipalBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView principalList, @NonNull RelativeLayout relFilter,
      @NonNull Spinner spinnerSort, @NonNull TextView tvPrincipalName, @NonNull TextView tvSettled,
      @NonNull TextView tvTotal, @NonNull TextView tvUnsettled) {
    this.rootView = rootView;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.principalList = principalList;
    this.relFilter = relFilter;
    this.spinnerSort = spinnerSort;
    this.tvPrincipalName = tvPrincipalName;
    this.tvSettled = tvSettled;
    this.tvTotal = tvTotal;
    this.tvUnsettled = tvUnsettled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrincipalBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrincipalBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the ConstraintLayout root rather than the
    // parent; attaching, when requested, is the separate addView step.
    View root = inflater.inflate(R.layout.fragment_principal_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrincipalBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so a break out of this labeled block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.principal_list;
      RecyclerView principalList = ViewBindings.findChildViewById(rootView, id);
      if (principalList == null) {
        break missingId;
      }

      id = R.id.rel_filter;
      RelativeLayout relFilter = ViewBindings.findChildViewById(rootView, id);
      if (relFilter == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.tv_principal_name;
      TextView tvPrincipalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalName == null) {
        break missingId;
      }

      id = R.id.tv_settled;
      TextView tvSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvSettled == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unsettled;
      TextView tvUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsettled == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root of another class throws
      // ClassCastException even when every child was found.
      return new FragmentPrincipalBreakdownBinding((ConstraintLayout) rootView, linBtnBack, linHeader,
          principalList, relFilter, spinnerSort, tvPrincipalName, tvSettled, tvTotal, tvUnsettled);
    }
    // Example: if only tv_total is missing, the first seven lookups succeed, id equals
    // R.id.tv_total at the break, tv_unsettled is never tried, and getResourceName yields a name
    // ending in id/tv_total for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
