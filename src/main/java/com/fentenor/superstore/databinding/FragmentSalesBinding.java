/*
 * Wraps the inflated fragment_sales layout, whose root is a ScrollView, and holds direct
 * references to four of its child views so callers need no lookups by ID. Either inflate overload
 * builds the view tree and passes it to bind. Bind finds each child and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first child it could
 * not find. The binding keeps no state beyond these references.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.AutocompleteTextview_SourceSansProSemiBold;
import com.fentenor.superstore.widget.Btn_RobotoBold;

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Btn_RobotoBold createOrderBtn;

  @NonNull
  public final ScrollView fragmentContainer;

  @NonNull
  public final Btn_RobotoBold goBtn;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final AutocompleteTextview_SourceSansProSemiBold searchName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null and none
   * changes afterwards.
   */
  private FragmentSalesBinding(@NonNull ScrollView rootView,
      @NonNull Btn_RobotoBold createOrderBtn, @NonNull ScrollView fragmentContainer,
      @NonNull Btn_RobotoBold goBtn, @NonNull LinearLayout line1,
      @NonNull AutocompleteTextview_SourceSansProSemiBold searchName) {
    this.rootView = rootView;
    this.createOrderBtn = createOrderBtn;
    this.fragmentContainer = fragmentContainer;
    this.goBtn = goBtn;
    this.line1 = line1;
    this.searchName = searchName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from parent without adding the view; adding happens separately below.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.createOrderBtn;
      Btn_RobotoBold createOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtn == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root itself; a root that is not a
      // ScrollView throws ClassCastException instead of the missing-view error.
      ScrollView fragmentContainer = (ScrollView) rootView;

      id = R.id.go_btn;
      Btn_RobotoBold goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.line_1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.search_name;
      AutocompleteTextview_SourceSansProSemiBold searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      return new FragmentSalesBinding((ScrollView) rootView, createOrderBtn, fragmentContainer,
          goBtn, line1, searchName);
    }
    // Each lookup assigns id before trying, so id still holds the one that failed. For example, if
    // go_btn is absent, createOrderBtn passed and id is R.id.go_btn, so that resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
