/*
 * Shows a RecyclerView list of order memo or transfer slip approval records, with the mode picked
 * by a string given at construction, and lets the user approve, reject or comment on each record.
 * onBindViewHolder fills a row from the list and rebuilds the check and cancel buttons from the
 * record's status. Between clicks, the buttons' view tags hold that state. A button click goes
 * through passOrderMemoUpdate, which toggles tags and icons, writes the new status into the record
 * and sends it through ordermemoApproval or approveTransferSlip; on success the fragment for that
 * mode is told to refresh. Tapping a row header expands at most one row at a time.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderTransferApproval;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.CommentActivity;
import com.fentenor.superstore.fragment.OrderApprovalFragment;
import com.fentenor.superstore.fragment.TransferSlipApproval;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps one mode for its whole life: approval_flag decides which id identifies a record, which
 * status field drives the buttons, which endpoint is called and which fragment is refreshed.
 */
public class OrderMemoListAdapter extends RecyclerView.Adapter<OrderMemoListAdapter.ViewHolder> {

    private static final String TAG = "OrderMemoListAdapter";

    /**
     * Root passed to TransitionManager so the expand and collapse of a row is animated across the
     * whole list.
     */
    private RecyclerView mRecyclerView;
    // Define an member variable to keep track of the currently expanded item.
    private int mExpandedPosition = -1;

    public static final String MODE_ORDERMEMO_APPROVAL = "ordermemo_approval";
    public static final String MODE_TRANSFERSLIP_APPROVAL = "transferslip_approval";

    private ArrayList<OrderTransferApproval> orderMemoList;
    private Context mContext;
    private Cache cache;
    /**
     * Expected to equal one of the two MODE_ constants; the switches below have no branch for
     * other values except the default cases that fall back to order memo behaviour.
     */
    private String approval_flag;
    /**
     * These strings are stored as the check and cancel button tags; "none" means the button is
     * inactive, "true" and "false" mark the active check and cancel button.
     */
    private static final String STATUS_NONE = "none";
    private static final String STATUS_EMPTY = "";
    private static final String STATUS_TRUE = "true";
    private static final String STATUS_FALSE = "false";

    /**
     * Only the fragment passed to the chosen constructor is set, so the other stays null and the
     * mode must match the constructor used.
     */
    private OrderApprovalFragment orderApprovalFragment;
    private TransferSlipApproval transferSlipApprovalFragment;

    /***
     * Remove all items and fresh start
     */
    public void clear() {
        orderMemoList.clear();
        notifyDataSetChanged();
    }

    /***
     * Replace the item with the same id, or append it if none matches
     *
     * @param list the OrderTransferApproval to add
     */
    public void add(OrderTransferApproval list) {
        // x is declared outside the loops so that after the switch it tells whether a match was
        // found: a break leaves it below the size, a full scan leaves it equal to the size.
        int x = 0;
        switch (approval_flag) {
            case MODE_ORDERMEMO_APPROVAL:
                for (; x < orderMemoList.size(); x++) {
                    // Records are matched by order memo id in this mode, so adding a record with
                    // an existing id replaces it in place instead of duplicating it.
                    if (orderMemoList.get(x).getOrder_memo_id().equals(list.getOrder_memo_id())) {
                        orderMemoList.set(x, list);

                        break;
                    }
                }
                break;

            case MODE_TRANSFERSLIP_APPROVAL:
                for (; x < orderMemoList.size(); x++) {
                    if (orderMemoList.get(x).getTransfer_slip_id().equals(list.getTransfer_slip_id())) {
                        orderMemoList.set(x, list);
                        break;
                    }
                }
                break;
        }

        // Append only when the scan ran off the end, e.g. with 3 items and no id match x ends at 3
        // and the record is added as the fourth. No notify is sent here; addAll sends one change
        // notice after the whole batch.
        if (x == orderMemoList.size()) {
            orderMemoList.add(list);
        }
    }

    /***
     * Add a list of items to the list
     *
     * @param list the list of OrderTransferApproval
     */
    public void addAll(ArrayList<OrderTransferApproval> list) {
        for (OrderTransferApproval orderTransferApproval : list) {
            add(orderTransferApproval);
        }
        notifyDataSetChanged();
    }


