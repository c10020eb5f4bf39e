/*
 * Shows one sales entry or sales order: its line items in a RecyclerView plus item and SKU counts,
 * gross and net amounts, and loyalty, promo, voucher and financing totals. The order arrives
 * serialized in the arguments from newInstance and is drawn at once by initComponents. A network
 * request then fetches a fresh copy, whose first record replaces salesOrder and redraws the list,
 * totals and free-item list. Print fills in balance or change on whichever salesOrder is current
 * before handing it to PrinterUtils, and edit swaps this screen for TransactionEditFragment with
 * the same order. When the cached company name matches one special-cased value, line items are
 * reordered by MainActivityUtils before display and printing.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.TransactionItemAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.Configuration;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.MainActivityUtils;
import com.fentenor.superstore.utils.PrinterUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TransactionDetailFragment extends Fragment implements TransactionItemAdapter.TransactionItemAdapterCallback {

    /**
     * Bundle key under which newInstance stores the serialized order and onCreate reads it back.
     */
    public static final String ORDER_MEMO = "order_memo";
    private Cache cache;
    private TransactionItemAdapter adapter;
    /**
     * Static, so it is shared by every instance; newInstance and onAttach overwrite it, and it
     * backs the progress dialog, toasts, printing and the cast to Main2Activity.
     */
    private static Context mContext;

    @BindView(R.id.sell_item_count)
    TextView sellItemCount;

    @BindView(R.id.sell_sku_count)
    TextView sellSkuCount;


    @BindView(R.id.sub_amt)
    TextView sub_amt;

    @BindView(R.id.sell_amt)
    TextView sellAmt;



    @BindView(R.id.edit_btn)
    TextView edit;

    @BindView(R.id.footer_layout)
    LinearLayout footer_layout;

    @BindView(R.id.print_btn)
    Button print_btn;

    /**
     * Derives balance or change on salesOrder, then prints it. Both branches compute result =
     * total minus cash, loyalty, promo, loan and voucher; the order is changed in place, so the
     * printed copy and a later edit see these values.
     */
    @OnClick(R.id.print_btn)
    void print(){

        MainActivityUtils mainActivityUtils = new MainActivityUtils(mContext);
        PrinterUtils printerUtils = new PrinterUtils();

        // Used when a running balance exists or the entry already has a number. The balance is
        // taken from the running balance and only an overpayment sets change, e.g. total 500, cash
        // 600, rest 0 gives result -100 and change 100.
        if((salesOrder.getRunning_balance() > 0) || !salesOrder.getSales_entry_number().equals("n/a")){
            salesOrder.setBalance(salesOrder.getRunning_balance());

            double result = salesOrder.getTotal_amount() - salesOrder.getCashText()
                    - salesOrder.getTotal_loyalty() - salesOrder.getTotal_promo_discount()
                    - salesOrder.getTotal_loan() - salesOrder.getTotal_voucher();

            if(result < 0){
                salesOrder.setChange(Math.abs(result));
            }

            Timber.d(">>>PASOK>>>");

        }else{
            // Otherwise it only acts when no balance is set and some cash was given. For example,
            // total 500, cash 300, loyalty 50 gives result 150, stored as balance; a result of
            // zero or less becomes change.
            if(salesOrder.getBalance() == 0 && salesOrder.getCashText() > 0) {

                double result = salesOrder.getTotal_amount() - salesOrder.getCashText()
                        - salesOrder.getTotal_loyalty() - salesOrder.getTotal_promo_discount()
                        - salesOrder.getTotal_loan() - salesOrder.getTotal_voucher();

                if (result > 0) {
                    salesOrder.setBalance(result);
                } else {
                    salesOrder.setChange(Math.abs(result));
                }

                Timber.d("sales order " + new Gson().toJson(salesOrder));
            }
        }


        // The special-cased company gets its line items reordered and its own print layout; all
        // others print the order as held.
        if (cache.getString("company").toLowerCase().contains("selecta")) {
            SOWithProduct2 sortedSO2 = mainActivityUtils.sortProductDetailsForSelecta(salesOrder);
            printerUtils.printOrderSelecta(mContext, sortedSO2, "create_sales_entry");
        } else {
            printerUtils.printOrder(mContext, salesOrder, "create_sales_entry");
        }
    }

    /**
     * Pops this detail off the back stack before adding the edit screen, so that Back from the
     * edit screen does not return to this detail.
     */
    @OnClick(R.id.edit_btn)
    void edit(){
        getFragmentManager().popBackStack();

        TransactionEditFragment fragment = TransactionEditFragment.newInstance(salesOrder);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment ,fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set from the arguments in onCreate and replaced by the server copy in appendToListFromApi;
     * print and edit use whichever is current.
     */
    private SOWithProduct2 salesOrder;


    @BindView(R.id.tv_loyalty_points)
    TextView tv_loyalty_points;

    @BindView(R.id.tvTotalLoyalty)
    TextView tvTotalLoyalty;

    @BindView(R.id.tvTotalPromo)
    TextView tvTotalPromo;

    @BindView(R.id.tvTotalVoucher)
    TextView tvTotalVoucher;

    @BindView(R.id.tvTotalLoanAmt)
    TextView tvTotalLoanAmt;

    @BindView(R.id.transaction_number)
    TextView transactionNumber;

    @BindView(R.id.lin_transaction_number)
    LinearLayout linTransactionNumber;

    @BindView(R.id.linFreeItems)
    LinearLayout linFreeItems;

    @BindView(R.id.tvFreeItemList)
    TextView tvFreeItemList;


    public TransactionDetailFragment() {
        // Required empty public constructor
    }


    /**
     * Besides storing the order in the arguments, sets the shared static context before the
     * fragment is attached.
     */
    public static TransactionDetailFragment newInstance(Context context, SOWithProduct2 salesOrder) {
        TransactionDetailFragment fragment = new TransactionDetailFragment();
        TransactionDetailFragment.mContext = context;
        Bundle args = new Bundle();
        args.putSerializable(ORDER_MEMO, salesOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments salesOrder stays null, and initComponents then returns before filling
        // any view or starting the request.
        if (getArguments() != null) {
            salesOrder = (SOWithProduct2) getArguments().getSerializable(ORDER_MEMO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transaction_detail, container, false);

        // Must run before initComponents, which writes to the bound views; the returned unbinder
        // is not kept.
        ButterKnife.bind(this, view);
        initComponents();

        return view;
    }


    private void initComponents() {


        Timber.d("initComponents>>>salesOrder\t"+new Gson().toJson(salesOrder));

        // The log above runs first and prints "null" for a missing order; everything below needs
        // salesOrder.
        if (salesOrder == null) return;

        cache = Cache.open();

        new DBHelper(Constants.getMPID(), getContext());

        ArrayList<ProductDetailForSO2> details = new ArrayList<>();
        if(salesOrder.getId() == null){
            //sales entry
            if(salesOrder.getSales_entry_id() != null){
            }
        }else{
            //sales order
        }

        // With details still empty, the list falls back to the product lines carried in the order
        // itself.
        if(details.size() ==0 && salesOrder != null){
            details = salesOrder.getProduct_details();
        }


        // The reordered list feeds only the adapter and the SKU count; the item total below reads
        // the order's own list.
        if (cache.getString("company").toLowerCase().contains("selecta")) {
            MainActivityUtils mainActivityUtils = new MainActivityUtils(requireContext());
            details = mainActivityUtils.sortProductDetailsForSelecta(details);
        }

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new TransactionItemAdapter(getContext(), TransactionDetailFragment.this, details);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Sums each line's unit_qty as a double, e.g. "2" and "1.5" show as 3.5; parseDouble
        // throws on a null or non-numeric quantity.
        double total=0;
        for(ProductDetailForSO2 product : salesOrder.getProduct_details()){
            total += Double.parseDouble(product.getUnit_qty());
        }
        sellItemCount.setText(String.valueOf(total));

        sellSkuCount.setText(String.valueOf(details.size()));
        sellItemCount.setText(String.valueOf(total));

        // sub_amt shows the gross total and sellAmt the net amount.
        sub_amt.setText(GeneralUtils.formatMoney(Double.valueOf(salesOrder.getTotal_amount())));
        sellAmt.setText(GeneralUtils.formatMoney(Double.valueOf(salesOrder.getNet_amount())));

        number.setText(getString(R.string.transaction_detail_number, salesOrder.getSales_entry_number()));

        // Placeholder until the server response supplies the loyalty points.
        tv_loyalty_points.setText(getString(R.string.loyalty_points_amt, "--"));

        // The transaction number row is shown only for the special-cased company and only when the
        // number parses above zero; otherwise the row keeps its layout visibility.
        if (cache.getString("company").toLowerCase().contains("selecta")) {
            if (salesOrder.getTransaction_number() != null) {
                if (Double.parseDouble(salesOrder.getTransaction_number()) > 0) {
                    linTransactionNumber.setVisibility(View.VISIBLE);
                    transactionNumber.setText(salesOrder.getTransaction_number());
                }
            }
        }
        tvTotalLoyalty.setText(getString(R.string.total_loyalty_input, String.valueOf(salesOrder.getTotal_loyalty())));
        tvTotalPromo.setText(getString(R.string.total_promo_input, String.valueOf(salesOrder.getTotal_promo_discount())));
        tvTotalVoucher.setText(getString(R.string.total_voucher_input, String.valueOf(salesOrder.getTotal_voucher())));
        tvTotalLoanAmt.setText(getString(R.string.total_sarigives_input, String.valueOf(salesOrder.getTotal_inventory_financing())));

        // The edit button follows the global sales-void switch.
        if (Configuration.SALES_VOID){
            edit.setVisibility(View.VISIBLE);
        }else {
            edit.setVisibility(View.GONE);
        }

        // Starts the refresh only after the local copy is on screen, so the screen is filled while
        // the request runs.
        callProductDetailAPI();

    }

    /**
     * Holds the most recently enqueued request.
     */
    Call<Onres_Dynamic> call;

    /**
     * Shows a non-cancelable progress dialog, then asks the server for the booking record with
     * user, token, database, store and either the entry or the order id.
     */
    private void callProductDetailAPI() {

        boolean isCancelable = false;
        ProgressDialogUtils.showDialog("Loading Details ... ", mContext, isCancelable);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("store_id", cache.getString("store_id"));

        // Any value other than "entry" is sent as an order; a null sales_type2 throws here.
        if(salesOrder.getSales_type2().equals("entry")) {
            params.put("sales_entry_id",salesOrder.getSales_entry_id());
            params.put("sales_type2", "entry");
        }else{
            params.put("sales_order_id", salesOrder.getSales_order_id());
            params.put("sales_type2", "order");
        }

        // The token stays out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        Timber.d("PARAMS :"+ new Gson().toJson(loggedParams));

        ApiInterface apiService = ApiClient.getClient(cache.getString("mobile_token"), getContext()).create(ApiInterface.class);

        call =  apiService.getBookingEntries(params);


        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // The dialog is dismissed before the visibility check so it does not stay up after
                // the user has left the screen.
                ProgressDialogUtils.dismissDialog();

                // Skips all view updates when the fragment is no longer visible, since its views
                // may no longer be usable.
                if(!isVisible()) return;

                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                Onres_Dynamic dynamic = response.body();
                if(response.body() != null) {
                    if(dynamic != null) {
                        // Only the first returned record is used, both for the special-cased
                        // reorder and in appendToListFromApi.
                        if (dynamic.getSoWithProduct2() != null && dynamic.getSoWithProduct2().size() > 0) {

                            if (cache.getString("company").toLowerCase().contains("selecta")) {
                                MainActivityUtils mainActivityUtils = new MainActivityUtils(requireContext());
                                SOWithProduct2 sortedSO2 = mainActivityUtils.sortProductDetailsForSelecta(response.body().getSoWithProduct2().get(0));
                                List<SOWithProduct2> so2List = new ArrayList<>();
                                so2List.add(sortedSO2);
                                appendToListFromApi(so2List);
                            } else {
                                appendToListFromApi(response.body().getSoWithProduct2());
                            }

                        } else {
                            // An empty result carrying a non-empty alert shows the alert and logs
                            // the user out; the cast requires the host to be Main2Activity.
                            if (dynamic != null && dynamic.getAlert() != null && !dynamic.getAlert().equals("")) {
                                Toast.makeText(mContext, dynamic.getAlert(), Toast.LENGTH_SHORT).show();
                                Main2Activity main2Activity = (Main2Activity) mContext;
                                main2Activity.forceLogout();
                            }
                        }
                    }
                }

                // Runs whether or not the body held data, so the footer matches the current
                // adapter.
                hideShowPrintButton();
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {

                ProgressDialogUtils.dismissDialog();

                if(!isVisible()) return;

                hideShowPrintButton();

                if (!call.isCanceled()) {
                    Timber.d("fetchPaymentEntrynApi>>>isCanceled");
                }
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    private LinearLayoutManager mLayoutManager;


    /**
     * Shows the footer and print button when the adapter has at least one row; otherwise only the
     * footer is hidden and the print button's visibility is left as it was.
     */
    private void hideShowPrintButton() {

        if(adapter.getItemCount()>0){
            footer_layout.setVisibility(View.VISIBLE);
            print_btn.setVisibility(View.VISIBLE);
        }else{
            footer_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first record of a non-empty list as the new salesOrder and redraws from it; an
     * empty list changes nothing. sub_amt and the loan total keep the values set in
     * initComponents.
     */
    private void appendToListFromApi(List<SOWithProduct2> soWithProduct2List) {

        if(soWithProduct2List.size() > 0) {
            SOWithProduct2 so2 = soWithProduct2List.get(0);
            tv_loyalty_points.setText(getString(R.string.loyalty_points_amt, String.valueOf(so2.getLoyalty_points())));

            salesOrder = so2;

            ArrayList<ProductDetailForSO2> productDetailForSO2s = salesOrder.getProduct_details();
            salesOrder.setProduct_details(productDetailForSO2s);
            // A new adapter replaces the old one, and hideShowPrintButton later reads its count.
            adapter = new TransactionItemAdapter(getContext(), TransactionDetailFragment.this, productDetailForSO2s);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();


            double total = 0;
            for (ProductDetailForSO2 product : productDetailForSO2s) {
                // getDoubleVal is used here instead of parseDouble for the same sum.
                total += GeneralUtils.getDoubleVal(product.getUnit_qty());
            }
            sellSkuCount.setText(String.valueOf(productDetailForSO2s.size()));
            sellItemCount.setText(String.valueOf(total));

            sellAmt.setText(GeneralUtils.formatMoney(Double.valueOf(salesOrder.getNet_amount())));
            number.setText(getString(R.string.transaction_detail_number, salesOrder.getSales_entry_number()));


            tvTotalLoyalty.setText(getString(R.string.total_loyalty_input, String.valueOf(salesOrder.getTotal_loyalty())));
            tvTotalPromo.setText(getString(R.string.total_promo_input, String.valueOf(salesOrder.getTotal_promo_discount())));
            tvTotalVoucher.setText(getString(R.string.total_voucher_input, String.valueOf(salesOrder.getTotal_voucher())));

            // Builds one line per free item across all promos as "sku description", e.g. sku A1
            // and description Cup give "A1 Cup" followed by a newline.
            StringBuilder freeItemList = new StringBuilder();

            if (salesOrder.getPromos() != null && salesOrder.getPromos().size() > 0) {
                for (Promo promo : salesOrder.getPromos()) {

                    if (promo.getFree_item() != null && promo.getFree_item().size() > 0) {
                        for (InventoryShort invItem : promo.getFree_item()) {
                            freeItemList.append(invItem.sku);
                            freeItemList.append(" ");
                            freeItemList.append(invItem.description);
                            freeItemList.append("\n");
                        }
                    }
                }
            }

            // The free-items row is hidden when no promo carries a free item.
            if (freeItemList.length() > 0) {
                linFreeItems.setVisibility(View.VISIBLE);
                tvFreeItemList.setText(freeItemList);
            } else {
                linFreeItems.setVisibility(View.GONE);
            }


        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the shared context with the hosting context on every attach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        // Clears the shared context only if it still belongs to this fragment, so a context set by
        // another instance is kept.
        if (mContext == getContext()) {
            mContext = null;
        }
        super.onDetach();
    }
}
