/*
 * Gives typed access to the sixteen required views of the dashboard_aging layout under its
 * LinearLayout root. They fall into four groups keyed by the suffixes 030, 3160, 61Above and
 * 91Above. Each group has a Textview_OpenSansBold, a Textview_OpenSansBold ending in Amt, a
 * Textview_OpenSansSemiBold ending in Text, and a LinearLayout prefixed lin. Both inflate
 * overloads end in bind, which finds every view by ID and throws a NullPointerException naming the
 * first missing one. When all are found the final fields hold the references for the life of the
 * binding.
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
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class DashboardAgingBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * Fields are declared group by group in the order 030, 3160, 61Above, 91Above. Within a group
   * the order is plain, Amt, then Text. bind and the constructor follow the same order.
   */
  public final Textview_OpenSansBold due030;

  public final Textview_OpenSansBold due030Amt;

  public final Textview_OpenSansSemiBold due030Text;

  public final Textview_OpenSansBold due3160;

  public final Textview_OpenSansBold due3160Amt;

  public final Textview_OpenSansSemiBold due3160Text;

  public final Textview_OpenSansBold due61Above;

  public final Textview_OpenSansBold due61AboveAmt;

  public final Textview_OpenSansSemiBold due61AboveText;

  public final Textview_OpenSansBold due91Above;

  public final Textview_OpenSansBold due91AboveAmt;

  public final Textview_OpenSansSemiBold due91AboveText;

  /**
   * The four lin LinearLayouts are separate views found by ID beneath the root, not the root
   * itself. They come after all twelve text views in every parameter list.
   */
  public final LinearLayout lin030;

  public final LinearLayout lin3160;

  public final LinearLayout lin61Above;

  public final LinearLayout lin91Above;

  /**
   * Private, so instances come only from bind. The sixteen arguments are positional and many share
   * a type, so a swapped pair would still be accepted. Keep this list and the call in bind in the
   * same order.
   */
  private DashboardAgingBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold due030, @NonNull Textview_OpenSansBold due030Amt,
      @NonNull Textview_OpenSansSemiBold due030Text, @NonNull Textview_OpenSansBold due3160,
      @NonNull Textview_OpenSansBold due3160Amt, @NonNull Textview_OpenSansSemiBold due3160Text,
      @NonNull Textview_OpenSansBold due61Above, @NonNull Textview_OpenSansBold due61AboveAmt,
      @NonNull Textview_OpenSansSemiBold due61AboveText, @NonNull Textview_OpenSansBold due91Above,
      @NonNull Textview_OpenSansBold due91AboveAmt,
      @NonNull Textview_OpenSansSemiBold due91AboveText, @NonNull LinearLayout lin030,
      @NonNull LinearLayout lin3160, @NonNull LinearLayout lin61Above,
      @NonNull LinearLayout lin91Above) {
    this.rootView = rootView;
    this.due030 = due030;
    this.due030Amt = due030Amt;
    this.due030Text = due030Text;
    this.due3160 = due3160;
    this.due3160Amt = due3160Amt;
    this.due3160Text = due3160Text;
    this.due61Above = due61Above;
    this.due61AboveAmt = due61AboveAmt;
    this.due61AboveText = due61AboveText;
    this.due91Above = due91Above;
    this.due91AboveAmt = due91AboveAmt;
    this.due91AboveText = due91AboveText;
    this.lin030 = lin030;
    this.lin3160 = lin3160;
    this.lin61Above = lin61Above;
    this.lin91Above = lin91Above;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAgingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAgingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The explicit add below
    // attaches the view only on request, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dashboard_aging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAgingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so the exception can report the one that
      // failed. The text views are searched group by group, and the four lin layouts are searched
      // last. For example, if due_61_above_amt is absent, the first seven lookups succeed and the
      // eighth breaks out. The message then names due_61_above_amt, and the remaining eight views
      // are not searched.
      id = R.id.due_0_30;
      Textview_OpenSansBold due030 = ViewBindings.findChildViewById(rootView, id);
      if (due030 == null) {
        break missingId;
      }

      id = R.id.due_0_30_amt;
      Textview_OpenSansBold due030Amt = ViewBindings.findChildViewById(rootView, id);
      if (due030Amt == null) {
        break missingId;
      }

      id = R.id.due_0_30_text;
      Textview_OpenSansSemiBold due030Text = ViewBindings.findChildViewById(rootView, id);
      if (due030Text == null) {
        break missingId;
      }

      id = R.id.due_31_60;
      Textview_OpenSansBold due3160 = ViewBindings.findChildViewById(rootView, id);
      if (due3160 == null) {
        break missingId;
      }

      id = R.id.due_31_60_amt;
      Textview_OpenSansBold due3160Amt = ViewBindings.findChildViewById(rootView, id);
      if (due3160Amt == null) {
        break missingId;
      }

      id = R.id.due_31_60_text;
      Textview_OpenSansSemiBold due3160Text = ViewBindings.findChildViewById(rootView, id);
      if (due3160Text == null) {
        break missingId;
      }

      id = R.id.due_61_above;
      Textview_OpenSansBold due61Above = ViewBindings.findChildViewById(rootView, id);
      if (due61Above == null) {
        break missingId;
      }

      id = R.id.due_61_above_amt;
      Textview_OpenSansBold due61AboveAmt = ViewBindings.findChildViewById(rootView, id);
      if (due61AboveAmt == null) {
        break missingId;
      }

      id = R.id.due_61_above_text;
      Textview_OpenSansSemiBold due61AboveText = ViewBindings.findChildViewById(rootView, id);
      if (due61AboveText == null) {
        break missingId;
      }

      id = R.id.due_91_above;
      Textview_OpenSansBold due91Above = ViewBindings.findChildViewById(rootView, id);
      if (due91Above == null) {
        break missingId;
      }

      id = R.id.due_91_above_amt;
      Textview_OpenSansBold due91AboveAmt = ViewBindings.findChildViewById(rootView, id);
      if (due91AboveAmt == null) {
        break missingId;
      }

      id = R.id.due_91_above_text;
      Textview_OpenSansSemiBold due91AboveText = ViewBindings.findChildViewById(rootView, id);
      if (due91AboveText == null) {
        break missingId;
      }

      // The container lookups run only after all twelve text views are found. A missing container
      // is therefore reported only when every text view is present.
      id = R.id.lin_0_30;
      LinearLayout lin030 = ViewBindings.findChildViewById(rootView, id);
      if (lin030 == null) {
        break missingId;
      }

      id = R.id.lin_31_60;
      LinearLayout lin3160 = ViewBindings.findChildViewById(rootView, id);
      if (lin3160 == null) {
        break missingId;
      }

      id = R.id.lin_61_above;
      LinearLayout lin61Above = ViewBindings.findChildViewById(rootView, id);
      if (lin61Above == null) {
        break missingId;
      }

      id = R.id.lin_91_above;
      LinearLayout lin91Above = ViewBindings.findChildViewById(rootView, id);
      if (lin91Above == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than a missing-view error.
      return new DashboardAgingBinding((LinearLayout) rootView, due030, due030Amt, due030Text,
          due3160, due3160Amt, due3160Text, due61Above, due61AboveAmt, due61AboveText, due91Above,
          due91AboveAmt, due91AboveText, lin030, lin3160, lin61Above, lin91Above);
    }
    // id still holds the failing lookup's ID, and getResourceName gives the name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
