/*
 * Binds the fragment_achievement_details layout to one object holding its LinearLayout root and
 * seven typed view references. The inflate overloads build the tree from that layout and pass its
 * top view to bind. bind looks up each id in turn and either constructs the binding or, at the
 * first id it cannot find, throws a NullPointerException naming that id. Every field is final and
 * assigned once, so nothing changes after construction.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TabSwitchButton;

/**
 * Final class with a private constructor, so instances come only from bind.
 */
public final class FragmentAchievementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final TabSwitchButton tabswitchTab;

  @NonNull
  public final TextView tvCustomerName;

  private FragmentAchievementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linNoResults, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relRecyclerview, @NonNull TabSwitchButton tabswitchTab,
      @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.recyclerView = recyclerView;
    this.relRecyclerview = relRecyclerview;
    this.tabswitchTab = tabswitchTab;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent. Attaching is done separately just below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_achievement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // Example: when both progress bars and linNoResults are found but recyclerView is absent, id
    // holds R.id.recyclerView at the break. relRecyclerview, tabswitchTab and tvCustomerName are
    // then never looked up.
    missingId: {
      id = R.id.item_bottom_progressBar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relRecyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.tabswitch_tab;
      // The view with this id must be a TabSwitchButton or a subclass, or the cast of the generic
      // lookup result to the local fails with ClassCastException.
      TabSwitchButton tabswitchTab = ViewBindings.findChildViewById(rootView, id);
      if (tabswitchTab == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      // tv_customerName is bound here as a plain TextView, while the account details binding looks
      // up an id of the same name as Textview_OpenSansSemiBold. Each binding searches only within
      // its own root.
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // The root cast means the layout's top view must be a LinearLayout, and getRoot returns it
      // with that static type.
      return new FragmentAchievementDetailsBinding((LinearLayout) rootView, itemBottomProgressBar,
          itemProgressBar, linNoResults, recyclerView, relRecyclerview, tabswitchTab,
          tvCustomerName);
    }
    // Converts the id saved before the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
