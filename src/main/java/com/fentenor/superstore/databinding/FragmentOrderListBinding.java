/*
 * Binds the order-list layout, a RelativeLayout root that holds one RecyclerView, to typed fields.
 * inflate inflates fragment_order_list and calls bind, which takes the root as fragmentContainer
 * and looks up only recyclerview by ID, throwing with that view's resource name if it is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than looking it up, so
   * this field can never be the missing view.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // A true flag requires a non-null parent; adding the root here rather than during inflation
    // keeps the returned root this layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // Only the recyclerview lookup can break out of this block, so the exception below can only
    // name that ID; a root of the wrong class fails at the cast instead.
    missingId: {
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((RelativeLayout) rootView, fragmentContainer, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
