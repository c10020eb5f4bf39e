/*
 * Holds typed references to the six required views of the fragment_app_notification layout so
 * callers can use them without looking them up again. Both inflate overloads inflate that layout,
 * add the root to a parent only when asked, and hand the root to bind. bind looks up each child by
 * id in a fixed order and builds the instance only when all six are found. The first id that is
 * not found stops the search and is thrown as a NullPointerException carrying its resource name,
 * and the references never change after construction.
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
import com.fentenor.superstore.widget.TabSwitchButton;

public final class FragmentAppNotificationBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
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
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final TextView tvNoData;

  private FragmentAppNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabSwitchButton tabswitchTab, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
    this.tabswitchTab = tabswitchTab;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // done by hand below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the throw below, so the constructor is reached
    // only after all six lookups succeed.
    missingId: {
      id = R.id.lin_btn_back;
      // The result is assigned to the declared type, so a view with this id but of another class
      // throws a ClassCastException rather than reaching the null check.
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentAppNotificationBinding((ConstraintLayout) rootView, linBtnBack, linHeader,
          recyclerview, swipeContainer, tabswitchTab, tvNoData);
    }
    // Here id still holds the lookup that failed; for example, if only recyclerview is absent, the
    // two earlier checks pass and the message ends with id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
