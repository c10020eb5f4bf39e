/*
 * Binds dialog_buying_nonbuying, whose ScrollView root holds a close icon, a progress bar, a
 * RelativeLayout container and two TextViews, to one object with typed fields. Callers get the
 * binding from an inflate overload, which inflates and then calls bind, or from bind on an
 * existing tree. bind checks the five ids in declaration order and either returns a binding with
 * every field set or throws naming the first id not found.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class DialogBuyingNonbuyingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar itemProgressBar;

  /**
   * This field is typed as a RelativeLayout, so bind throws ClassCastException if the layout puts
   * a view of another class under this id.
   */
  @NonNull
  public final RelativeLayout relRecyclerview;

  @NonNull
  public final TextView tvBuying;

  @NonNull
  public final TextView tvNonBuying;

  private DialogBuyingNonbuyingBinding(@NonNull ScrollView rootView, @NonNull ImageView btnClose,
      @NonNull ProgressBar itemProgressBar, @NonNull RelativeLayout relRecyclerview,
      @NonNull TextView tvBuying, @NonNull TextView tvNonBuying) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.itemProgressBar = itemProgressBar;
    this.relRecyclerview = relRecyclerview;
    this.tvBuying = tvBuying;
    this.tvNonBuying = tvNonBuying;
  }

  /**
   * Returns the ScrollView itself; every view in the fields sits inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyingNonbuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyingNonbuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new ScrollView rather than parent, and bind needs
    // the ScrollView; attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_buying_nonbuying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if item_progress_bar is missing, btnClose is found first, the second lookup fails,
   * and the message names item_progress_bar.
   */
  @NonNull
  public static DialogBuyingNonbuyingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.relRecyclerview;
      RelativeLayout relRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvBuying;
      TextView tvBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvBuying == null) {
        break missingId;
      }

      id = R.id.tvNonBuying;
      TextView tvNonBuying = ViewBindings.findChildViewById(rootView, id);
      if (tvNonBuying == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; a root that is not a ScrollView fails this cast
      // with ClassCastException.
      return new DialogBuyingNonbuyingBinding((ScrollView) rootView, btnClose, itemProgressBar,
          relRecyclerview, tvBuying, tvNonBuying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
