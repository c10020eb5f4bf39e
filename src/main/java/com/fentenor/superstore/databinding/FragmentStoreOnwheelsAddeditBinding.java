/*
 * Wraps the fragment_store_onwheels_addedit layout, exposing only its root ConstraintLayout.
 * inflate builds the tree, and bind casts the root without looking up any child ids. Passing
 * attachToParent true still requires a non-null parent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenor.superstore.R;

public final class FragmentStoreOnwheelsAddeditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentStoreOnwheelsAddeditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreOnwheelsAddeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOnwheelsAddeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_onwheels_addedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOnwheelsAddeditBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView. A root that is
    // not a ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStoreOnwheelsAddeditBinding((ConstraintLayout) rootView);
  }
}
