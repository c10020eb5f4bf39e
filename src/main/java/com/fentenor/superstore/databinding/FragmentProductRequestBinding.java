/*
 * Gives typed access to the product request list screen's views: a request button, a search field,
 * a back row, a header and a RecyclerView. inflate builds the layout and passes its root to bind,
 * which looks up the five children in order and returns a binding only when all are present,
 * otherwise it throws.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class FragmentProductRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final Edittext_SourceSansProRegular etSearch;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  /**
   * The RecyclerView is bound as is, with no adapter or layout manager set here, so the caller
   * must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The constructor is private, so the only instances are the ones bind creates after all five
   * lookups succeed.
   */
  private FragmentProductRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull Edittext_SourceSansProRegular etSearch,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.etSearch = etSearch;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the first missing view in this order:
      // btnRequest, etSearch, linBtnBack, lin_header, recyclerview.
      id = R.id.btnRequest;
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.etSearch;
      Edittext_SourceSansProRegular etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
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

      // The ConstraintLayout cast is checked only after every lookup succeeds, and a wrong root
      // type throws ClassCastException.
      return new FragmentProductRequestBinding((ConstraintLayout) rootView, btnRequest, etSearch,
          linBtnBack, linHeader, recyclerview);
    }
    // For example, if linBtnBack is missing, id holds R.id.linBtnBack, and the message names it in
    // the form package:id/linBtnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
