/*
 * Binds the list_receiving_summary layout to typed references for six required child views: the
 * linPerItem container and the text views actual, desc, poNum, qty and variance, all of type
 * Textview_OpenSansSemiBold. The inflate methods create the layout and pass it to bind, and a
 * caller with an existing view can call bind directly. bind resolves each id in turn and returns a
 * holder only when every child is present. Otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class ListReceivingSummaryBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind obtains it by casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold actual;

  @NonNull
  public final Textview_OpenSansSemiBold desc;

  @NonNull
  public final LinearLayout linPerItem;

  @NonNull
  public final Textview_OpenSansSemiBold poNum;

  @NonNull
  public final Textview_OpenSansSemiBold qty;

  @NonNull
  public final Textview_OpenSansSemiBold variance;

  /**
   * Private; bind is the only caller and checks every view for null first.
   */
  private ListReceivingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold actual, @NonNull Textview_OpenSansSemiBold desc,
      @NonNull LinearLayout linPerItem, @NonNull Textview_OpenSansSemiBold poNum,
      @NonNull Textview_OpenSansSemiBold qty, @NonNull Textview_OpenSansSemiBold variance) {
    this.rootView = rootView;
    this.actual = actual;
    this.desc = desc;
    this.linPerItem = linPerItem;
    this.poNum = poNum;
    this.qty = qty;
    this.variance = variance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReceivingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReceivingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.list_receiving_summary, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReceivingSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup; if actual and desc are found but linPerItem is not,
      // id ends as R.id.linPerItem.
      id = R.id.actual;
      Textview_OpenSansSemiBold actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.desc;
      Textview_OpenSansSemiBold desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.linPerItem;
      LinearLayout linPerItem = ViewBindings.findChildViewById(rootView, id);
      if (linPerItem == null) {
        break missingId;
      }

      id = R.id.po_num;
      Textview_OpenSansSemiBold poNum = ViewBindings.findChildViewById(rootView, id);
      if (poNum == null) {
        break missingId;
      }

      id = R.id.qty;
      Textview_OpenSansSemiBold qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.variance;
      Textview_OpenSansSemiBold variance = ViewBindings.findChildViewById(rootView, id);
      if (variance == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ListReceivingSummaryBinding((LinearLayout) rootView, actual, desc, linPerItem,
          poNum, qty, variance);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
