/*
 * Binds the fragment_stockview layout. inflate builds the tree, and bind finds a search button, a
 * text field, a RecyclerView, two progress bars and three other views by id, then wraps them with
 * the root. fragmentContainer is not looked up: it is the root LinearLayout itself, so it and
 * getRoot() return the same object. A missing child or a root that is not a LinearLayout makes
 * bind throw instead of returning a partial binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fentenor.superstore.widget.Textview_RobotoRegular;

public final class FragmentStockviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnSearch;

  @NonNull
  public final Edittext_SourceSansProRegular etDesc;

  /**
   * Same object as rootView, so changes made through either field act on one LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final RecyclerView inventoryRecyclerView;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final Textview_RobotoRegular robotoRegular;

  @NonNull
  public final Textview_RobotoRegular searchTotal;

  /**
   * Typed as LinearLayout. The view under tv_nothing_to_display must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvNothingToDisplay;

  private FragmentStockviewBinding(@NonNull LinearLayout rootView, @NonNull Btn_RobotoBold btnSearch,
      @NonNull Edittext_SourceSansProRegular etDesc, @NonNull LinearLayout fragmentContainer,
      @NonNull RecyclerView inventoryRecyclerView, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull Textview_RobotoRegular robotoRegular,
      @NonNull Textview_RobotoRegular searchTotal, @NonNull LinearLayout tvNothingToDisplay) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etDesc = etDesc;
    this.fragmentContainer = fragmentContainer;
    this.inventoryRecyclerView = inventoryRecyclerView;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.robotoRegular = robotoRegular;
    this.searchTotal = searchTotal;
    this.tvNothingToDisplay = tvNothingToDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root. Attaching follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_stockview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.btn_search;
      Btn_RobotoBold btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_desc;
      Edittext_SourceSansProRegular etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      // No lookup and no update to id: the root is cast directly. This cast runs before the
      // remaining lookups, so a wrong root type throws ClassCastException even if later children
      // are also missing.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.inventory_recycler_view;
      RecyclerView inventoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.robotoRegular;
      Textview_RobotoRegular robotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (robotoRegular == null) {
        break missingId;
      }

      id = R.id.search_total;
      Textview_RobotoRegular searchTotal = ViewBindings.findChildViewById(rootView, id);
      if (searchTotal == null) {
        break missingId;
      }

      id = R.id.tv_nothing_to_display;
      LinearLayout tvNothingToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingToDisplay == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, yielding the same object as
      // fragmentContainer.
      return new FragmentStockviewBinding((LinearLayout) rootView, btnSearch, etDesc,
          fragmentContainer, inventoryRecyclerView, itemBottomProgressBar, itemProgressBar,
          robotoRegular, searchTotal, tvNothingToDisplay);
    }
    // id names the first of the eight lookups that failed. For example, with the button, text
    // field, list and bottom progress bar present but item_progress_bar absent, the message names
    // item_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
