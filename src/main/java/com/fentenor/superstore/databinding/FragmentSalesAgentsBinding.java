/*
 * Inflates or wraps the sales agents list layout under a ConstraintLayout root. It exposes typed
 * references to its floating add button, two Btn_RobotoBold buttons, header text, search row,
 * search field and RecyclerView. Both inflate overloads end in bind, which looks the views up by
 * id in a fixed order and either builds the holder or throws with the name of the first id not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class FragmentSalesAgentsBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; no public field points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addAgent;

  @NonNull
  public final Btn_RobotoBold btnAll;

  @NonNull
  public final Btn_RobotoBold getOrderBtn;

  @NonNull
  public final TextView layHeader;

  @NonNull
  public final LinearLayout lnSearchHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Edittext_SourceSansProRegular search;

  /**
   * Only bind calls this, with every argument already checked for null; the order must match that
   * call.
   */
  private FragmentSalesAgentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addAgent, @NonNull Btn_RobotoBold btnAll,
      @NonNull Btn_RobotoBold getOrderBtn, @NonNull TextView layHeader,
      @NonNull LinearLayout lnSearchHeader, @NonNull RecyclerView recyclerView,
      @NonNull Edittext_SourceSansProRegular search) {
    this.rootView = rootView;
    this.addAgent = addAgent;
    this.btnAll = btnAll;
    this.getOrderBtn = getOrderBtn;
    this.layHeader = layHeader;
    this.lnSearchHeader = lnSearchHeader;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation. addView does the
   * attaching, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSalesAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sales_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast in the return. The lookups stop at the first
   * absent id.
   */
  @NonNull
  public static FragmentSalesAgentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.addAgent;
      FloatingActionButton addAgent = ViewBindings.findChildViewById(rootView, id);
      if (addAgent == null) {
        break missingId;
      }

      id = R.id.btnAll;
      Btn_RobotoBold btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.getOrderBtn;
      Btn_RobotoBold getOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (getOrderBtn == null) {
        break missingId;
      }

      id = R.id.lay_header;
      TextView layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.ln_search_header;
      LinearLayout lnSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnSearchHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      Edittext_SourceSansProRegular search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentSalesAgentsBinding((ConstraintLayout) rootView, addAgent, btnAll,
          getOrderBtn, layHeader, lnSearchHeader, recyclerView, search);
    }
    // Example: if lay_header is missing, addAgent, btnAll and getOrderBtn are found, id stays
    // R.id.lay_header, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
