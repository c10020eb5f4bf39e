/*
 * Binds the tabs_bg layout, whose root LinearLayout is itself exposed as tabsLayout next to one
 * required Textview_OpenSansBold child, tabsText. inflate builds the tree and passes it to bind,
 * which casts the root and looks up the single child, throwing a NullPointerException naming the
 * id if it is absent.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class TabsBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final Textview_OpenSansBold tabsText;

  private TabsBgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabsLayout,
      @NonNull Textview_OpenSansBold tabsText) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.tabsText = tabsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.tabs_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBgBinding bind(@NonNull View rootView) {
    // Not looked up by id because findChildViewById skips the root itself, so tabsLayout and
    // getRoot return the same object; the cast throws ClassCastException for a non-LinearLayout
    // root.
    LinearLayout tabsLayout = (LinearLayout) rootView;

    int id = R.id.tabsText;
    Textview_OpenSansBold tabsText = ViewBindings.findChildViewById(rootView, id);
    if (tabsText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabsBgBinding((LinearLayout) rootView, tabsLayout, tabsText);
  }
}
