/*
 * Wraps the targets-history layout and exposes its two required children, a RecyclerView and a
 * TextView, as final fields. The inflate overloads build the tree and pass its root to bind. bind
 * finds both by ID and builds the binding only if both exist; otherwise it throws with the first
 * missing ID.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentTargetsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView targetRecylerview;

  @NonNull
  public final TextView tvNothingToDisplay;

  /**
   * Reached only from bind, so both child fields are non-null.
   */
  private FragmentTargetsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView targetRecylerview, @NonNull TextView tvNothingToDisplay) {
    this.rootView = rootView;
    this.targetRecylerview = targetRecylerview;
    this.tvNothingToDisplay = tvNothingToDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. Attaching, when
    // asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_targets_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetsHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // target_recylerview is checked first, so if both IDs are absent the message names it.
    missingId: {
      id = R.id.target_recylerview;
      RecyclerView targetRecylerview = ViewBindings.findChildViewById(rootView, id);
      if (targetRecylerview == null) {
        break missingId;
      }

      id = R.id.tvNothingToDisplay;
      TextView tvNothingToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingToDisplay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups; a root of another type throws
      // ClassCastException here.
      return new FragmentTargetsHistoryBinding((ConstraintLayout) rootView, targetRecylerview,
          tvNothingToDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
