/*
 * Lists collection-dispatch entries in a RecyclerView, one expandable card per company, and sends
 * each card's actions to other screens. bindView fills each card and attaches click handlers.
 * mExpandedPosition is the single shared state that decides which card shows its child layout;
 * taps update it and ask for the affected cards to be rebound. Order and return taps first fetch
 * the customer for the card's company_id from the server, store it through Main2Activity and then
 * open the pricing list or the ExtruckSalesEntry fragment. Collection taps open BillingFragment
 * directly, and the map button opens CustomerMapActivity. The context must be a Main2Activity,
 * because several handlers cast it to one.
 */
package com.fentenor.superstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.CollectionDispatchModel;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Gps;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.CustomerMapActivity;
import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CoveragePlanAdapter extends RecyclerView.Adapter<CoveragePlanAdapter.ViewHolder> {

    /**
     * Shown as each card's date. It stays empty until setDateFrom is called, and a new value
     * appears only on cards bound after that.
     */
    private String date_from = "";
    String where = "";
    Context mContext;

    private LayoutInflater inflater = null;

    /**
     * Index of the one expanded card, or RecyclerView.NO_POSITION when none is open. Its int
     * default of 0 means the first card starts expanded.
     */
    private int mExpandedPosition;
    private RecyclerView mRecyclerView;
    /**
     * The caller's list itself, not a copy, so clear, add and addAll change the list the caller
     * passed in.
     */
    List<CollectionDispatchModel> arrResult;
    private Cache cache;
    /**
     * The latest customer request, kept so the progress dialog's cancel listener can cancel it.
     */
    private Call<Onres_Dynamic> call;
    private boolean allGpsPoints;

    public CoveragePlanAdapter(Context context, ArrayList<CollectionDispatchModel> list_sales, RecyclerView recyclerView) {
        arrResult = list_sales;
        mContext = context;
        mRecyclerView = recyclerView;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_collection_dispatch, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindView(viewHolder, i);
    }

    private void bindView(final ViewHolder holder, final int position) {
        // Only the card at mExpandedPosition shows its child layout and gets the activated state
        // and the up arrow.
        final boolean isExpanded = position == mExpandedPosition;

        final CollectionDispatchModel coll_info = arrResult.get(position);
        Timber.d("MAP : " + coll_info.getMap_lat() + " " + coll_info.getMap_long());

        // Shows the total against the bill count; for example, a total of 3 with five bill
        // statements gives "(3/5)".
        holder.txt_collection_count.setText("(" + coll_info.getTotal() + "/" + coll_info.getBillStatementArrayList().size() + ")");
        holder.txt_date.setText(GeneralUtils.formatDateOnly(date_from));

        // An empty company name falls back to the branch name.
        holder.company.setText(!coll_info.getCompany_name().equals("") ? coll_info.getCompany_name() : coll_info.getBranch_name());
        holder.child_layout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(isExpanded);

        // The colored map icon needs both coordinates to be non-null and non-empty; otherwise the
        // gray icon is shown.
        if (coll_info.getMap_lat() != null && !coll_info.getMap_lat().isEmpty() && coll_info.getMap_long() != null && !coll_info.getMap_long().isEmpty()) {
            holder.btn_map.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_mapping));
        } else {
            holder.btn_map.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.btn_mapping_gray));
        }

        Drawable img = isExpanded ? mContext.getResources().getDrawable(R.drawable.arrow_up) : mContext.getResources().getDrawable(R.drawable.arrow_down);
        holder.company.setCompoundDrawablesWithIntrinsicBounds( null, null, img, null);
        holder.lin_company_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at click time, because the position from
                // binding can be out of date after inserts or removals. A holder that is being
                // removed reports NO_POSITION, and the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(mRecyclerView);
                }
                // The previously expanded card is rebound so it collapses. Example: with card 2
                // open, tapping card 5 rebinds 2, records 5 and rebinds 5; tapping 5 again rebinds
                // 5 and sets NO_POSITION, so the card closes.
                if (RecyclerView.NO_POSITION != mExpandedPosition){
                    notifyItemChanged(mExpandedPosition);
                }

                if (mExpandedPosition != adapterPosition) {
                    mExpandedPosition = adapterPosition;
                    notifyItemChanged(adapterPosition);

                    holder.itemView.requestFocus();
                } else {
                    mExpandedPosition = RecyclerView.NO_POSITION;
                }
            }
        });

        holder.rel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page flag decides where fetchCustomerInfo goes after it loads the customer:
                // "return_order" leads to callProductList, and any other value leads to
                // Main2Activity.callPricingList.
                fetchCustomerInfo(coll_info, "collection_dispatch");
            }
        });

        holder.rel_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchCustomerInfo(coll_info, "return_order");
            }
        });

        holder.rel_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens billing without a server call and passes on the card's bill statements,
                // which are put in the bundle as Serializable.
                BillingFragment fragment = new BillingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("pageflag","collection_dispatch");
                bundle.putString("customer_id",coll_info.getCustomer_id());
                bundle.putString("company_id",coll_info.getCompany_id());
                bundle.putSerializable("array_billing",coll_info.getBillStatementArrayList());
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment).addToBackStack("Billing");
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * Empties the shared list and redraws all rows.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void setDateFrom(String date_from) {
        this.date_from = date_from;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        TextView txt_date;

        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.txt_collection_count)
        TextView txt_collection_count;
        @BindView(R.id.txt_time)
        TextView txt_time;

        @BindView(R.id.parent_layout)
        LinearLayout parent_layout;
        @BindView(R.id.child_layout)
        LinearLayout child_layout;
        @BindView(R.id.lin_company_info)
        RelativeLayout lin_company_info;

        @BindView(R.id.rel_check_in)
        RelativeLayout rel_check_in;
        @BindView(R.id.rel_collection)
        RelativeLayout rel_collection;
        @BindView(R.id.rel_marketing)
        RelativeLayout rel_marketing;
        @BindView(R.id.rel_order)
        RelativeLayout rel_order;
        @BindView(R.id.rel_return)
        RelativeLayout rel_return;
        @BindView(R.id.rel_trade_survey)
        RelativeLayout rel_trade_survey;

        @BindView(R.id.btn_map)
        ImageView btn_map;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag lets code that holds only the item view get back to this holder.
            itemView.setTag(this);

            btn_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read on each click, so the map opens the row's current item.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    CollectionDispatchModel model = arrResult.get(pos);
                    Timber.d("Company " +  model.getCompany_id());
                    Intent i = new Intent(mContext, CustomerMapActivity.class);
                    i.putExtra("company", model);
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                }
            });
        }
    }

    public void addAll(ArrayList<CollectionDispatchModel> data) {
        for (CollectionDispatchModel item : data) {
            add(item);
        }
    }

    /**
     * Replaces the first entry with the same company_id, or appends the item when none matches, so
     * company_id stays unique when every entry comes through here. Each call scans the whole list.
     * No change notification is sent, so the RecyclerView shows the change only after a notify
     * call.
     */
    public void add(CollectionDispatchModel item) {

        boolean isFoundMatch = false;
        for (int i = 0; i < arrResult.size(); i++) {
            if (arrResult.get(i).getCompany_id().equals(item.getCompany_id())) {
                //replace data with updated data
                arrResult.set(i, item);
                isFoundMatch = true;
                break;
            }
        }

        if (!isFoundMatch) {
            //add as new item
            arrResult.add(item);
        }
        Timber.d("add new ITEM");
    }

    /**
     * Collects one point for each entry whose latitude and longitude are both non-null. Unlike the
     * map icon test in bindView, entries with empty strings still become points.
     */
    public ArrayList<Gps> getAllGpsPoints(){
        ArrayList<Gps> pointsList = new ArrayList<>();
        for ( CollectionDispatchModel model: arrResult) {
            if(model.getMap_lat() != null && model.getMap_long() != null){
                Gps gps = new Gps();
                gps.longitude = model.getMap_long();
                gps.latitude = model.getMap_lat();
                pointsList.add(gps);
            }
        }
        return pointsList;
    }

    private void fetchCustomerInfo(CollectionDispatchModel coll_info, String page) {
        new DBHelper(Constants.getMPID(), mContext);
        ProgressDialogUtils.showDialog("Fetching Customer Information", mContext, true);
        // The listener reads the call field when the dialog is cancelled; by then the field holds
        // the request enqueued below.
        ProgressDialogUtils.getmProgress().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Timber.d("CANCELLED");
                call.cancel();
            }
        });
        cache = Cache.getInstance(mContext);

        // The request body filters the company directory by the card's company_id and uses the
        // cached user id and mobile token.
        HashMap<String, String> body = new HashMap<>();
        body.put("user_id", cache.getString("user_id"));
        body.put("token", cache.getString("mobile_token"));
        body.put("db_identifier", Constants.getDbIdentifier());
        body.put("sales_agent_id", cache.getString("employee_id"));
        body.put("filter_key", "company_id");
        body.put("filter_value", coll_info.getCompany_id());
        body.put("filter_like", "true");
        Timber.d("DIRECTORY :"+ body);

        call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).getCompanyDynamic(body);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                Timber.d("|SUCCESS fetchCustomerFromAPI| >> " + new Gson().toJson(response.body()));
                // Every branch of onResponse reaches the dismissDialog call below, so the dialog
                // closes whatever the body contains.
                if (response.body() == null) {
                    Toast.makeText(mContext, "Error Response from the server", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getAlert() != null) {
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        // An alert containing "invalid token", in any letter case, also logs the
                        // user out.
                        if(response.body().getAlert().toLowerCase().contains("invalid token")){
                            ((Main2Activity)mContext).forceLogout();
                        }
                    } else {
                        // An empty result shows nothing and opens no screen. Otherwise every
                        // returned customer is stored, but only the first one is used to open the
                        // next screen.
                        if (response.body().getCustomerInformationResult().size() != 0) {
                            List<Customer> arr_data = response.body().getCustomerInformationResult();
                            ((Main2Activity) mContext).insertCustomerToDB(arr_data);
                            if (page.equals("return_order")) {
                                callProductList(arr_data.get(0), page);
                            }else{
                                ((Main2Activity) mContext).callPricingList(arr_data.get(0), page);
                            }
                        }
                    }
                }
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d(t.getMessage());
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens ExtruckSalesEntry with the customer turned into a string map under "bundle_customer"
     * and the page flag under "pageFlag", and adds it to the back stack.
     */
    private void callProductList(Customer customer, String page) {
        Bundle bundle = new Bundle();
        HashMap<String, String> hashMapCustomerData = createCustomerHash(customer);

        ExtruckSalesEntry productListFragment = new ExtruckSalesEntry();
        bundle.putSerializable("bundle_customer", hashMapCustomerData);
        bundle.putString("pageFlag", page);
        productListFragment.setArguments(bundle);
        ((Main2Activity) mContext).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, productListFragment)
                .addToBackStack("ExtruckSalesEntry")
                .commit();
    }

    /**
     * Copies customer fields into a string map using the key names that ExtruckSalesEntry
     * receives. Values are copied as returned, including nulls, which HashMap accepts.
     */
    private HashMap<String, String> createCustomerHash(Customer customer) {
        HashMap<String, String> customerHash = new HashMap<>();
        {
            customerHash.put("firstname", customer.getFirstname());
            customerHash.put("lastname", customer.getLastname());
            customerHash.put("email", customer.getCustomer_email());
            customerHash.put("landline", customer.getCustomer_landline());
            customerHash.put("mobileno", customer.getCustomer_landline());
            customerHash.put("default_address", customer.getDefault_address());
            customerHash.put("default_city", customer.getDefault_city());
            customerHash.put("company_address", customer.getDefault_address());
            customerHash.put("company_name", customer.getCompany_name());
            customerHash.put("company_city", customer.getCompany_city());
            customerHash.put("customer_id", customer.getCustomer_id());
            customerHash.put("payment_type", customer.getPayment_type());
            customerHash.put("customer_code", customer.getCustomer_code());
            customerHash.put("company", customer.getCompany());
            customerHash.put("company_id", customer.getCompany_id());
            customerHash.put("branch_id", customer.getBranch_id());
            customerHash.put("branch_name", customer.getBranch_name());
            customerHash.put("w_sales_invoice", customer.getW_sales_invoice());
            customerHash.put("terms", customer.getTerms());
            customerHash.put("business_type_name", customer.getBusiness_type_name());
        }

        return customerHash;
    }
}
