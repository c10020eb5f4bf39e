/*
 * Lists credit memos with a checkbox and an editable amount, so the user can pick which memos to
 * apply and how much of each. Each row's amount field starts from the memo's balance. Typing an
 * amount or checking the box writes the amount onto the memo object and keeps the memo in
 * selectedArr, and getCreditMemoInfo turns that list into one map per memo tied to the sales entry
 * id from the bundle. Each row holder owns a MutableWatcher that knows its row position.
 * onBindViewHolder switches the watcher off while setting the text and checkbox, then back on, so
 * binding does not change the selection.
 */
package com.fentenor.superstore.adapter.creditmemo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class CreditMemoListAdapter extends RecyclerView.Adapter<CreditMemoListAdapter.ViewHolder> {
    ArrayList<CreditMemo> resultList = new ArrayList<>();
    ArrayList<CreditMemo> selectedArr = new ArrayList<>();
    Cache cache;
    Context context;
    String pageFlag = "";

    FragmentManager fragmentManager;
    Bundle bundle;

    /**
     * The activity argument is not kept; getCreditMemoInfo later reads sales_entry_id from the
     * bundle.
     */
    public CreditMemoListAdapter(Context context, ArrayList<CreditMemo> resultList, Activity activity, Bundle bundle) {
        this.resultList = resultList;
        this.context = context;
        this.cache = Cache.getInstance(context);
        this.bundle = bundle;
    }

    public ArrayList<HashMap<String, Object>> getCreditMemoInfo(){

        ArrayList<HashMap<String, Object>> arrJournal = new ArrayList<>();

        HashMap<String, Object> map1;

        // Only memos in selectedArr are reported, in the order they were last selected or edited,
        // each with the amount last written to it rather than its balance.
        for (CreditMemo list : selectedArr) {

            map1 = new HashMap<>();

            map1.put("credit_memo_id", list.getCredit_memo_id());
            map1.put("document","sales_entry");

            map1.put("document_id", bundle.getString("sales_entry_id"));
            map1.put("store_id", list.getStore_id());
            map1.put("amount", list.getAmount());

            arrJournal.add(map1);
        }

        Timber.d("RESTURN HASH :"+new Gson().toJson(arrJournal));
        return arrJournal;
    }

    @NonNull
    @Override
    public CreditMemoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.list_credit_memo_list, parent, false);
        CreditMemoListAdapter.ViewHolder viewHolder;
        viewHolder = new CreditMemoListAdapter.ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull CreditMemoListAdapter.ViewHolder holder, int position) {

        final CreditMemo creditMemo = resultList.get(position);

        // With the watcher inactive, the setText and setChecked calls below fire listeners that
        // return early, so a recycled row cannot write this memo's balance or check state into the
        // selection.
        holder.mWatcher.setActive(false);

        holder.nameTxt.setText(creditMemo.getCustomer_name());
        holder.subnameText.setText("Credit Memo #: "+creditMemo.getCredit_memo_number());
        holder.et_amount.setText(GeneralUtils.formatMoneyNoComma(creditMemo.getBalance()));
        // The box reflects whether selectedArr contains this memo, as decided by the model's
        // equals.
        holder.checkbox.setChecked(selectedArr.contains(creditMemo));

        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        resultList.clear();
        notifyDataSetChanged();
    }

    public void add(CreditMemo nCredit) {
        int x;
        for (x=0;x<resultList.size();x++) {
            if (resultList.get(x).getCredit_memo_id().equals(nCredit.getCredit_memo_id())) {
                resultList.set(x,nCredit);
                break;
            }
        }
        // Replaces the memo that has the same id in place, or appends it otherwise; no observer is
        // notified here.
        if (x == resultList.size()) {
            resultList.add(nCredit);
        }
    }

    public void addAll(List<CreditMemo> items) {
        for (CreditMemo item : items) {
            add(item);
        }
    }

    public void remove(String cmId) {
        int position = -1;
        for (int x = 0; x < resultList.size(); x++) {
            if (resultList.get(x).getCredit_memo_id().equals(cmId)) {
                position = x;
                break;
            }
        }
        // An unknown id leaves position at -1 and changes nothing; otherwise notifyItemRemoved
        // animates only the removed row.
        if (position != -1) {
            resultList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subnameText) TextView subnameText;
        @BindView(R.id.nameText) TextView nameTxt;
        @BindView(R.id.et_amount) EditText et_amount;
        @BindView(R.id.checkbox) CheckBox checkbox;
        MutableWatcher mWatcher;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            mWatcher = new MutableWatcher();
            et_amount.addTextChangedListener(mWatcher);

            checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores check changes made while onBindViewHolder is restoring the box.
                    if (!mWatcher.mActive) {
                        return;
                    }

                    // This reads the field at the moment of the check. An empty field, or text
                    // such as "." that does not parse, counts as 0.00.
                    CreditMemo creditMemo = resultList.get(getAdapterPosition());

                    try {
                        creditMemo.setAmount(Double.parseDouble(et_amount.getText().toString().equals("") ? "0.00" : et_amount.getText().toString()));
                    } catch (NumberFormatException e) {
                        creditMemo.setAmount(0.00);
                    }

                    if(isChecked) {
                        // Removing before adding keeps the memo in selectedArr only once and moves
                        // it to the end.
                        if (selectedArr.contains(creditMemo)) {
                            selectedArr.remove(creditMemo);
                        }
                        selectedArr.add(creditMemo);
                    } else {
                        selectedArr.remove(creditMemo);
                    }
                }
            });

            v.setTag(this);
        }
    }

    /**
     * Tracks which row its EditText currently belongs to, since holders are reused for different
     * positions; mActive gates both this watcher and the row's checkbox listener.
     */
    class MutableWatcher implements TextWatcher{
        private int mPosition;
        private boolean mActive;
        private ViewHolder holder;

        void setViewHolder(ViewHolder viewHolder){
            this.holder=viewHolder;
        }
        void setPosition(int position) {
            this.mPosition = position;
        }
        void setActive(boolean mActive) {
            this.mActive = mActive;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mActive) {

                // One or more leading zeros followed by a single digit collapse to 0, so typing 05
                // or 007 leaves 0 in the field. Clearing and appending run this method again, and
                // on that pass 0 does not match the pattern.
                if(s.toString().matches("[0]+[0-9]")){
                    s.clear();
                    s.append("0");
                }

                CreditMemo creditMemo = resultList.get(mPosition);

                // Any edit first drops the memo from the selection. It is added back only for
                // parsable text other than empty or exactly 0, so clearing the field or typing 0
                // deselects it.
                if (selectedArr.contains(creditMemo)) {
                    selectedArr.remove(creditMemo);
                }

                if(!s.toString().equals("0") && !s.toString().equals("")){
                    try {
                        creditMemo.setAmount(Double.parseDouble(s.toString()));
                        selectedArr.add(creditMemo);
                    } catch (NumberFormatException e) {
                        Timber.d("Amount not parsed: " + s.toString());
                    }
                }
            }
        }
    }
}