    /***
     * Remove an item
     *
     * @param id the item to remove
     */
    public void remove(String id) {
        int position = -1;
        for (int i = 0; i < orderMemoList.size(); i++) {
            OrderTransferApproval item = orderMemoList.get(i);
            // The id compared depends on the mode, matching the ids used by add.
            String itemId = approval_flag.equals(MODE_TRANSFERSLIP_APPROVAL) ? item.getTransfer_slip_id() : item.getOrder_memo_id();
            if (id.equals(itemId)) {
                position = i;
                break;
            }
        }
        orderMemoList.remove(position);
        // Notifies just the one removed position so RecyclerView can animate the removal instead
        // of rebinding everything.
        notifyItemRemoved(position);
    }

    /**
     * Constructor for order memo mode; the fragment is refreshed after a successful approval
     * update.
     */
    public OrderMemoListAdapter(ArrayList<OrderTransferApproval> list, Context mContext, RecyclerView recyclerView, String flag, OrderApprovalFragment orderApprovalFragment) {
        this.orderMemoList = list;
        this.mContext = mContext;
        mRecyclerView = recyclerView;
        approval_flag = flag;
        this.orderApprovalFragment = orderApprovalFragment;
    }

    /**
     * Constructor for transfer slip mode; it stores the transfer slip fragment, which
     * approveTransferSlip refreshes after a successful call.
     */
    public OrderMemoListAdapter(ArrayList<OrderTransferApproval> list, Context mContext, RecyclerView recyclerView, String flag, TransferSlipApproval transferSlipApproval) {
        this.orderMemoList = list;
        this.mContext = mContext;
        mRecyclerView = recyclerView;
        approval_flag = flag;
        this.transferSlipApprovalFragment = transferSlipApproval;
    }

