/*
 * Binds the fragment_adpselection layout to an object holding its LinearLayout root and six typed
 * views. inflate builds the view tree, and bind resolves each id in a fixed order. The first
 * missing id ends the lookups with a NullPointerException naming it. The view ids match the
 * address selection binding's, but btnCancel is typed as android.widget.Button rather than
 * AppCompatButton, so each binding accepts only views compatible with its own field types.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentAdpselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so bind accepts any Button subclass for this id, AppCompatButton included.
   */
  @NonNull
  public final Button btnCancel;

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

  private FragmentAdpselectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout loaderLayout,
      @NonNull ProgressBar progressBar4, @NonNull RecyclerView recyclerview,
      @NonNull TextView titleHolder) {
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
  public static FragmentAdpselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdpselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root; passing parent still lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.fragment_adpselection, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdpselectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // Example: if all views through progressBar4 are found but recyclerview is missing, id is
    // R.id.recyclerview at the break and titleHolder is never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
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

      // Casting rootView requires a LinearLayout at the top of the layout; any other root class
      // throws ClassCastException.
      return new FragmentAdpselectionBinding((LinearLayout) rootView, btnCancel, imageView9,
          loaderLayout, progressBar4, recyclerview, titleHolder);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
