/*
 * Connects TransactionDetailFragment's annotated fields and click methods to the views of an
 * inflated layout. The constructor looks up each id in source, casts it to the field's type,
 * assigns it, and attaches debouncing click listeners that call edit() and print(). unbind
 * reverses this by nulling every bound field and detaching both listeners, and it may run only
 * once per binding.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class TransactionDetailFragment_ViewBinding implements Unbinder {
  private TransactionDetailFragment target;

  /**
   * The edit button view, kept only so unbind can remove its listener.
   */
  private View view2131362479;

  /**
   * The print button view, kept only so unbind can remove its listener.
   */
  private View view2131363766;

  public TransactionDetailFragment_ViewBinding(final TransactionDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sellItemCount = Utils.findRequiredViewAsType(source, R.id.sell_item_count, "field 'sellItemCount'", TextView.class);
    target.sellSkuCount = Utils.findRequiredViewAsType(source, R.id.sell_sku_count, "field 'sellSkuCount'", TextView.class);
    target.sellAmt = Utils.findRequiredViewAsType(source, R.id.sell_amt, "field 'sellAmt'", TextView.class);
    target.sub_amt = Utils.findRequiredViewAsType(source, R.id.sub_amt, "field 'sub_amt'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The same view both fills the edit field and receives the click listener; its description
    // names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'edit' and method 'edit'");
    target.edit = Utils.castView(view, R.id.edit_btn, "field 'edit'", TextView.class);
    view2131362479 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so edit runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.footer_layout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.print_btn, "field 'print_btn' and method 'print'");
    target.print_btn = Utils.castView(view, R.id.print_btn, "field 'print_btn'", Button.class);
    view2131363766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print();
      }
    });
    target.tv_loyalty_points = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_points, "field 'tv_loyalty_points'", TextView.class);
    target.tvTotalLoyalty = Utils.findRequiredViewAsType(source, R.id.tvTotalLoyalty, "field 'tvTotalLoyalty'", TextView.class);
    target.tvTotalPromo = Utils.findRequiredViewAsType(source, R.id.tvTotalPromo, "field 'tvTotalPromo'", TextView.class);
    target.tvTotalVoucher = Utils.findRequiredViewAsType(source, R.id.tvTotalVoucher, "field 'tvTotalVoucher'", TextView.class);
    target.tvTotalLoanAmt = Utils.findRequiredViewAsType(source, R.id.tvTotalLoanAmt, "field 'tvTotalLoanAmt'", TextView.class);
    target.linTransactionNumber = Utils.findRequiredViewAsType(source, R.id.lin_transaction_number, "field 'linTransactionNumber'", LinearLayout.class);
    target.transactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_number, "field 'transactionNumber'", TextView.class);
    target.linFreeItems = Utils.findRequiredViewAsType(source, R.id.linFreeItems, "field 'linFreeItems'", LinearLayout.class);
    target.tvFreeItemList = Utils.findRequiredViewAsType(source, R.id.tvFreeItemList, "field 'tvFreeItemList'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sellItemCount = null;
    target.sellSkuCount = null;
    target.sellAmt = null;
    target.sub_amt = null;
    target.number = null;
    target.edit = null;
    target.footer_layout = null;
    target.print_btn = null;
    target.tv_loyalty_points = null;
    target.tvTotalLoyalty = null;
    target.tvTotalPromo = null;
    target.tvTotalVoucher = null;
    target.tvTotalLoanAmt = null;
    target.linTransactionNumber = null;
    target.transactionNumber = null;
    target.linFreeItems = null;
    target.tvFreeItemList = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2131362479.setOnClickListener(null);
    view2131362479 = null;
    view2131363766.setOnClickListener(null);
    view2131363766 = null;
  }
}
