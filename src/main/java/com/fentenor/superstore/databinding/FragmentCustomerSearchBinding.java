/*
 * Binds the customer search layout, rooted in a ConstraintLayout, to typed fields for its filter
 * and select-all buttons, back control, header, loader layout with its progress bar, result list
 * and search field. Both inflate overloads funnel into bind, so every binding, however it is
 * created, has passed the same lookup of all nine child views. The fields are final and set once
 * in the private constructor, so a binding refers to the views of a single inflated tree.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentCustomerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final AppCompatButton btnSelectAll;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText tvSearch;

  private FragmentCustomerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFilter, @NonNull AppCompatButton btnSelectAll,
      @NonNull ImageView imageView9, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull ConstraintLayout loaderLayout,
      @NonNull ProgressBar progressBar4, @NonNull RecyclerView recyclerview,
      @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSelectAll = btnSelectAll;
    this.imageView9 = imageView9;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.loaderLayout = loaderLayout;
    this.progressBar4 = progressBar4;
    this.recyclerview = recyclerview;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. Use the three-argument
    // form when the root will live in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because a true value would make inflate
    // return the parent rather than this layout's root, and bind would then search for the ids
    // under the wrong view.
    View root = inflater.inflate(R.layout.fragment_customer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both btn_filter and tv_search are absent, only
      // btn_filter is named in the exception.
      id = R.id.btn_filter;
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      AppCompatButton btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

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

      id = R.id.loader_layout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast of rootView to
      // ConstraintLayout fails with a ClassCastException if the root passed to bind is of another
      // type.
      return new FragmentCustomerSearchBinding((ConstraintLayout) rootView, btnFilter, btnSelectAll,
          imageView9, linBtnBack, linHeader, loaderLayout, progressBar4, recyclerview, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, and the exception
    // signals a layout that no longer matches these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
