/*
 * Binds the activity_item_search layout, rooted at a LinearLayout, to eleven typed fields: ten
 * child views found by ID, plus the root itself exposed as fragmentContainer. Both inflate
 * overloads create the layout and defer to bind. bind walks the required IDs in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. Otherwise it builds
 * the binding with every view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;

public final class ActivityItemSearchBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; it is the same object as fragmentContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Btn_RobotoBold finish;

  /**
   * Not looked up by ID: bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText scanCustomer;

  @NonNull
  public final Edittext_SourceSansProRegular txtSearch;

  private ActivityItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageView btnBack, @NonNull Btn_RobotoBold finish,
      @NonNull LinearLayout fragmentContainer, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull EditText scanCustomer, @NonNull Edittext_SourceSansProRegular txtSearch) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.finish = finish;
    this.fragmentContainer = fragmentContainer;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.scanCustomer = scanCustomer;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and attaching is not attempted
    // because the flag is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout params for parent but returns the
    // layout root, not parent. Any attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can report exactly which ID was not found.
    int id;
    // Lookups run in field order. If btn_add, btn_back and finish are found but
    // item_bottom_progress_bar is not, the break leaves id at R.id.item_bottom_progress_bar and
    // the later IDs are never checked.
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.finish;
      Btn_RobotoBold finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // The root cast sits between lookups. With btn_add, btn_back and finish present, a root that
      // is not a LinearLayout fails here with ClassCastException rather than a missing-view error.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.item_bottom_progress_bar;
      ProgressBar itemBottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.linNoResults;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progressCycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_customer;
      EditText scanCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scanCustomer == null) {
        break missingId;
      }

      id = R.id.txt_search;
      Edittext_SourceSansProRegular txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null. The root is passed both as rootView
      // and as fragmentContainer.
      return new ActivityItemSearchBinding((LinearLayout) rootView, btnAdd, btnBack, finish,
          fragmentContainer, itemBottomProgressBar, itemProgressBar, linNoResults, progressCycle,
          recyclerView, scanCustomer, txtSearch);
    }
    // Reached only via a break. The message carries the full resource name, e.g. "Missing required
    // view with ID: com.fentenor.superstore:id/btn_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
