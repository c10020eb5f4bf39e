/*
 * Shows the sales orders of one dispatch as rows with company, SO or SI number, expected quantity,
 * an editable actual quantity and a variance. Tapping a row's check button while the dispatch is
 * "for approval" reads the typed quantity into the SalesOrder, recomputes its variance and marks
 * the order checked; a second tap unchecks it. Checked orders are kept in checkedOrders so that
 * recycled rows redraw the right state. getDocVariance later gathers quantities, variances and
 * amounts from every order. setDispatchResource must be called before any row binds, because
 * binding reads the dispatch status.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

import timber.log.Timber;

public class DispatchTransactionAdapter extends RecyclerView.Adapter<DispatchTransactionAdapter.ViewHolder> {

    Context mContext;
    private RecyclerView mRecyclerView;
    private Call<Onres_Dynamic> call;
    private Cache cache;
    List<SalesOrder> arrResult;
    private Dispatch dispatchResource;
    /**
     * Checked state is stored per order rather than per view, because holders are reused across
     * positions. Membership relies on SalesOrder's equals and hashCode.
     */
    private final Set<SalesOrder> checkedOrders = new HashSet<>();

    public DispatchTransactionAdapter(Context context, ArrayList<SalesOrder> results, RecyclerView recyclerView) {
        mContext = context;
        arrResult = results;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dispatch_transaction_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * Builds one map per order, checked or not, holding ids, actual quantity, variance and
     * actual_amount as strings.
     */
    public ArrayList<HashMap<String, String>> getDocVariance() {
        ArrayList<HashMap<String, String>> arrVar = new ArrayList<>();
        HashMap<String, String> map = null;

        for (SalesOrder item : arrResult) {
            map = new HashMap<>();

            double cost_price = 0.00;

            // A null or empty price counts as 0.0. For example, actual quantity 4 and price
            // "12.50" give actual_amount "50.0". A price that isn't numeric throws
            // NumberFormatException.
            if (item.getPrice() != null && !item.getPrice().equals("")) {
                cost_price = Double.parseDouble(item.getPrice());
            }

            double actual_amount = item.getActual_quantity() * cost_price;

            map.put("sales_order_id", item.getSales_order_id());
            map.put("actual_qty", String.valueOf(item.getActual_quantity()));
            map.put("variance", String.valueOf(item.getVariance()));
            map.put("actual_amount", String.valueOf(actual_amount));
            map.put("product_transaction_id", item.getProduct_transaction_id());
            arrVar.add(map);
        }

        return arrVar;
    }

    public void setDispatchResource(Dispatch dispatchResource){
        this.dispatchResource = dispatchResource;
    }

    private void bindView(final ViewHolder holder, final int position) {
        final SalesOrder data = arrResult.get(position);
        
        holder.company_name.setText(data.getCompany_name());
        holder.tvExpected.setText(String.valueOf(data.getQty()));
        holder.tvPlusMinus.setText(String.valueOf(data.getVariance()));
        holder.qtyTxt.setText(String.valueOf(data.getActual_qty()));

        // The sales order number is preferred. The invoice number is shown only when is_invoice is
        // non-null and the number isn't empty; otherwise the label is blank.
        if(data.getSales_order_number() != null && !data.getSales_order_number().equals("")) {
            holder.txt_transaction_number.setText("SO #" + data.getSales_order_number());
        } else  {
            if (data.getIs_invoice() != null && data.getSales_invoice_number() != null && !data.getSales_invoice_number().equals("")) {
                holder.txt_transaction_number.setText("SI #" + data.getSales_invoice_number());
            } else {
                holder.txt_transaction_number.setText("");
            }
        }

        if (arrResult.get(position).getVariance() < 0) {
            holder.tvPlusMinus.setTextColor(Color.RED);
        } else {
            holder.tvPlusMinus.setTextColor(Color.BLACK);
        }

        holder.tvPlusMinus.setText(String.valueOf(arrResult.get(position).getVariance()));

        // Restores the check state from checkedOrders, since this holder may last have shown
        // another order.
        boolean checked = checkedOrders.contains(data);
        holder.checkBtn.setTag(checked ? "Checked" : "");
        holder.checkBtn.setBackgroundResource(checked ? R.drawable.check_active : R.drawable.check_inactive);

        holder.checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a dispatch awaiting approval can be checked or unchecked; for any other
                // status the tap does nothing.
                if(!dispatchResource.getStatus().toLowerCase().equals("for approval")) {
                    return;
                }

                // The button's tag records the state, either Checked or empty.
                if (holder.checkBtn.getTag() == null || holder.checkBtn.getTag().equals("")) {
                    holder.checkBtn.setTag("Checked");
                    holder.checkBtn.setBackgroundResource(R.drawable.check_active);
                    checkedOrders.add(data);

                    if (holder.qtyTxt.getText().toString().equals("")) {//set the actual qty to 0 if no value
                        arrResult.get(position).setActual_quantity(0);
                    } else {
                        // parseInt throws NumberFormatException on text that isn't a whole number.
                        arrResult.get(position).setActual_quantity(Integer.parseInt(holder.qtyTxt.getText().toString()));
                    }

                    // Variance is actual minus expected. For example, 3 counted against 5 expected
                    // gives -2, which is shown in red. The position used here is the one captured
                    // when this row was bound.
                    int qty = arrResult.get(position).getActual_quantity() - arrResult.get(position).getQty();
                    arrResult.get(position).setVariance(qty);

                    holder.tvPlusMinus.setText(String.valueOf(qty));
                    if(qty < 0) {//negative val
                        holder.tvPlusMinus.setTextColor(Color.RED);
                    } else {
                        holder.tvPlusMinus.setTextColor(Color.BLACK);
                    }
                } else {
                    // Unchecking leaves the stored actual quantity and variance unchanged.
                    holder.checkBtn.setTag("");
                    holder.checkBtn.setBackgroundResource(R.drawable.check_inactive);
                    checkedOrders.remove(data);
                }
            }
        });

        // Rows of a dispatch already "for delivery" can't have their quantity edited.
        if(dispatchResource.getStatus().toLowerCase().equals("for delivery")) {
            holder.qtyTxt.setFocusable(false);
        }
    }

    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<SalesOrder> arrayList) {
        for (SalesOrder result : arrayList) {
            add(result);
        }
    }

    /**
     * An order with the same sales_order_id is replaced in place, so re-adding id 42 overwrites
     * that row. Otherwise the loop runs to the end, pos equals the size and the order is appended.
     * No notify is sent, and existing ids must be non-null.
     */
    public void add(SalesOrder result) {
        int pos = 0;
        for (SalesOrder ordBydate : arrResult) {
            if (ordBydate.getSales_order_id().equals(result.getSales_order_id())) {
                arrResult.set(pos, result);
                break;
            }
            pos++;
        }

        if (pos == arrResult.size()) {
            arrResult.add(result);
        }

        Timber.d("add new ITEM");
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name)
        TextView company_name;
        @BindView(R.id.txt_transaction_number)
        TextView txt_transaction_number;
        @BindView(R.id.tvExpected)
        TextView tvExpected;
        @BindView(R.id.qtyTxt)
        EditText qtyTxt;
        @BindView(R.id.tvPlusMinus)
        TextView tvPlusMinus;
        @BindView(R.id.checkBtn)
        ImageButton checkBtn;

        /**
         * ButterKnife binds the six fields through the generated binding class, and the holder is
         * also set as the row view's tag.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
