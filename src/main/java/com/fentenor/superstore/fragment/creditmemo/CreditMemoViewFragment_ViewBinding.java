/*
 * Looks up the fragment's recyclerView and lin_no_resilts in the inflated view when constructed,
 * failing if either id is missing or of the wrong type, and unbind clears both fields.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CreditMemoViewFragment_ViewBinding implements Unbinder {
  private CreditMemoViewFragment target;

  public CreditMemoViewFragment_ViewBinding(CreditMemoViewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_resilts = Utils.findRequiredViewAsType(source, R.id.lin_no_resilts, "field 'lin_no_resilts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreditMemoViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw IllegalStateException rather than run twice.
    this.target = null;

    target.recyclerView = null;
    target.lin_no_resilts = null;
  }
}
