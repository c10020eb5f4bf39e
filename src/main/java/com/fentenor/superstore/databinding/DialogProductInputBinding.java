/*
 * Binds the views of the dialog_product_input layout to typed final fields: a RelativeLayout root
 * holding a Btn_RobotoBold, a RecyclerView and two Textview_RobotoBold views. Both inflate methods
 * end in bind, and so does a caller that already has a root view. bind looks up each child by id
 * and builds the instance only when all four are found, so every public field is non-null once an
 * instance exists.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Btn_RobotoBold;
import com.fentenor.superstore.widget.Textview_RobotoBold;

public final class DialogProductInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Btn_RobotoBold btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Textview_RobotoBold tvName;

  @NonNull
  public final Textview_RobotoBold tvTitle;

  private DialogProductInputBinding(@NonNull RelativeLayout rootView,
      @NonNull Btn_RobotoBold btnConfirm, @NonNull RecyclerView recyclerView,
      @NonNull Textview_RobotoBold tvName, @NonNull Textview_RobotoBold tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no parent LayoutParams
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, and attaching is done separately below. Passing true for attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_product_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Btn_RobotoBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      Textview_RobotoBold tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      Textview_RobotoBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogProductInputBinding((RelativeLayout) rootView, btnConfirm, recyclerView,
          tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
