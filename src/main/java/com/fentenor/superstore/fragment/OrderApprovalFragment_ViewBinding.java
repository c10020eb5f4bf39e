/*
 * Stores the view found at R.id.recyclerView in OrderApprovalFragment's recyclerView field. unbind
 * nulls that field and throws if it is called a second time.
 */
package com.fentenor.superstore.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

/**
 * Binds OrderApprovalFragment's one @BindView field, the memo list.
 */
public class OrderApprovalFragment_ViewBinding implements Unbinder {
  private OrderApprovalFragment target;

  @UiThread
  public OrderApprovalFragment_ViewBinding(OrderApprovalFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
