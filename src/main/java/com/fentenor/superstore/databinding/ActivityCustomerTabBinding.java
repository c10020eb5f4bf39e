/*
 * Binds the activity_customer_tab layout: a LinearLayout root with a FrameLayout, a
 * RelativeLayout, a FragmentTabHost and a Textview_OpenSansBold. inflate builds the tree and calls
 * bind, which looks up the four views in order. It returns the holder only when all of them exist
 * and otherwise throws with the first missing id's name.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class ActivityCustomerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final RelativeLayout skip;

  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final Textview_OpenSansBold txtSkip;

  private ActivityCustomerTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout realtabcontent, @NonNull RelativeLayout skip,
      @NonNull FragmentTabHost tabhost, @NonNull Textview_OpenSansBold txtSkip) {
    this.rootView = rootView;
    this.realtabcontent = realtabcontent;
    this.skip = skip;
    this.tabhost = tabhost;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params; attaching is done by
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      id = R.id.skip;
      RelativeLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // This one id comes from the platform namespace, not the app's R, so the layout must declare
      // it as @android:id/tabhost; an app-defined tabhost id would be a different value, and bind
      // would throw.
      id = android.R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      Textview_OpenSansBold txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // Reached only when realtabcontent, skip, tabhost and txt_skip were all found; the cast then
      // requires a LinearLayout root.
      return new ActivityCustomerTabBinding((LinearLayout) rootView, realtabcontent, skip, tabhost,
          txtSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
