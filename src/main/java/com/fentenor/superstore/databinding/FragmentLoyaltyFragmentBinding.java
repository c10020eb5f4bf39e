/*
 * Wraps the view tree of the fragment_loyalty_fragment layout, whose root must be a LinearLayout,
 * and hands out typed references to eight of its children: three progress bars, a no-results
 * container, a list and three bold text views. Both inflate overloads end in bind, which can also
 * take an already inflated tree. bind resolves every child before it constructs the object, so a
 * finished binding never holds a null field.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class FragmentLoyaltyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final Textview_OpenSansBold loyaltyTotal;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Textview_OpenSansBold tvCustomerName;

  @NonNull
  public final Textview_OpenSansBold tvLoyalty;

  private FragmentLoyaltyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linNoResults, @NonNull Textview_OpenSansBold loyaltyTotal,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull Textview_OpenSansBold tvCustomerName, @NonNull Textview_OpenSansBold tvLoyalty) {
    this.rootView = rootView;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.loyaltyTotal = loyaltyTotal;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.tvCustomerName = tvCustomerName;
    this.tvLoyalty = tvLoyalty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to build LayoutParams
    // from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build the root's
    // LayoutParams. Attaching is done separately below, which means bind gets the layout root
    // rather than the parent that inflate with attach set to true would return.
    View root = inflater.inflate(R.layout.fragment_loyalty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemBottomProgressBar;
      // findChildViewById searches the children of rootView, so the root view itself is never
      // matched against these IDs.
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.loyalty_total;
      Textview_OpenSansBold loyaltyTotal = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTotal == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      Textview_OpenSansBold tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvLoyalty;
      Textview_OpenSansBold tvLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyalty == null) {
        break missingId;
      }

      return new FragmentLoyaltyFragmentBinding((LinearLayout) rootView, itemBottomProgressBar,
          itemProgressBar, linNoResults, loyaltyTotal, progressCycle, recyclerView, tvCustomerName,
          tvLoyalty);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // item_progress_bar is absent, the block stops at the second lookup and the message ends with
    // that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
