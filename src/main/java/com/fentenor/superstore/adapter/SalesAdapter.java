/*
 * Backs a ListView of sale lines for the order summary and credit memo screens. Each row shows
 * quantity text, description and a formatted price, plus a discount note when the line's
 * attributes carry one. The pagefrom string picks the row behaviour: "ordersummary" asks for
 * confirmation before deleting, while "creditmemo" deletes at once and recomputes VAT. Each delete
 * also removes the line from the fragment and calls callRefreshFragment. Tapping a row converts
 * the Sales into a ProductDetailForSO2 and passes it to callEditSummaryItem, and getFreeItem and
 * getItemAll split the lines by the free-item flag.
 */
package com.fentenor.superstore.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.SalesOrderFragment;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoSummaryFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

public class SalesAdapter extends BaseAdapter {

    private boolean isPreview;
    Context context;
    private ArrayList<Sales> salesList;
    private String pagefrom;
    private SalesOrderFragment salesOrderFragment;
    private OrderSummaryFragment orderSummaryFragment;
    private CreditMemoSummaryFragment creditMemoSummaryFragment;
    /**
     * Receives edit and refresh requests from rows. Only the credit memo constructor assigns it,
     * by casting the fragment passed in.
     */
    private AdapterCallback callback;

    public void setIsPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    private class ViewHolder {
        TextView qty;
        TextView desc;
        TextView price;
        ImageButton cbItem;
        LinearLayout lin_cbItem;
        LinearLayout rlItem;
        ViewGroup view_txt;
    }

    /**
     * Returns a new list holding only the lines flagged free, in list order. getItemAll returns
     * the rest, so the two together cover every line exactly once.
     */
    public ArrayList<Sales> getFreeItem() {
        ArrayList<Sales> sales = new ArrayList<>();
        for (int i=0; i < salesList.size(); i++) {
            Sales item = salesList.get(i);
            if (item.getIs_free_item()) {
                sales.add(item);
            }
        }

        return sales;
    }

    public ArrayList<Sales> getItemAll() {
        ArrayList<Sales> sales = new ArrayList<>();
        for (int i=0; i < salesList.size(); i++) {
            Sales item = salesList.get(i);
            if (!item.getIs_free_item()) {
                sales.add(item);
            }
        }

        return sales;
    }

    /**
     * Keeps the caller's list itself, so deletes made here also shrink that list. The fragment
     * must also implement AdapterCallback, or construction throws a ClassCastException with a
     * clearer message.
     */
    public SalesAdapter(Context context, int textViewResourceId,
                        ArrayList<Sales> salesList, String pagefrom, CreditMemoSummaryFragment stkAdjDtlSumFragment) {
        this.salesList = salesList;
        this.pagefrom = pagefrom;
        this.creditMemoSummaryFragment = stkAdjDtlSumFragment;
        this.context = context;

        try {
            this.callback = (AdapterCallback) stkAdjDtlSumFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Copies the given lines into a new list, so deletes in this adapter leave the caller's list
     * untouched.
     */
    public SalesAdapter(Context context, int textViewResourceId,
                        ArrayList<Sales> salesList, String pagefrom, SalesOrderFragment salesOrderFragment) {
        this.salesList = new ArrayList<>();
        this.salesList.addAll( salesList );
        this.pagefrom = pagefrom;
        this.salesOrderFragment = salesOrderFragment;
        this.context = context;
    }

    /**
     * Swaps in the caller's list without notifying, so the ListView shows it only after
     * notifyDataSetChanged is called.
     */
    public void setDateList(ArrayList<Sales> salesList){
        this.salesList = salesList;
    }

    @Override
    public int getCount() {
        return salesList.size();
    }

    @Override
    public Sales getItem(int position) {
        return salesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift when a line is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A recycled row reuses its tagged holder, which skips inflation and the findViewById
        // lookups.
        if (convertView == null){
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = vi.inflate(R.layout.list_order_summary, null);
            holder = new ViewHolder();

            holder.qty = convertView.findViewById(R.id.tvQuantity);
            holder.desc = convertView.findViewById(R.id.tvDescription);
            holder.price = convertView.findViewById(R.id.tvPrice);
            holder.cbItem = convertView.findViewById(R.id.cbItem);
            holder.lin_cbItem = convertView.findViewById(R.id.lin_cbItem);
            holder.rlItem = convertView.findViewById(R.id.rlItem);
            holder.view_txt = convertView.findViewById(R.id.view_txt);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageButton imgCheckBox =  convertView.findViewById(R.id.cbItem);


        Sales sales = salesList.get(position);

        // An empty price string counts as 0.00, and otherwise price and quantity must parse as
        // numbers or parseDouble throws. For example, price "12.50" with quantity "4" gives 50.0.
        Double total = 0.0;
        Double price = 0.0;
        if (sales.getPrice().equals("")){
            price = Double.parseDouble("0.00");
        }else{
            price = Double.parseDouble(sales.getPrice());
        }

        total = price * Double.parseDouble(sales.getQuantity());

        String unit = "";

        if (sales.getUnit() != null) {
            unit = sales.getUnit();
        }

        holder.qty.setText(sales.getQuantity_description());
        holder.desc.setText(sales.getDescription());
        // The shown price comes from unit_amt, which must parse as a number. Free lines and
        // discounted lines overwrite this text further down.
        holder.price.setText(GeneralUtils.formatMoney(Double.parseDouble(sales.getUnit_amt())));

        // Click handlers are set again on every getView call, replacing the earlier ones, so a
        // recycled row always acts on its current position.
        if (pagefrom.equals("ordersummary")) {
            holder.lin_cbItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle("Confirmation")
                            .setMessage("Are you sure you want to delete this item?")

                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Continue with delete operation
                                    orderSummaryFragment.removeOnTheList(position);
                                    // Order matters here. The fragment drops the line first, then
                                    // this adapter removes the same index and redraws, and only
                                    // then does the refresh callback run with that index.
                                    salesList.remove(position);
                                    notifyDataSetChanged();
                                    callback.callRefreshFragment(position);
                                }
                            })

                            // A null listener allows the button to dismiss the dialog and take no further action.
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });

