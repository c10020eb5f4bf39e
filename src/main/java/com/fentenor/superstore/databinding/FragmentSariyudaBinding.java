/*
 * Binds the views of the fragment_sariyuda layout to typed fields so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind, which finds five
 * required children by ID in a fixed order. If any child is absent, bind throws and names the
 * missing ID; otherwise it builds an immutable holder. getRoot then returns the ConstraintLayout
 * that the caller installs as the fragment's content.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentSariyudaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvTotalVoucher;

  private FragmentSariyudaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvTotalVoucher) {
    this.rootView = rootView;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.tvTotalVoucher = tvTotalVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to create the root's layout params.
   */
  @NonNull
  public static FragmentSariyudaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSariyudaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false still sizes the root from parent, yet returns the
    // layout root itself, so bind receives the right view. parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_sariyuda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSariyudaBinding bind(@NonNull View rootView) {
    // Holds the ID tried most recently, so after a break it names exactly the child that was not
    // found.
    int id;
    // Each lookup leaves this labeled block on the first null; only a layout containing all five
    // children reaches the return.
    missingId: {
      id = R.id.lin_btnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvTotalVoucher;
      TextView tvTotalVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVoucher == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentSariyudaBinding((ConstraintLayout) rootView, linBtnBack, linHeader,
          recyclerview, swipeContainer, tvTotalVoucher);
    }
    // Converts the numeric ID into its resource name (package:type/entry) so the exception message
    // stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
