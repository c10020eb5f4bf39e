/*
 * Shows each Sales row of a consignment reconciliation list with an editable remaining quantity,
 * its description, a delete button and the sold count. getView binds a new or recycled row and
 * points that row's MutableWatcher at the current position. Typing in the quantity field runs
 * afterTextChanged, which caps the value, works out sold as previous minus remaining, writes both
 * into the shared Sales object and reports them to the two consignment fragments through static
 * calls. The watcher is switched off while the adapter writes text itself, so binding is not
 * treated as an edit.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.fragment.consignment.ConsignmentReconSummaryFragment;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

import java.util.ArrayList;

import timber.log.Timber;

public class ConsignmentReconSummary extends ArrayAdapter<Sales> {

    /**
     * Holds the Sales objects passed to the constructor in a separate list. Rows read and edit
     * items through this list by position, so edits change those shared objects.
     */
    private ArrayList<Sales> salesList = new ArrayList<Sales>();
    private class ViewHolder {
        Edittext_SourceSansProRegular qty;
        /**
         * One watcher per inflated row; it stays with the row and is pointed at a new position on
         * each bind.
         */
        MutableWatcher mWatcher;
        ImageButton cbItem;
        TextView desc ;
        Textview_SourceSansProRegular sold;

    }

    public ConsignmentReconSummary(Context context, int resource, ArrayList<Sales> objects) {
        super(context, resource, objects);
        salesList.addAll(objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_consignment_recon_summary, null);
            holder = new ViewHolder();

            holder.mWatcher = new MutableWatcher(convertView);
            holder.qty = convertView.findViewById(R.id.tvQuantity);
            holder.qty.addTextChangedListener(holder.mWatcher);
            holder.desc = convertView.findViewById(R.id.tvDescription);
            holder.cbItem = convertView.findViewById(R.id.cbItem);
            holder.sold = convertView.findViewById(R.id.tvSold);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row still has its watcher attached. Turning it off before the setText
            // calls below stops the new item's quantity from being written into the item the row
            // showed before.
            holder.mWatcher.setActive(false);
        }

        Sales sales = salesList.get(position);

        holder.qty.setText(sales.getQuantity());
        holder.desc.setText(sales.getDescription());
        holder.cbItem.setImageResource(R.drawable.item_del);
        // A zero sold quantity clears the sold label.
        if (sales.getSold_qty() != 0) {
            holder.sold.setText(String.valueOf(sales.getSold_qty()));
        } else {
            holder.sold.setText("");
        }
        holder.cbItem.setTag(sales);

        // Position and activation are set last, after all text is in place, so later keystrokes
        // update only this row's item.
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

        bindView(position, convertView);
        return convertView;
    }

    private void bindView(final int position, View convertView) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();

        // The listener is replaced on every bind and captures the position of that bind, which is
        // what removeOnTheList receives.
        holder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsignmentReconSummaryFragment.removeOnTheList(position);
            }
        });

    }


    class MutableWatcher implements TextWatcher {

        /**
         * False while the adapter sets text in code; afterTextChanged ignores changes during that
         * time.
         */
        private boolean mActive;
        private int mPosition;
        /**
         * The row's root view, whose tag is the ViewHolder that updateSoldCount looks up.
         */
        private View holder;
        private String txtvalueBefore;

        public MutableWatcher(View holder){
            this.holder = holder;
        }

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mActive) {

                Sales sales = salesList.get(mPosition);
                Timber.d(sales.getPrev_qty() + " ASDASDASDASD " + editable.toString());
                if (!editable.toString().equals("") && editable != null) {
                    int prev_qty = sales.getPrev_qty();
                    int curr_qty = Integer.parseInt(editable.toString());
                    int sold = 0;

                    // the remaining quantity can't exceed the previous quantity
                    if (Integer.parseInt(editable.toString()) > sales.getPrev_qty()) {
                        ConsignmentProductListFragment.alertPopup(sales.getPrev_qty());
                        editable.clear();
                        editable.append(String.valueOf(sales.getPrev_qty()));
                        curr_qty = sales.getPrev_qty();
                    }

                    sold = prev_qty - curr_qty;

                    updateSoldCount(holder, sold);
                    // sales is the same object as this list item, so after this line
                    // sales.getQuantity() returns the new text, which the Sales built below
                    // parses.
                    salesList.get(mPosition).setQuantity(editable.toString());
                    salesList.get(mPosition).setSold_qty(sold);

                    Sales updatesaleslist = new Sales(sales.getSku(),editable.toString(),sales.getDescription(),sales.getPrice(),false,sales.getLocation(),
                            sales.getCompany(),true,sales.getUnit(),Integer.parseInt(sales.getQuantity()),true,null,"");

                    ConsignmentProductListFragment.updateListCtr(updatesaleslist,sales.getSku());
                    ConsignmentReconSummaryFragment.updateListCtr(editable.toString(), sold, mPosition);
                }

            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    }

    /**
     * Writes the sold label through the row's tag with the watcher turned off, then turns it back
     * on.
     */
    private void updateSoldCount(View holder, int sold){
        ViewHolder viewholder = (ViewHolder) holder.getTag();
        viewholder.mWatcher.setActive(false);
        viewholder.sold.setText(String.valueOf(sold));
        viewholder.mWatcher.setActive(true);
    }
}