            // The price text is replaced by FREE only on these two screens.
            if (sales.getIs_free_item()) {
                holder.price.setText("FREE");
            }
        } else if (pagefrom.equals("creditmemo")) {
            // Credit memo deletes skip the confirmation and end by recomputing the VAT total on
            // the fragment.
            holder.lin_cbItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    creditMemoSummaryFragment.removeOnTheList(position);
                    salesList.remove(position);
                    notifyDataSetChanged();

                    callback.callRefreshFragment(position);
                    creditMemoSummaryFragment.computeTotalVat2();
                }
            });

            if (sales.getIs_free_item()) {
                holder.price.setText("FREE");
            }
        }

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Round-trips through JSON with Gson to copy the Sales fields into a
                // ProductDetailForSO2, matching fields by name.
                String json = new Gson().toJson(salesList.get(position));
                ProductDetailForSO2 productDetail = new Gson().fromJson(json, ProductDetailForSO2.class);
                callback.callEditSummaryItem(productDetail, position);
            }
        });


        if (sales.getAttributes() != null) {
            // A total_discount attribute switches the price text to total_discounted_price and
            // adds a discount label.
            if (sales.getAttributes().get("total_discount") != null) {
                holder.price.setText(GeneralUtils.formatMoneyNoCurrency(sales.getAttributes().get("total_discounted_price")));
                // Removing old children first stops a recycled row from stacking the discount
                // labels of earlier lines.
                holder.view_txt.removeAllViews();

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View discountView = inflater.inflate(R.layout.txt_discount_summary, null);

                TextView txtLabel = discountView.findViewById(R.id.txt_label);
                txtLabel.setText("Discount: " + context.getString(R.string.price_label, GeneralUtils.formatMoneyNoCurrency(sales.getAttributes().get("total_discount"))));

                holder.view_txt.setVisibility(View.VISIBLE);
                holder.view_txt.addView(discountView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

            } else {
                // Hiding view_txt on both paths without a discount stops a recycled row from
                // showing a previous line's discount.
                holder.view_txt.setVisibility(View.GONE);
            }
        } else {
            holder.view_txt.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The host fragment implements this. callEditSummaryItem gets the converted line and its
     * index, and callRefreshFragment gets the index of a deleted line.
     */
    public interface AdapterCallback {
        void callEditSummaryItem(ProductDetailForSO2 productDetail, int index);
        void callRefreshFragment(int index);
    }

}
