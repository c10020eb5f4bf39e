/*
 * Wraps the fragment_store_onwheels_dialogfragment layout, exposing only its root LinearLayout.
 * inflate builds the tree and optionally attaches it, and bind stores the cast root without any
 * child lookups.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentenor.superstore.R;

public final class FragmentStoreOnwheelsDialogfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentStoreOnwheelsDialogfragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreOnwheelsDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOnwheelsDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_onwheels_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOnwheelsDialogfragmentBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView. A root that is
    // not a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStoreOnwheelsDialogfragmentBinding((LinearLayout) rootView);
  }
}
