/*
 * Connects a RouteListViewAdapter.ViewHolder to its row layout. The constructor finds the address,
 * distance and time text views and the route container by id under the given root view, and stores
 * them in the holder's fields. unbind sets those fields back to null. unbind works once per
 * binding: a second call finds target already null and throws IllegalStateException.
 */
package com.fentenor.superstore.adapter.mapmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class RouteListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteListViewAdapter.ViewHolder target;

  @UiThread
  public RouteListViewAdapter$ViewHolder_ViewBinding(RouteListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different class.
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_distance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txt_distance'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.lin_route = Utils.findRequiredViewAsType(source, R.id.lin_route, "field 'lin_route'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_address = null;
    target.txt_distance = null;
    target.txt_time = null;
    target.lin_route = null;
  }
}
