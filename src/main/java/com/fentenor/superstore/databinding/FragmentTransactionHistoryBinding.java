/*
 * Binds the fragment_transaction_history layout, whose children include an EditText, three
 * ProgressBars, a RecyclerView and the layouts around them. Both inflate overloads end in bind,
 * which looks up eight ids under the root. bind returns an instance with final references only
 * when every one is found; otherwise it throws with the first missing id's name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Only bind reaches the private constructor, and only after all eight lookups return non-null
 * views, so no view field of an instance is null.
 */
public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ProgressBar itemBottomProgressBar;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final LinearLayout linNoResults;

  @NonNull
  public final ProgressBar progressCycle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final LinearLayout transactionlist;

  private FragmentTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ProgressBar itemBottomProgressBar,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout linNoResults,
      @NonNull ProgressBar progressCycle, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relRecyclerview, @NonNull LinearLayout transactionlist) {
    this.rootView = rootView;
    this.editText = editText;
    this.itemBottomProgressBar = itemBottomProgressBar;
    this.itemProgressBar = itemProgressBar;
    this.linNoResults = linNoResults;
    this.progressCycle = progressCycle;
    this.recyclerview = recyclerview;
    this.relRecyclerview = relRecyclerview;
    this.transactionlist = transactionlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind to check; a
    // non-null parent contributes only layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view; editText is
      // checked first, so its absence is reported ahead of any other.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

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

      // R.id.recyclerview is the same constant that FragmentTransactionHistoryDetailsBinding looks
      // up; the search is confined to the root passed in, so each binding finds the list in its
      // own layout.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_recyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.transactionlist;
      LinearLayout transactionlist = ViewBindings.findChildViewById(rootView, id);
      if (transactionlist == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all eight ids resolve, so a root of
      // another class that holds every id throws ClassCastException here.
      return new FragmentTransactionHistoryBinding((LinearLayout) rootView, editText,
          itemBottomProgressBar, itemProgressBar, linNoResults, progressCycle, recyclerview,
          relRecyclerview, transactionlist);
    }
    // id names the first failed lookup, e.g. "com.fentenor.superstore:id/lin_no_results".
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is created when this throws, and the exception is a NullPointerException even
    // though the cause is an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
