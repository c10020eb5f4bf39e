/*
 * Binds a route selection footer whose root is a LinearLayout, exposing a Go button, its
 * container, and address, distance and time labels drawn with custom font text views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first one that is missing, so any instance it returns
 * has all six views set.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class FooterRouteSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button go;

  @NonNull
  public final LinearLayout linBtnGo;

  @NonNull
  public final LinearLayout linRouteSelection;

  /**
   * txtAddress and txtDistance use Textview_OpenSansSemiBold while txtTime uses
   * Textview_OpenSansBold. bind assigns each found view to these declared types, so a layout
   * widget of a different class fails with ClassCastException.
   */
  @NonNull
  public final Textview_OpenSansSemiBold txtAddress;

  @NonNull
  public final Textview_OpenSansSemiBold txtDistance;

  @NonNull
  public final Textview_OpenSansBold txtTime;

  private FooterRouteSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button go,
      @NonNull LinearLayout linBtnGo, @NonNull LinearLayout linRouteSelection,
      @NonNull Textview_OpenSansSemiBold txtAddress, @NonNull Textview_OpenSansSemiBold txtDistance,
      @NonNull Textview_OpenSansBold txtTime) {
    this.rootView = rootView;
    this.go = go;
    this.linBtnGo = linBtnGo;
    this.linRouteSelection = linRouteSelection;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRouteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRouteSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back. When attachment is
    // requested, the addView below does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_route_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRouteSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing child breaks out of this block to the error path after it; the success path
    // returns inside the block and skips that path.
    missingId: {
      id = R.id.go;
      Button go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.lin_btn_go;
      LinearLayout linBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (linBtnGo == null) {
        break missingId;
      }

      id = R.id.lin_route_selection;
      LinearLayout linRouteSelection = ViewBindings.findChildViewById(rootView, id);
      if (linRouteSelection == null) {
        break missingId;
      }

      id = R.id.txt_address;
      Textview_OpenSansSemiBold txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      Textview_OpenSansSemiBold txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_time;
      Textview_OpenSansBold txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException.
      return new FooterRouteSelectionBinding((LinearLayout) rootView, go, linBtnGo, linRouteSelection,
          txtAddress, txtDistance, txtTime);
    }
    // id still holds the failed lookup here. For example, if txt_distance is absent, go,
    // lin_btn_go, lin_route_selection and txt_address were found, and the message names the id in
    // package:id/txt_distance form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
