/*
 * Shows billing statements in a ListView and opens a detail screen when a row is tapped. getView
 * inflates a row only when no recycled view is passed in. newView stores the row's child views in
 * a Holder set as the view's tag, and bindView reads that tag back to fill the row from arrResult
 * at the given position. A tap turns the statement into JSON and starts OrderMemoDetails with it,
 * so the adapter must be built with a Main2Activity context.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.BillStatement;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BillingStatementListViewAdapter extends ArrayAdapter<BillStatement> {

    Context mContext;
    List<BillStatement> arrResult;
    /**
     * Per adapter, so each instance uses the inflater of its own context.
     */
    private LayoutInflater inflater=null;
    private String flag = "";

    public BillingStatementListViewAdapter(Context context, List<BillStatement> arrResult) {
        super(context,0, arrResult);
        this.arrResult = arrResult;
        this.mContext = context;

        inflater = ( LayoutInflater)mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * getItem always returns null and getItemId always returns 0 here; bindView and the click
     * handler read arrResult directly instead.
     */
    @Override
    public BillStatement getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    protected Holder getHolder() {
        return new Holder();
    }

    /**
     * The row count comes from the same list the constructor received, so changes to that list
     * show up after the next refresh.
     */
    @Override
    public int getCount() {
        return arrResult.size();
    }
    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        // A recycled convertView already carries the Holder tag that newView set, so only a
        // freshly inflated row goes through newView; bindView then reads the tag in both cases.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_sales_order_request,null);
            convertView = newView(convertView);
        }
        else {
            holder = (Holder)convertView.getTag();
        }

        bindView(position, convertView);
        return convertView;
    }

    private void bindView(final int pos, View view) {
        String entity_name = "";

        final SimpleDateFormat MySQLFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        final SimpleDateFormat DateFormattedFormat = new SimpleDateFormat("MMM dd, yyyy");
        final SimpleDateFormat TimeFormattedFormat = new SimpleDateFormat("h:mm a");

        BillStatement order = arrResult.get(pos);
        Holder holder = (Holder) view.getTag();

        // The name falls back from company to branch to first plus last name; for example, an
        // empty company and branch "North" gives "North", and with both blank the two name parts
        // are joined with a space (Java turns a null part into "null").
        if(order.getCompany_name() != null && !order.getCompany_name().equals("")) entity_name = order.getCompany_name();
        else if(order.getBranch_name() != null && !order.getBranch_name().equals("")) entity_name = order.getBranch_name();
        else entity_name = order.getFirst_name() + " " + order.getLast_name();

        holder.order_status.setText(entity_name);
        holder.order_no.setText(order.getBilling_statement_id());
        // The due date is shown first as the date text and is replaced below only when created_at
        // parses.
        holder.order_date.setText(order.getDue_date());
        holder.order_time.setText("");
        holder.order_details.setVisibility(View.GONE);

        // If created_at does not match "yyyy-MM-dd HH:mm:ss", the due date set above stays in
        // order_date and order_time stays empty.
        try {
            // only show the created date and time when it parses
            MySQLFormat.parse(order.getCreated_at());
            holder.order_date.setText(GeneralUtils.formatDateOnly(order.getCreated_at()));
            holder.order_time.setText(GeneralUtils.formatTimeOnly(order.getCreated_at()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // pos is captured when the row is bound, so a tap opens whatever arrResult holds at that
        // index at click time.
        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDetailedOrderMemo(arrResult.get(pos));
            }
        });
    }

    /**
     * Looks up the row's child views once and keeps them in a Holder set as the view's tag, so
     * later binds skip the findViewById calls.
     */
    protected View newView(View view) {
        Holder holder = getHolder();
        holder.lin_perItem = view.findViewById(R.id.order_entry);
        holder.order_date = view.findViewById(R.id.order_date);
        holder.order_details = view.findViewById(R.id.order_details);
        holder.order_no = view.findViewById(R.id.order_no);
        holder.order_status = view.findViewById(R.id.order_status);
        holder.order_time = view.findViewById(R.id.order_time);

        view.setTag(holder);

        return(view);
    }

    public class Holder {
        LinearLayout lin_perItem;
        TextView order_date, order_no, order_status, order_time;
        ImageView order_details;
    }

    /**
     * The statement is passed as a Gson JSON string under "order", with "pageflag" set to
     * "billing_page". The context is cast to Main2Activity for the slide transition right after
     * the activity is started.
     */
    private void callDetailedOrderMemo(BillStatement order) {
        Intent intent = new Intent( mContext, OrderMemoDetails.class);
        intent.putExtra("order", new Gson().toJson(order));
        intent.putExtra("pageflag","billing_page");
        mContext.startActivity(intent);
        ((Main2Activity)mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }
}
