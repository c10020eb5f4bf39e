/*
 * Lists purchase order items for receiving, one row per item, with an editable received count and
 * a check button. Tapping the button first reads the typed count, stores the variance and delivery
 * quantity in the list entry and shows the difference. It then toggles the button between checked
 * and unchecked, keeping that state in the button's tag. After each toggle the adapter tells the
 * registered OnDataChangeListener whether the whole list is complete: true only when the row was
 * just checked and every entry's variance is zero.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.PurchaseOrderItem;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

import timber.log.Timber;

public class ReceivingProductAdapter extends RecyclerView.Adapter<ReceivingProductAdapter.ViewHolder> {
    private ArrayList<PurchaseOrderItem> resultList;
    private Context mContext;
    private RecyclerView recyclerView;
    private static final String TAG = "ReceivingProductAdapter";
    private Cache cache;

    /**
     * This listener is optional. When it is null, toggles still update the list, but no
     * completeness flag is reported.
     */
    OnDataChangeListener mOnDataChangeListener;

    public ReceivingProductAdapter(ArrayList<PurchaseOrderItem> results, Context context, RecyclerView recyclerView) {
        resultList = results;
        this.mContext = context;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        cache = Cache.open("user");

        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_receiving_product, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // The listener is set once at creation, so it reads the holder's current adapter position
        // on each tap instead of capturing one.
        viewHolder.check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = viewHolder.getAdapterPosition();
                PurchaseOrderItem result = resultList.get(position);

                // apply computation on plus minus TextView
                updateVariants(position, viewHolder);

                // The tag set by applyButtonsStatus holds the state. "none" means unchecked, so
                // this tap checks the row; "true" means checked, so it unchecks the row. Any other
                // tag leaves the button unchanged.
                if (v.getTag().equals("none")) {

                    applyButtonsStatus(viewHolder, "true");
                    updateCompleteIncomplete(true);

                } else if (v.getTag().equals("true")) {

                    applyButtonsStatus(viewHolder, "none");
                    updateCompleteIncomplete(false);
                }


            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceivingProductAdapter.ViewHolder holder, int position) {
        PurchaseOrderItem result = resultList.get(position);

        holder.tv_po_num.setText(result.getPurchase_order_id());
        holder.product_name.setText(result.getDescription());
        holder.item_code.setText(result.getSku());
        holder.tv_uom.setText(result.getUnit());
        holder.tv_expected.setText(String.valueOf(result.getQuantity()));
        holder.tv_plus_minus.setText(String.valueOf(result.getVariance()));

        // The received count starts prefilled with the expected quantity, so tapping the button
        // without editing gives a difference of zero.
        holder.qtyTxt.setText(String.valueOf(result.getQuantity()));

        holder.expected.setText(GeneralUtils.getVal(result.getPrevious_quantity()));
        holder.actual.setText(String.valueOf(result.getQuantity()));

        // This variance compares against the previous quantity, not the typed count. Quantity 12
        // with previous quantity 10 shows 2.
        int variance = result.getQuantity() - GeneralUtils.getIntVal(result.getPrevious_quantity());

        holder.variance.setText(String.valueOf(variance));

        // A reused holder keeps the previous row's button state, so every bind starts unchecked.
        applyButtonsStatus(holder, "none");

    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public ArrayList<PurchaseOrderItem> getResultList() {
        return resultList;
    }

    public void clear() {
        resultList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and redraws the whole list.
     */
    public void add(PurchaseOrderItem result) {
        resultList.add(result);
        notifyDataSetChanged();
    }

    /**
     * A type of "true" shows the active drawable and tags the button "true". Any other value shows
     * an inactive drawable and tags it "none". Both SDK branches agree except for the inactive
     * drawable used below Lollipop.
     */
    private void applyButtonsStatus(ViewHolder holder, String type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (type.equals("true")) {
                holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_active));
                holder.check_btn.setTag("true");
            } else {
                holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_inactive));
                holder.check_btn.setTag("none");
            }

        } else {
            if (type.equals("true")) {
                holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_active));
                holder.check_btn.setTag("true");
            } else {
                holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.exis_inactive));
                holder.check_btn.setTag("none");
            }
        }
    }

    /**
     * Derives the row's difference from the typed count and stores it in the list entry, where
     * updateCompleteIncomplete reads it.
     */
    private void updateVariants(int position, ViewHolder viewHolder) {

        int expected = resultList.get(position).getQuantity();
        int actual;

        // An empty field counts as zero. Other text is parsed with Integer.parseInt, which throws
        // NumberFormatException on non-digits.
        if (viewHolder.qtyTxt.getText().toString().equals("")) {
            actual = 0;
        } else {
            actual = Integer.parseInt(viewHolder.qtyTxt.getText().toString());
        }

        // A positive value means more was received than expected. With expected 5, typing 8 gives
        // 3 in green, typing 2 gives -3 in red, and equal counts use the neutral colour.
        int diff = actual - expected;

        if (diff < 0) {
            viewHolder.tv_plus_minus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (diff > 0) {
            viewHolder.tv_plus_minus.setTextColor(mContext.getResources().getColor(R.color.btn_green));
        } else {
            viewHolder.tv_plus_minus.setTextColor(mContext.getResources().getColor(R.color.directory_name_color));
        }

        resultList.get(position).setVariance(diff);
        resultList.get(position).setDelivery_quantity(String.valueOf(actual));
        Timber.d("resultList ( " + position + " ) " + diff);

        // Only the magnitude is shown, so the colour set above is what tells a shortage from a
        // surplus. The stored variance keeps its sign.
        viewHolder.tv_plus_minus.setText(String.valueOf(Math.abs(diff)));
    }

    /**
     * Scans every entry, not only the tapped one, so a row that was never tapped still counts with
     * whatever variance its entry already holds.
     */
    private void updateCompleteIncomplete(boolean isClicked) {
        boolean isComplete = true;

        for (PurchaseOrderItem item : resultList) {

            if (item.getVariance() != 0) {
                isComplete = false;
            }
        }

        if (mOnDataChangeListener != null) {
            // Unchecking always reports false, whatever the variances are.
            if (isClicked) {
                mOnDataChangeListener.onDataChanged(isComplete);
            } else {
                mOnDataChangeListener.onDataChanged(false);
            }
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * Receives the completeness flag computed by updateCompleteIncomplete.
     */
    public interface OnDataChangeListener {
        void onDataChanged(Boolean size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_name)
        TextView product_name;
        @BindView(R.id.tv_po_num)
        TextView tv_po_num;
        @BindView(R.id.item_code)
        TextView item_code;
        @BindView(R.id.tv_uom)
        TextView tv_uom;
        @BindView(R.id.tv_expected)
        TextView tv_expected;
        @BindView(R.id.qtyTxt)
        EditText qtyTxt;
        @BindView(R.id.check_btn)
        ImageButton check_btn;
        @BindView(R.id.tv_plus_minus)
        TextView tv_plus_minus;
        @BindView(R.id.expected)
        TextView expected;
        @BindView(R.id.actual)
        TextView actual;
        @BindView(R.id.variance)
        TextView variance;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
