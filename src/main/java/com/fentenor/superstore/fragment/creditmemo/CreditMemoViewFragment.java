/*
 * Shows one credit memo passed in the fragment arguments as a map, fills the header text views
 * from it, and lists its "particulars" in a RecyclerView or shows the empty-state layout when
 * there are none. An approve/disapprove footer appears only for memos in status "New" when the
 * policy's instore flag reads "true". A button press records the chosen status in a field and asks
 * for confirmation. Only then does it send a CreditMemo through Retrofit, and on a success message
 * it relabels the status and hides the footer. The pending call is kept in a field so onDestroy
 * can cancel it, and both callbacks check for cancellation before touching views.
 */
package com.fentenor.superstore.fragment.creditmemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.creditmemo.CreditMemoViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditMemoViewFragment extends Fragment implements View.OnClickListener {

    private String TAG = "CreditMemoViewFragment";

    private View mView;
    private Context mContext;
    private Handler mHandler;
    private Cache cache;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lin_no_resilts)
    LinearLayout lin_no_resilts;

    /**
     * Read twice: once in onCreateView to fill the screen, and again in callUpdateData to copy
     * amount and credit_memo_id into the update request.
     */
    private HashMap<String, Object> credit_memo;
    private Bundle bundle;

    private CreditMemoViewAdapter creditMemoViewAdapter;

    //credit memo
    private TextView tv_amount, tv_created_at, tv_customer_name, tv_remarks, tv_status;
    private Button btn_approve, btn_disapprove;

    private LinearLayout ll_footer;

    /**
     * Holds the last button chosen. It is set in onClick before the dialog, sent in callUpdateData
     * and shown again in the success callback, so the label always matches what was sent.
     */
    private String status = "";

    public CreditMemoViewFragment() {

    }
    /**
     * Only the most recent update request is held, and onDestroy cancels it.
     */
    private Call<Onres_Dynamic> call;

    @Override
    public void onDestroy() {
        // After cancelling, the callbacks see isCanceled() and only dismiss the progress dialog,
        // so they never update views of a destroyed fragment.
        if(call != null) call.cancel();
        super.onDestroy();
    }

    /**
     * The bundle starts empty, but onCreateView reads "credit_memo_info" from it. The caller must
     * add that map before the fragment is shown, or credit_memo is null and the first get throws
     * NullPointerException.
     */
    public static CreditMemoViewFragment newInstance() {
        CreditMemoViewFragment fragment = new CreditMemoViewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_credit_memo_view, container, false);
        mContext = getActivity();
        cache = Cache.getInstance(getActivity());
        mHandler = new Handler();

        // This fills recyclerView and lin_no_resilts, so it must run before they are configured
        // below.
        ButterKnife.bind(this, mView);
        ((Main2Activity) mContext).changeTitle(4);

        bundle = getArguments();

        ArrayList<ProductDetailForSO> dummyList = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(mContext);
        // The adapter starts with an empty list, and the parsed particulars are added through
        // addAll further down.
        creditMemoViewAdapter = new CreditMemoViewAdapter(CreditMemoViewFragment.this, dummyList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(creditMemoViewAdapter);

        mLayoutManager = new LinearLayoutManager(mContext);

        //header
        tv_amount = mView.findViewById(R.id.tv_amount);
        tv_created_at = mView.findViewById(R.id.tv_created_at);
        tv_customer_name = mView.findViewById(R.id.tv_customer_name);
        tv_remarks = mView.findViewById(R.id.tv_remarks);
        tv_status = mView.findViewById(R.id.tv_status);
        btn_approve = mView.findViewById(R.id.btn_approve);
        btn_disapprove = mView.findViewById(R.id.btn_disapprove);
        ll_footer = mView.findViewById(R.id.ll_footer);

        btn_approve.setOnClickListener(this);
        btn_disapprove.setOnClickListener(this);

        // The argument must be a HashMap, or this cast throws ClassCastException.
        credit_memo = (HashMap<String, Object>) getArguments().getSerializable("credit_memo_info");

        tv_amount.setText(GeneralUtils.formatMoney(GeneralUtils.getDoubleVal(String.valueOf(credit_memo.get("amount")))));
        tv_created_at.setText(GeneralUtils.formatDateOnly(String.valueOf(credit_memo.get("created_at"))));
        // String.valueOf turns a missing or null value into "null", not "". So "NO NAME" (and
        // "NONE" for remarks) appears only for a truly empty string.
        tv_customer_name.setText(String.valueOf(credit_memo.get("customer_name")).equals("") ? "NO NAME" : String.valueOf(credit_memo.get("customer_name")));
        tv_remarks.setText(String.valueOf(credit_memo.get("remarks")).equals("") ? "NONE" : String.valueOf(credit_memo.get("remarks")));
        tv_status.setText(String.valueOf(credit_memo.get("status")));

        // Both conditions must hold: a memo with status "Approved" hides the footer whatever the
        // policy is. Comparing via String.valueOf lets either a Boolean true or the string "true"
        // match.
        if(String.valueOf(credit_memo.get("status")).equals("New") && String.valueOf(PolicyChecker.getPolicy().getInstore()).equals("true")) {
            ll_footer.setVisibility(View.VISIBLE);
        } else {
            ll_footer.setVisibility(View.GONE);
        }

        //particulars
        String particulars = new Gson().toJson(credit_memo.get("particulars"));
        Type type_particulars = new TypeToken<ArrayList<ProductDetailForSO>>() {}.getType();
        // If "particulars" is absent, toJson gives "null" and fromJson returns null, which the
        // check below treats like an empty list.
        ArrayList<ProductDetailForSO> creditMemoList = new Gson().fromJson(particulars, type_particulars);

        if(creditMemoList != null && creditMemoList.size() != 0) {
            lin_no_resilts.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            creditMemoViewAdapter.addAll(creditMemoList);
            creditMemoViewAdapter.notifyDataSetChanged();
        } else {
            lin_no_resilts.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_approve:
                // If the user then answers NO, status keeps this value but nothing is sent. The
                // next button press overwrites it.
                status="Approved";
                confirmUpdate();
                break;

            case R.id.btn_disapprove:
                status="Disapproved";
                confirmUpdate();
                break;
        }
    }

    /**
     * Only YES starts the request. The NO listener is empty, so the dialog just closes.
     */
    private void confirmUpdate() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Confirmation")
                .setMessage("Are you sure you want to update this document?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        callUpdateData();
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }})
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Builds the request from the memo's original amount and id, plus the chosen status and the
     * cached user id. The client is authorised with the cached mobile token.
     */
    private void callUpdateData() {
        ProgressDialogUtils.showDialog("Updating credit memo,\n Please wait.", mContext);

        CreditMemo creditMemo = new CreditMemo();
        creditMemo.setAmount(GeneralUtils.getDoubleVal(String.valueOf(credit_memo.get("amount"))));
        creditMemo.setCredit_memo_id(String.valueOf(credit_memo.get("credit_memo_id")));
        creditMemo.setDb_identifier(Constants.DB_IDENTIFIER);
        creditMemo.setMobile("1");
        creditMemo.setStatus(status);
        creditMemo.setUser_id(cache.getString("user_id"));

        final ApiInterface service =
                ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);

        call = service.updateCreditMemo(creditMemo);

        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                // A cancelled call only clears the dialog and touches no views.
                if(call.isCanceled()) { ProgressDialogUtils.dismissDialog(); return; }
                if(response.body() != null && response.body().getMessage() != null) {
                    // Success is recognised only by a case-insensitive "successfully" in the
                    // message. Any other message shows no toast, leaves the footer in place and
                    // just dismisses the dialog.
                    if(response.body().getMessage().toLowerCase().contains("successfully")) {
                        tv_status.setText(status);
                        ll_footer.setVisibility(View.GONE);
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                }
                // Every path that is not cancelled ends here, so the dialog shown in
                // callUpdateData is always closed.
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                if(call.isCanceled()) { ProgressDialogUtils.dismissDialog(); return; }
                // Network or conversion failures get the same connection toast as an empty
                // response.
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                ProgressDialogUtils.dismissDialog();
            }
        });
    }
}
