/*
 * Gives typed access to the product request form's views: a submit button, an item description
 * field, a back row and a header. inflate builds the layout and passes its root to bind, which
 * looks up the four children in order and returns a fully filled binding or throws with the first
 * missing id.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class FragmentProductRequestFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * This is a plain android.widget.EditText, unlike the search field on the request list screen,
   * which uses a project widget class.
   */
  @NonNull
  public final EditText etItemDescription;

  @NonNull
  public final LinearLayout linBtnBack;

  @NonNull
  public final ConstraintLayout linHeader;

  private FragmentProductRequestFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etItemDescription,
      @NonNull LinearLayout linBtnBack, @NonNull ConstraintLayout linHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etItemDescription = etItemDescription;
    this.linBtnBack = linBtnBack;
    this.linHeader = linHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and the add happens below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_request_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRequestFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup makes a break report the first missing view in this order.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etItemDescription;
      EditText etItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (etItemDescription == null) {
        break missingId;
      }

      id = R.id.linBtnBack;
      LinearLayout linBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (linBtnBack == null) {
        break missingId;
      }

      id = R.id.lin_header;
      ConstraintLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentProductRequestFormBinding((ConstraintLayout) rootView, btnSubmit,
          etItemDescription, linBtnBack, linHeader);
    }
    // For example, if etItemDescription is missing, the message ends with a name of the form
    // package:id/etItemDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