    @Override
    public OrderMemoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cache is opened here, not in the constructors, so ordermemoApproval and
        // approveTransferSlip can only read credentials after at least one holder has been
        // created.
        cache = Cache.open("user");
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final OrderMemoListAdapter.ViewHolder holder, final int position) {
        // Expansion is decided at bind time, so a notifyItemChanged on a position is enough to
        // show or hide its child layout.
        final boolean isExpanded = position == mExpandedPosition;

        final OrderTransferApproval approval = orderMemoList.get(position);

        String company_name = "";
        String store_name = "";
        String full_name = "";

        String destination = "";

        // Numeric fields arrive as strings; null or empty becomes 0, e.g. "1250.50" parses to
        // 1250.5 and "" gives 0.
        Double amount = approval.getTotal_amount() != null && !approval.getTotal_amount().equals("") ? Double.parseDouble(approval.getTotal_amount()) : 0;
        Double total_order_memo = approval.getTotal_order_memo() != null && !approval.getTotal_order_memo().equals("") ? Double.parseDouble(approval.getTotal_order_memo()) : 0;
        Double uncollected = approval.getUnpaid() != null && !approval.getUnpaid().equals("") ? Double.parseDouble(approval.getUnpaid()) : 0;
        Double pdc = approval.getPdc_onhand() != null && !approval.getPdc_onhand().equals("") ? Double.parseDouble(approval.getPdc_onhand()) : 0;

        switch (approval_flag) {
            case MODE_TRANSFERSLIP_APPROVAL:

                // Transfer slips show the destination company and branch, while order memos show
                // the customer company; store_name stays empty in order memo mode.
                company_name = approval.getTo_company_name() != null ? approval.getTo_company_name() : "";
                store_name = approval.getTo_branch_name() != null ? approval.getTo_branch_name() : "";
                full_name = approval.getFirst_name() != null ? approval.getFirst_name() :
                        " " + approval.getLast_name() != null ? approval.getLast_name() : "";

                break;
            case MODE_ORDERMEMO_APPROVAL:

                company_name = approval.getCompany_name() != null ? approval.getCompany_name() : "";
                full_name = approval.getFirst_name() != null ? approval.getFirst_name() :
                        " " + approval.getLast_name() != null ? approval.getLast_name() : "";

                break;
        }


        // Visibility is reset on every bind because holders are recycled and may still show the
        // state of another row.
        holder.childLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(isExpanded);

        // Falls back from company to store to person name, e.g. company "" and store "Main" shows
        // "Main".
        holder.company.setText(!company_name.equals("") ? company_name : !store_name.equals("") ? store_name : !full_name.equals("") ? full_name : "");

        holder.fullname.setText(approval.getSales_agent_name());
        holder.amount.setText(GeneralUtils.formatMoney(amount));
        holder.uncollected.setText(GeneralUtils.formatMoney(uncollected));
        holder.pdc.setText(GeneralUtils.formatMoney(pdc));
        holder.last_collection_date.setText(approval.getLast_collection_date());
        holder.last_collection_amt.setText(approval.getLast_collection_amount());
        holder.last_sales_visit.setText("");

        holder.tv_d_current.setText(GeneralUtils.formatMoney(approval.getTerms_30()));
        holder.tv_d_30.setText(GeneralUtils.formatMoney(approval.getTerms_30up()));
        holder.tv_d_60.setText(GeneralUtils.formatMoney(approval.getTerms_60up()));
        holder.tv_d_90.setText(GeneralUtils.formatMoney(approval.getTerms_90up()));

        // This second pass overrides the amount and button state per mode, after the shared fields
        // above are set.
        switch (approval_flag) {
            case MODE_TRANSFERSLIP_APPROVAL:
                // Destination prefers the target company, then the branch, and is replaced by the
                // target address whenever one is present.
                destination = approval.getTo_company_name() != null && !approval.getTo_company_name().equals("") ? approval.getTo_company_name() : approval.getTo_branch_name();
                destination = approval.getTo_address() != null && !approval.getTo_address().equals("") ? approval.getTo_address() : destination;
                // The agent name is used when present, otherwise the company name; the row shows
                // the destination only when this result is null or a single space.
                full_name = approval.getSales_agent_name() == null ? approval.getCompany_name() : approval.getSales_agent_name();

                // Transfer slip rows show the total from getTotal_srp instead of the memo total.
                Double total_amt = approval.getTotal_srp() != null ? Double.parseDouble(approval.getTotal_srp()) : 0;

                holder.fullname.setText(full_name != null && !full_name.equals(" ") ? full_name : destination);
                holder.amount.setText(GeneralUtils.formatMoney(total_amt));
                // Transfer slips keep their state in is_approved while order memos use
                // approval_status, so each mode passes its own field.
                applyButtonsStatus(holder, approval.getIs_approved());
                break;
            case MODE_ORDERMEMO_APPROVAL:
            default:
                holder.amount.setText(GeneralUtils.formatMoney(total_order_memo));
                applyButtonsStatus(holder, approval.getApproval_status());
                break;
        }
    }

    /**
     * Sets both buttons to inactive with tag "none" first, since a recycled holder may carry the
     * previous row's icons and tags. Then "true" activates only the check button and "false"
     * activates only the cancel button; any other status leaves both inactive. The tags set here
     * are what passOrderMemoUpdate reads on the next click.
     */
    private void applyButtonsStatus(OrderMemoListAdapter.ViewHolder holder, String status) {
        // Context.getDrawable exists from Lollipop on; older versions load the drawable through
        // Resources and use setBackgroundDrawable for the cancel button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.cancel_btn.setBackground(mContext.getDrawable(R.drawable.exis_inactive));
            holder.cancel_btn.setTag(STATUS_NONE);

            holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_inactive));
            holder.check_btn.setTag(STATUS_NONE);

            if (status.equals(STATUS_TRUE)) {
                holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_active));
                holder.check_btn.setTag(STATUS_TRUE);
            } else if (status.equals(STATUS_FALSE)) {
                holder.cancel_btn.setBackground(mContext.getDrawable(R.drawable.exis_active));
                holder.cancel_btn.setTag(STATUS_FALSE);
            }
        } else {
            holder.cancel_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.exis_inactive));
            holder.cancel_btn.setTag(STATUS_NONE);

            holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_inactive));
            holder.check_btn.setTag(STATUS_NONE);

            if (status.equals(STATUS_TRUE)) {
                holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_active));
                holder.check_btn.setTag(STATUS_TRUE);
            } else if (status.equals(STATUS_FALSE)) {
                holder.cancel_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.exis_active));
                holder.cancel_btn.setTag(STATUS_FALSE);
            }
        }
    }

    public int getItemCount() {
        return orderMemoList.size();
    }

    /**
     * Inflates R.layout.list_order and attaches click listeners once per holder; each listener
     * reads getAdapterPosition at click time, so it acts on whatever record the holder is bound to
     * then.
     */
    private OrderMemoListAdapter.ViewHolder createHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_order, parent, false);


        final OrderMemoListAdapter.ViewHolder holder = new OrderMemoListAdapter.ViewHolder(view);

        holder.rel_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is returned while the holder is being removed or the layout is
                // pending, so the click is ignored instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return;
                final OrderTransferApproval data = orderMemoList.get(position);

                // The comment screen receives the record id, a reference type string that differs
                // per mode, and the whole record as JSON.
                if (approval_flag.equals(MODE_TRANSFERSLIP_APPROVAL)) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("reference_id", data.getTransfer_slip_id());
                    intent.putExtra("reference", "transfer_slip");
                    intent.putExtra("data", new Gson().toJson(data));
                    ((Main2Activity) mContext).startActivity(intent);
                    ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                } else if (approval_flag.equals(MODE_ORDERMEMO_APPROVAL)) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("reference_id", data.getOrder_memo_id());
                    intent.putExtra("reference", "sub_reference_id");
                    intent.putExtra("data", new Gson().toJson(data));
                    ((Main2Activity) mContext).startActivity(intent);
                    ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                }
            }
        });


        holder.check_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Approve and reject clicks only act when GeneralUtils.adminCredentialViews()
                // returns something other than View.GONE; otherwise they do nothing.
                if (GeneralUtils.adminCredentialViews() != View.GONE) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The tag is read before any change, so passOrderMemoUpdate sees the button's
                    // state as it was before this click.
                    String tag = String.valueOf(holder.check_btn.getTag());
                    final OrderTransferApproval data = orderMemoList.get(position);
                    passOrderMemoUpdate(data, tag, "accept_btn", holder);
                }
            }
        });


        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (GeneralUtils.adminCredentialViews() != View.GONE) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    String tag = String.valueOf(holder.cancel_btn.getTag());
                    final OrderTransferApproval data = orderMemoList.get(position);
                    passOrderMemoUpdate(data, tag, "cancel_btn", holder);
                }
            }
        });


        // Tapping the row header toggles its expansion and collapses any other expanded row.
        holder.lin_copmpany_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;


                // This is for animation purpose.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    TransitionManager.beginDelayedTransition(mRecyclerView);

                // Check for an expanded view, collapse if you find one
                if (-1 != mExpandedPosition) {
                    // notifyItemChanged only schedules a rebind, so by the time the old row is
                    // rebound mExpandedPosition already holds its new value and the old row draws
                    // collapsed. For example, with row 1 open, tapping row 3 rebinds 1 collapsed
                    // and 3 expanded; tapping row 3 again rebinds it with mExpandedPosition -1.
                    notifyItemChanged(mExpandedPosition);
                }
                // Set the current position to "expanded"
                if (mExpandedPosition != position) {
                    mExpandedPosition = position;
                    notifyItemChanged(position);
                    holder.itemView.requestFocus();
                } else
                    mExpandedPosition = -1;


                final OrderTransferApproval orderApproval = orderMemoList.get(position);


                // Redraws the buttons from the record's stored status, replacing any icon state
                // left on the holder.
                switch (approval_flag) {
                    case MODE_TRANSFERSLIP_APPROVAL:
                        applyButtonsStatus(holder, orderApproval.getIs_approved());
                        break;
                    case MODE_ORDERMEMO_APPROVAL:
                    default:
                        applyButtonsStatus(holder, orderApproval.getApproval_status());
                        break;
                }


            }
        });

        return holder;
    }


    /**
     * Decides the next state from the clicked button's current tag s. A "none" tag turns that
     * button active: the check button sends "true" and the cancel button sends "false". A "true"
     * or "false" tag turns it back to inactive with action "none". The switch covers the three tag
     * values applyButtonsStatus and this method assign.
     */
    private void passOrderMemoUpdate(OrderTransferApproval orderMemo, String s, String source, OrderMemoListAdapter.ViewHolder holder) {
        int bg_assign = 0;
        String action = "";
        switch (s) {
            case "none":
                if (source.equals("accept_btn")) {
                    bg_assign = R.drawable.check_active;
                    action = "true";
                } else if (source.equals("cancel_btn")) {
                    bg_assign = R.drawable.exis_active;
                    action = "false";
                }
                break;
            case "true":
            case "false":
                if (source.equals("accept_btn")) {
                    bg_assign = R.drawable.check_inactive;
                    action = "none";
                } else if (source.equals("cancel_btn")) {
                    bg_assign = R.drawable.exis_inactive;
                    action = "none";
                }
                break;
        }


        // After updating the clicked button, the opposite one is reset if it was active, so at
        // most one of the two is ever active; e.g. pressing check while cancel shows "false"
        // leaves check "true" and cancel "none".
        if (source.equals("accept_btn")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.check_btn.setBackground(mContext.getDrawable(bg_assign));
                holder.check_btn.setTag(action);

                if (holder.cancel_btn.getTag().equals(STATUS_FALSE)) {
                    holder.cancel_btn.setBackground(mContext.getDrawable(R.drawable.exis_inactive));
                    holder.cancel_btn.setTag(STATUS_NONE);
                }
            } else {
                holder.check_btn.setBackgroundDrawable(mContext.getResources().getDrawable(bg_assign));
                holder.check_btn.setTag(action);
                if (holder.cancel_btn.getTag().equals(STATUS_FALSE)) {
                    holder.cancel_btn.setBackground(mContext.getResources().getDrawable(R.drawable.exis_inactive));
                    holder.cancel_btn.setTag(STATUS_NONE);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.cancel_btn.setBackground(mContext.getDrawable(bg_assign));
                holder.cancel_btn.setTag(action);

                if (holder.check_btn.getTag().equals(STATUS_TRUE)) {
                    holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_inactive));
                    holder.check_btn.setTag(STATUS_NONE);
                }
            } else {
                holder.cancel_btn.setBackgroundDrawable(mContext.getResources().getDrawable(bg_assign));
                holder.cancel_btn.setTag(action);

                if (holder.check_btn.getTag().equals(STATUS_TRUE)) {
                    holder.check_btn.setBackground(mContext.getResources().getDrawable(R.drawable.check_inactive));
                    holder.check_btn.setTag(STATUS_NONE);
                }
            }
        }


        // "none" is only a tag value; the record and the server receive an empty string to mean no
        // decision, while "true" and "false" are sent as they are.
        action = action.equals(STATUS_NONE) ? "" : action;

        // The record in the list is changed before the request is sent, so it holds the new status
        // even if the call fails.
        switch (approval_flag) {
            case MODE_TRANSFERSLIP_APPROVAL:
                orderMemo.setIs_approved(action);
                approveTransferSlip(orderMemo);
                break;
            case MODE_ORDERMEMO_APPROVAL:
                orderMemo.setApproval_status(action);
                ordermemoApproval(orderMemo);
                break;
        }
    }

    /**
     * Sends the record's approval status with the cached user id, mobile token and database
     * identifier, showing a progress dialog until the call ends. A body with "return" equal to 1
     * counts as success: a toast is shown, the order memo fragment refreshes and updateMemoInDB is
     * called. Any other value is shown in a failure toast.
     */
    public void ordermemoApproval(final OrderTransferApproval clicked) {

        ProgressDialogUtils.showDialog("Updating Order Memo,\nPlease wait.", mContext);
        String db_id = Constants.getDbIdentifier();

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", db_id);

        // String.valueOf turns a null field into the text "null" instead of putting a null value
        // in the map.
        params.put("order_memo_id", String.valueOf(clicked.getOrder_memo_id()));
        params.put("order_memo_number", String.valueOf(clicked.getOrder_memo_number()));
        params.put("approval_status", String.valueOf(clicked.getApproval_status()));
        Timber.d("PARAMS :" + params);
        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).putOrderMemoApproval(params).enqueue(new Callback<HashMap<String, Integer>>() {
            @Override
            public void onResponse(Call<HashMap<String, Integer>> call, Response<HashMap<String, Integer>> response) {
                Timber.d("RESULT " + response.body());
                // The dialog is dismissed before the null check so it closes on every response.
                ProgressDialogUtils.dismissDialog();

                if (response.body() == null) {
                    return;
                }

                int ret = response.body().get("return");

                if (ret == 1) {
                    Toast.makeText(mContext, "Approval update successful.", Toast.LENGTH_SHORT).show();
                    orderApprovalFragment.refresh();
                    updateMemoInDB(clicked.getOrder_memo_id(), clicked);
                } else
                    Toast.makeText(mContext, "Failed to Update. ret:" + ret, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<HashMap<String, Integer>> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| putOrderMemoApproval>> " + t.toString());
            }
        });
    }


    /**
     * Sends the transfer slip number, id and is_approved value with the same credentials. A
     * non-empty "alert" in the reply is shown as a toast and nothing is refreshed. Otherwise the
     * "return" text is shown, the transfer slip fragment refreshes and updateTransferSlipInDB is
     * called.
     */
    public void approveTransferSlip(final OrderTransferApproval clicked) {

        ProgressDialogUtils.showDialog("Updating Transfer Slip,\nPlease wait.", mContext);
        String db_id = Constants.getDbIdentifier();


        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", db_id);
        params.put("transfer_slip_number", clicked.getTransfer_slip_number());
        params.put("transfer_slip_id", clicked.getTransfer_slip_id());
        // Carries the value set in passOrderMemoUpdate: "true", "false" or an empty string.
        params.put("isapproved", clicked.getIs_approved());

        Timber.d("PARAMS :" + params);
        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).putTransferSlipMobile(params).enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                Timber.d("RESULT " + response.body());
                ProgressDialogUtils.dismissDialog();

                if (response.body() == null)
                    return;

                String alert = response.body().get("alert");

                if (alert != null && !alert.equals("")) {
                    Toast.makeText(mContext, response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.body().get("return").toString(), Toast.LENGTH_SHORT).show();
                    transferSlipApprovalFragment.refresh();
                    updateTransferSlipInDB(clicked.getTransfer_slip_id(), clicked);
                }

            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }


    /**
     * Builds a DBHelper for Constants.getMPID() and serializes the updated record to JSON.
     */
    private void updateMemoInDB(String order_memo_id, OrderTransferApproval clicked) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);

        String gson = new Gson().toJson(clicked);
    }

    /**
     * Builds a DBHelper for Constants.getMPID() and serializes the updated transfer slip record to
     * JSON.
     */
    private void updateTransferSlipInDB(String transfer_slip_id, OrderTransferApproval clicked) {
        DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);

        String gson = new Gson().toJson(clicked);
    }

    /**
     * Holds the views of one list_order row, looked up once so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView company;
        public TextView fullname;
        public TextView last_collection_date;
        public TextView amount;
        public TextView uncollected;
        public TextView tv_d_current;
        public TextView tv_d_30;
        public TextView tv_d_60;
        public TextView tv_d_90;
        public TextView pdc;
        public TextView last_collection_amt;
        public TextView last_sales_visit;

        /**
         * childLayout is the section shown or hidden by expansion; lin_copmpany_info is the tap
         * target that toggles it.
         */
        public LinearLayout childLayout;
        public LinearLayout parentLayout;
        public LinearLayout lin_copmpany_info;
        public RelativeLayout rel_comment;

        public LinearLayout lin_history;
        public LinearLayout lin_tv_history;

        /**
         * The two buttons' tags carry the "none", "true" or "false" state read on click.
         */
        public ImageView check_btn;
        public ImageView cancel_btn;

        public ViewHolder(View view) {
            super(view);

            childLayout = view.findViewById(R.id.child_layout);
            parentLayout = view.findViewById(R.id.parent_layout);
            lin_copmpany_info = view.findViewById(R.id.lin_copmpany_info);
            lin_history = view.findViewById(R.id.lin_history);
            lin_tv_history = view.findViewById(R.id.lin_tv_history);
            rel_comment = view.findViewById(R.id.rel_comment);


            company = view.findViewById(R.id.company);
            fullname = view.findViewById(R.id.full_name);
            amount = view.findViewById(R.id.amount);
            uncollected = view.findViewById(R.id.uncollected);
            pdc = view.findViewById(R.id.pdc);
            last_collection_date = view.findViewById(R.id.last_collection_date);
            last_collection_amt = view.findViewById(R.id.last_collection_amt);
            last_sales_visit = view.findViewById(R.id.last_sales_visit);
            tv_d_current = view.findViewById(R.id.tv_d_current);
            tv_d_30 = view.findViewById(R.id.tv_d_30);
            tv_d_60 = view.findViewById(R.id.tv_d_60);
            tv_d_90 = view.findViewById(R.id.tv_d_90);


            check_btn = view.findViewById(R.id.check_btn);
            cancel_btn = view.findViewById(R.id.cancel_btn);

            // createHolder sets its own listener on rel_comment after this constructor runs, and
            // that one replaces this empty listener.
            rel_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
