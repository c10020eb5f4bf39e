/*
 * Binds the activity_getstarted layout, whose root is a ConstraintLayout, to typed fields for five
 * child views found by ID and for the root itself. Both inflate overloads build the layout and
 * hand its root to bind. bind checks each required child in a fixed order and constructs the
 * binding only when all exist. Otherwise it throws, naming the first absent ID.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ActivityGetstartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton getstart;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgBackDrop;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final TextView textView8;

  private ActivityGetstartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton getstart,
      @NonNull ImageView imageView8, @NonNull ImageView imgBackDrop,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.container = container;
    this.getstart = getstart;
    this.imageView8 = imageView8;
    this.imgBackDrop = imgBackDrop;
    this.linearLayout16 = linearLayout16;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetstartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetstartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false as the last argument resolves the root's layout params
    // against parent, yet returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_getstarted, parent, false);
    // A true flag requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetstartedBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. For example, if getstart and imageView8 exist but img_back_drop does not, id is
    // R.id.img_back_drop at the break.
    missingId: {
      id = R.id.getstart;
      AppCompatButton getstart = ViewBindings.findChildViewById(rootView, id);
      if (getstart == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_back_drop;
      ImageView imgBackDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgBackDrop == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityGetstartedBinding((ConstraintLayout) rootView, container, getstart,
          imageView8, imgBackDrop, linearLayout16, textView8);
    }
    // Gives the full resource name, e.g. com.fentenor.superstore:id/getstart when getstart is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
