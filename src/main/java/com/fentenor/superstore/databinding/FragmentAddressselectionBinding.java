/*
 * Binds the fragment_addressselection layout to an object holding its LinearLayout root and six
 * typed views, among them a RecyclerView, a ProgressBar and a ConstraintLayout. inflate builds the
 * tree from the layout resource and delegates to bind. bind resolves the ids in order and throws a
 * NullPointerException with the resource name of the first one it cannot find. An instance
 * therefore exists only when every view is present, and its final fields never change.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentAddressselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleHolder;

  /**
   * Stores references that bind has already checked for null; bind is its only caller.
   */
  private FragmentAddressselectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout loaderLayout, @NonNull ProgressBar progressBar4,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleHolder) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageView9 = imageView9;
    this.loaderLayout = loaderLayout;
    this.progressBar4 = progressBar4;
    this.recyclerview = recyclerview;
    this.titleHolder = titleHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so root is the
    // layout's top view, not the parent.
    View root = inflater.inflate(R.layout.fragment_addressselection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressselectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // Example: with btnCancel found but imageView9 missing, id equals R.id.imageView9 when the
    // block is left. The message then names imageView9 even if the later four views are also
    // absent.
    missingId: {
      id = R.id.btnCancel;
      // Looked up as AppCompatButton. A view with this id whose class is outside that hierarchy
      // makes the cast of the generic result fail with ClassCastException.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      ConstraintLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      TextView titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      return new FragmentAddressselectionBinding((LinearLayout) rootView, btnCancel, imageView9,
          loaderLayout, progressBar4, recyclerview, titleHolder);
    }
    // Reached only through a break, so id always holds the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
