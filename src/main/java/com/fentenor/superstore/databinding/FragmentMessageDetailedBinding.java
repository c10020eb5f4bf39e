/*
 * Gives typed access to seven named children of the fragment_message_detailed layout, whose root
 * is a ConstraintLayout: two header containers, a back button container, three text views and one
 * plain view. The views come either from the inflate overloads or from a tree supplied by the
 * caller. bind checks every child before any binding exists, so callers can use each field without
 * null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentMessageDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup for view2 matches whatever widget class carries that ID.
   */
  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after all seven lookups succeed.
   */
  private FragmentMessageDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull LinearLayout linBtnBack,
      @NonNull ConstraintLayout linHeader, @NonNull TextView tvBody, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.header = header;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only provides LayoutParams; the addView below does the attaching,
    // so bind is handed the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_message_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in the declared order, header first, and the block is left by break at the first
    // null, which skips the return.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lin_btn_back;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // findChildViewById returns whatever type the receiving variable declares, so a child of the
      // wrong class fails with ClassCastException rather than the missing-view message.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentMessageDetailedBinding((ConstraintLayout) rootView, header, linBtnBack,
          linHeader, tvBody, tvDate, tvTitle, view2);
    }
    // For example, with tv_date absent, header through tv_body resolve, id is left at tv_date, and
    // that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
