/*
 * Shows credit memos as a filterable, sortable list of rows with date, customer name and amount,
 * and opens a detail screen when a row is tapped. The adapter keeps two lists: arrResult holds
 * every memo, and filteredList is the one rows are drawn from. Both start as the same list passed
 * to the constructor. add and addAll merge memos into arrResult by credit memo id, and ItemFilter
 * narrows arrResult by customer name into filteredList. sort reorders filteredList in place. Taps
 * read from filteredList by adapter position, so the tapped row and the opened memo match.
 */
package com.fentenor.superstore.adapter.creditmemo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.creditmemo.CreditMemo;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoViewFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CreditMemoAdapter extends RecyclerView.Adapter<CreditMemoAdapter.ViewHolder> implements Filterable {

    Context mContext;
    private List<CreditMemo> filteredList;
    private List<CreditMemo> arrResult;
    private LayoutInflater inflater;
    private RecyclerView mRecyclerView;
    private int mExpandedPosition = -1;
    private Filter filter;
    private ArrayList<CreditMemo> unformattedResult = new ArrayList<>();
    private String where = "";

    public static final int SORT_DATE = 1;
    public static final int SORT_NAME = 2;
    public static final int SORT_AMT = 3;

    public CreditMemoAdapter(Context mContext, ArrayList<CreditMemo> arrJournalList, RecyclerView nRecyclerView) {
        mRecyclerView = nRecyclerView;
        arrResult = arrJournalList;
        // arrResult and filteredList refer to the same list object here, so a change to one shows
        // in the other until publishResults assigns a new filter result.
        filteredList = arrJournalList;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void refreshFilteredList() {
        // Points the drawn list back at the full list, which drops any filter that was applied;
        // addAll calls it after merging.
        filteredList = arrResult;
    }

    private void bindView(int pos, ViewHolder vh) {
        CreditMemo creditMemo = filteredList.get(pos);
        vh.amount.setText(GeneralUtils.formatMoney(creditMemo.getAmount()));
        vh.created_at.setText(GeneralUtils.formatDateOnly(creditMemo.getCreated_at()));
        // An empty customer name is shown as NO NAME; the name must not be null, since equals is
        // called on it.
        vh.customer_name.setText(creditMemo.getCustomer_name().equals("")? "NO NAME": creditMemo.getCustomer_name());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder (@NonNull final ViewGroup viewGroup, int i)
    {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View results = inflater.inflate(R.layout.list_credit_memo, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(results);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, final int i) {
        bindView(i, vh);
    }

    @Override
    public int getItemCount() { return filteredList.size(); }

    public void clear() {
        // When both fields hold the same list, the second clear finds it already empty; when a
        // filter result is in use, both lists are emptied.
        this.arrResult.clear();
        this.filteredList.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<CreditMemo> items) {
        for (CreditMemo product : items) {
            add(product);
        }
        // The full list is shown again after merging, but no observer is notified here, so rows
        // redraw only when the adapter is next notified.
        refreshFilteredList();
    }

    public void add(CreditMemo newCreditMemo) {
        int x;
        for (x=0;x<arrResult.size();x++) {
            if (arrResult.get(x).getCredit_memo_id().equals(newCreditMemo.getCredit_memo_id())) {
                arrResult.set(x,newCreditMemo);
                break;
            }
        }
        // x equals the list size only when the loop ran to the end without a match, which is the
        // signal to append. With ids A and B stored, adding B replaces index 1 and breaks with x
        // at 1, so nothing is appended; adding C leaves x at 2 and appends it.
        if (x == arrResult.size()) {
            arrResult.add(newCreditMemo);
        }
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void sort(final boolean isAscending, final int sortType) {
        // Sorts filteredList in place; while it is the same object as arrResult, the full list is
        // reordered too. Dates are compared as text ignoring case, not parsed, and any sortType
        // other than SORT_DATE or SORT_AMT sorts by customer name.
        Collections.sort(filteredList, new Comparator<CreditMemo>() {
            @Override
            public int compare(CreditMemo o1, CreditMemo o2) {
                if (isAscending) {
                    if (sortType == SORT_DATE) {
                        return o1.getCreated_at().compareToIgnoreCase(o2.getCreated_at());
                    } else if (sortType == SORT_AMT) {
                        return Double.compare(o1.getAmount(), o2.getAmount());
                    } else {
                        return o1.getCustomer_name().compareToIgnoreCase(o2.getCustomer_name());
                    }
                } else {
                    // Descending order swaps the operands of the same comparisons instead of
                    // negating the result.
                    if (sortType == SORT_DATE) {
                        return o2.getCreated_at().compareToIgnoreCase(o1.getCreated_at());
                    } else if (sortType == SORT_AMT) {
                        return Double.compare(o2.getAmount(), o1.getAmount());
                    } else {
                        return o2.getCustomer_name().compareToIgnoreCase(o1.getCustomer_name());
                    }
                }
            }
        });

    }

    @Override
    public Filter getFilter()
    {
        // One ItemFilter is created on first request and reused by every later call.
        if(filter == null)
        {
            filter = new ItemFilter();
        }
        return filter;
    }

    private class ItemFilter extends Filter
    {
        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the main
         * thread, so filteredList is only replaced and notified on the main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint hands back arrResult itself, not a copy, so filteredList
            // becomes the full list again.
            if (constraint != null && constraint.length() != 0) {

                ArrayList<CreditMemo> currentList = new ArrayList<>();
                for (int i = 0, l = arrResult.size(); i < l; i++) {
                    // Matching is a case-insensitive substring test on the customer name with the
                    // typed text trimmed; for example, "ann " matches "Joanne".
                    if (arrResult.get(i).getCustomer_name().toLowerCase().contains(constraint.toString().toLowerCase().trim())) {
                        currentList.add(arrResult.get(i));
                    }
                }
                results.values = currentList;
                results.count = currentList.size();

            }
            else
            {
                results.values = arrResult;
                results.count = arrResult.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both branches of performFiltering store a list in values, and this cast expects it
            // to be an ArrayList.
            filteredList = (ArrayList<CreditMemo>) results.values;
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlItem)
        LinearLayout rlItem;
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;
        @BindView(R.id.created_at) TextView created_at;
        @BindView(R.id.customer_name) TextView customer_name;
        @BindView(R.id.amount) TextView amount;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    // A row that is being removed or not yet laid out has no adapter position, so
                    // the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // On KitKat and later, the RecyclerView animates its next layout change.
                        TransitionManager.beginDelayedTransition(mRecyclerView);
                    }

                    CreditMemo creditMemo = filteredList.get(position);
                    Bundle args = new Bundle();

                    // The memo's fields are copied into a HashMap, which is Serializable, and
                    // passed to the detail fragment under the key credit_memo_info.
                    HashMap<String, Object> items = new HashMap<String, Object>();
                    items.put("amount", creditMemo.getAmount());
                    items.put("created_at", creditMemo.getCreated_at());
                    items.put("credit_memo_id", creditMemo.getCredit_memo_id());
                    items.put("credit_memo_number", creditMemo.getCredit_memo_number());
                    items.put("customer_id", creditMemo.getCustomer_id());
                    items.put("customer_name", creditMemo.getCustomer_name());
                    items.put("particulars", creditMemo.getParticulars());
                    items.put("remarks", creditMemo.getRemarks());
                    items.put("status", creditMemo.getStatus());

                    args.putSerializable("credit_memo_info", items);

                    CreditMemoViewFragment fragment = new CreditMemoViewFragment();
                    fragment.setArguments(args);

                    // mContext must be a Main2Activity for this cast to succeed. The detail
                    // fragment replaces the content of fragment_container, and the CreditMemo back
                    // stack entry lets back navigation return to this list.
                    FragmentTransaction transaction = ((Main2Activity)mContext).getSupportFragmentManager().beginTransaction();

                    transaction.replace(R.id.fragment_container, fragment)
                            .addToBackStack("CreditMemo");

                    transaction.commit();
                }
            });

            v.setTag(this);
        }
    }
}
