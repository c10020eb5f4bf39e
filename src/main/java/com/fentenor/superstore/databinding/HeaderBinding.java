/*
 * Binds the header layout to typed fields for a back button, a header text view of the app's
 * Textview_OpenSansSemiBold type, a LinearLayout named linNoNetworkConnection, and an ImageView
 * named pack. inflate creates the tree from the layout resource and hands it to bind. bind locates
 * each view by id and builds the binding, or throws naming the first view it could not find.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This field is typed to the app's own text view class, so the layout must declare that exact
   * class under header_text.
   */
  @NonNull
  public final Textview_OpenSansSemiBold headerText;

  @NonNull
  public final LinearLayout linNoNetworkConnection;

  @NonNull
  public final ImageView pack;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Textview_OpenSansSemiBold headerText,
      @NonNull LinearLayout linNoNetworkConnection, @NonNull ImageView pack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerText = headerText;
    this.linNoNetworkConnection = linNoNetworkConnection;
    this.pack = pack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's LinearLayout top view; the
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.header, parent, false);
    // The attachToParent flag needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btnBack, header_text, lin_no_network_connection, pack, and the first null one
    // sends control to the throw below with id naming it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_text;
      // A view with this id but of a different class fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      Textview_OpenSansSemiBold headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lin_no_network_connection;
      LinearLayout linNoNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (linNoNetworkConnection == null) {
        break missingId;
      }

      id = R.id.pack;
      ImageView pack = ViewBindings.findChildViewById(rootView, id);
      if (pack == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HeaderBinding((LinearLayout) rootView, btnBack, headerText, linNoNetworkConnection,
          pack);
    }
    // The failing id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
