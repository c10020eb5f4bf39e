/*
 * Binds the fragment_kabisig_voucher layout, holding a ConstraintLayout root and five required
 * children. Each inflate overload inflates the layout and then calls bind. bind finds each child
 * by id and either constructs the holder or throws a NullPointerException that names the first
 * child it did not find.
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

public final class FragmentKabisigVoucherBinding implements ViewBinding {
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

  private FragmentKabisigVoucherBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentKabisigVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes become LayoutParams only once the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKabisigVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, for bind to
    // search; the view is added to parent separately below.
    View root = inflater.inflate(R.layout.fragment_kabisig_voucher, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKabisigVoucherBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is set before each one; e.g. if the first three
    // children are found but swipeContainer is absent, the break leaves id equal to
    // R.id.swipeContainer and tvTotalVoucher is not looked up.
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

      // The cast requires the layout's root to be a ConstraintLayout, the type of rootView and of
      // getRoot's result.
      return new FragmentKabisigVoucherBinding((ConstraintLayout) rootView, linBtnBack, linHeader,
          recyclerview, swipeContainer, tvTotalVoucher);
    }
    // Converts the failing id into its resource name, such as
    // com.fentenor.superstore:id/tvTotalVoucher, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
