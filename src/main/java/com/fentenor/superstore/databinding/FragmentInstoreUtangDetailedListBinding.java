/*
 * Binds the four views of the fragment_instore_utang_detailed_list layout, under a
 * ConstraintLayout root, to final typed fields. inflate builds the tree and passes it to bind.
 * bind looks up lin_btn_back, lin_header, recyclerview and swipeContainer in that order and
 * constructs the holder only if all four exist; otherwise it throws with the first absent name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentInstoreUtangDetailedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linBtnBack;

  /**
   * Declared ConstraintLayout, the same class as the root, so the view under lin_header must be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout linHeader;

  /**
   * Looked up under R.id.recyclerview, a different id from the recycler_view used by the other
   * bindings, so the layout must use this exact spelling.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private and positional; the call in bind must keep this argument order.
   */
  private FragmentInstoreUtangDetailedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstoreUtangDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand only when attachToParent is true. A true
   * flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentInstoreUtangDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instore_utang_detailed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreUtangDetailedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With lin_header and swipeContainer both absent, the block is left at lin_header, the second
    // lookup.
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

      // The root cast here needs a ConstraintLayout. A root of another class throws
      // ClassCastException even though all four children were found.
      return new FragmentInstoreUtangDetailedListBinding((ConstraintLayout) rootView, linBtnBack,
          linHeader, recyclerview, swipeContainer);
    }
    // Names the first missing view in lookup order, for example
    // "com.fentenor.superstore:id/swipeContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
