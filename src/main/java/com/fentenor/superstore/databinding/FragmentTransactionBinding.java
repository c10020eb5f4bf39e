/*
 * Wraps the transaction layout, whose root is a LinearLayout, and exposes seven required children
 * as final fields. They are a Textview_OpenSansBold, two Textview_OpenSansSemiBold views, a
 * RecyclerView, an ImageButton, a Button and a ProgressBar. The inflate overloads build the tree
 * and pass its root to bind. bind finds each child by ID in field-name order and builds the
 * binding only when all seven exist.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FragmentTransactionBinding implements ViewBinding {
  /**
   * This root is typed LinearLayout, unlike the ConstraintLayout roots of the other bindings here.
   * The field, getRoot and the cast in bind all use that type, so changing the layout's root view
   * type means changing all three.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansBold amt;

  @NonNull
  public final Textview_OpenSansSemiBold dateFrom;

  @NonNull
  public final Textview_OpenSansSemiBold dateTo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final Button syncBtn;

  @NonNull
  public final ProgressBar syncProgress;

  /**
   * Private, and called only by bind after every argument has passed its null check.
   */
  private FragmentTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold amt, @NonNull Textview_OpenSansSemiBold dateFrom,
      @NonNull Textview_OpenSansSemiBold dateTo, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton search, @NonNull Button syncBtn, @NonNull ProgressBar syncProgress) {
    this.rootView = rootView;
    this.amt = amt;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.recyclerView = recyclerView;
    this.search = search;
    this.syncBtn = syncBtn;
    this.syncProgress = syncProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is this layout's root, which bind casts to
    // LinearLayout. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookup order is amt, date_from, date_to, recycler_view, search, sync_btn, sync_progress. For
    // example, if search and sync_progress are both absent, the first four succeed, search fails
    // and breaks, and only search is reported.
    missingId: {
      id = R.id.amt;
      Textview_OpenSansBold amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.date_from;
      Textview_OpenSansSemiBold dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      Textview_OpenSansSemiBold dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sync_btn;
      Button syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups; a root of another type throws
      // ClassCastException here.
      return new FragmentTransactionBinding((LinearLayout) rootView, amt, dateFrom, dateTo,
          recyclerView, search, syncBtn, syncProgress);
    }
    // Resolves the last ID tried to a name such as "com.fentenor.superstore:id/sync_btn". An
    // ID unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, which keeps bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
