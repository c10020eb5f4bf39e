/*
 * Gives typed access to the dashboard_collection_dispatch layout: a map button, an image, three
 * progress bars, a no-results panel, a RecyclerView and two custom text views inside a
 * LinearLayout root. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up nine children by id in a fixed order and takes the root itself as
 * linCollectionDispatch. It then fills the final fields through the private constructor, or throws
 * an exception naming the first id it could not find.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class DashboardCollectionDispatchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind assigns to linCollectionDispatch.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMap;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  /**
   * Points to rootView, because bind passes the root itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout linCollectionDispatch;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView_OpenSansRegular textViewOpenSansRegular2;

  @NonNull
  public final Textview_OpenSansBold txtCreateOrder;

  private DashboardCollectionDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMap, @NonNull ImageView imgFile,
      @NonNull ProgressBar itemBottomProgressBar, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout linCollectionDispatch, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerView,
      @NonNull TextView_OpenSansRegular textViewOpenSansRegular2,
      @NonNull Textview_OpenSansBold txtCreateOrder) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.imgFile = imgFile;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linCollectionDispatch = linCollectionDispatch;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerView = recyclerView;
    this.textViewOpenSansRegular2 = textViewOpenSansRegular2;
    this.txtCreateOrder = txtCreateOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCollectionDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCollectionDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and addView does the attaching. A true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_collection_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCollectionDispatchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each id is set before its lookup so that, after a break, the code below the block can name
    // the failed view. Any null ends the search, so later views in this order are never checked.
    missingId: {
      id = R.id.btn_map;
      RelativeLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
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

      // The root carries the lin_collection_dispatch id itself, so it is cast rather than looked
      // up. This step has no null case but throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout linCollectionDispatch = (LinearLayout) rootView;

      id = R.id.lin_no_results;
      LinearLayout linNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linNoResults == null) {
        break missingId;
      }

      id = R.id.progress_cycle;
      ProgressBar progressCycle = ViewBindings.findChildViewById(rootView, id);
      if (progressCycle == null) {
        break missingId;
      }

      // Ids such as recyclerView and textView_OpenSansRegular2 are referenced exactly as named in
      // the layout. Renaming one there also means changing the R.id reference here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_OpenSansRegular2;
      TextView_OpenSansRegular textViewOpenSansRegular2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenSansRegular2 == null) {
        break missingId;
      }

      id = R.id.txt_create_order;
      Textview_OpenSansBold txtCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateOrder == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is passed twice, as rootView and as
      // linCollectionDispatch.
      return new DashboardCollectionDispatchBinding((LinearLayout) rootView, btnMap, imgFile,
          itemBottomProgressBar, itemProgressBar, linCollectionDispatch, linNoResults, progressCycle,
          recyclerView, textViewOpenSansRegular2, txtCreateOrder);
    }
    // For example, if progress_cycle is missing, the four lookups before it pass and id was last
    // set to R.id.progress_cycle. getResourceName then gives a name ending in id/progress_cycle,
    // which is appended to the fixed prefix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
