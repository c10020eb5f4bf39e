/*
 * Shows in-store sales transactions in a RecyclerView, one row per SOWithProduct2, using a list
 * the caller passes in and can still reach through getAll. Rows are inflated in
 * onCreateViewHolder, their views are wired by ButterKnife in ViewHolder, and they are filled in
 * onBindViewHolder, where a row tap is passed to the host fragment through AdapterCallback. clear,
 * updateItems, add, addAll and remove change the list in place, each followed by a RecyclerView
 * notify call. add merges an incoming transaction into an existing row when their ids or sales
 * entry ids match, and otherwise appends it.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import timber.log.Timber;

public class TransactionInstoreAdapter extends RecyclerView.Adapter<TransactionInstoreAdapter.ViewHolder> {
    private Context context;
    private List<SOWithProduct2> list;
    private TransactionInstoreAdapter.AdapterCallback callback;
    private Cache cache;
    /**
     * Two transactions count as the same item when their keys match. The key is the id if
     * non-empty, else the sales entry id if non-empty, else the empty string. For example, an old
     * item with a null id and entry id "E7" matches a new one with id "" and entry id "E7". Two
     * items lacking both ids also match, because both keys are "".
     */
    private DiffUtil.ItemCallback<SOWithProduct2> diffCallBack  = new DiffUtil.ItemCallback<SOWithProduct2>() {
        @Override
        public boolean areItemsTheSame(@NonNull SOWithProduct2 oldItem, @NonNull SOWithProduct2 newItem) {
            String oldId;
            String newId;
            if (oldItem.getId() != null && !oldItem.getId().equals("")) {
                oldId = oldItem.getId();
            }else {
                if (oldItem.getSales_entry_id() != null && !oldItem.getSales_entry_id().equals("")) {
                    oldId = oldItem.getSales_entry_id();
                }else{
                    oldId = "";
                }
            }
            if (newItem.getId() != null && !newItem.getId().equals("")) {
                newId = newItem.getId();
            }else {
                if (newItem.getSales_entry_id() != null && !newItem.getSales_entry_id().equals("")) {
                    newId = newItem.getSales_entry_id();
                }else{
                    newId = "";
                }
            }
            return oldId.equals(newId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SOWithProduct2 oldItem, @NonNull SOWithProduct2 newItem) {
            // Content equality is left to SOWithProduct2.equals.
            return oldItem.equals(newItem);
        }
    };
    private AsyncListDiffer differ = new AsyncListDiffer(this, diffCallBack);

    /**
     * The fragment is cast to AdapterCallback at construction, so a host that does not implement
     * it fails here rather than on the first tap. The list is stored by reference, not copied.
     */
    public TransactionInstoreAdapter(Context context, Fragment fragment, List<SOWithProduct2> list) {
        this.context = context;
        this.list = list;
        this.cache   = Cache.getInstance(context);

        try {
            callback = (TransactionInstoreAdapter.AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public TransactionInstoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_transactioninstore, parent, false);
        return new TransactionInstoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionInstoreAdapter.ViewHolder holder, final int position) {
        final SOWithProduct2 item = list.get(position);

        String time = "";
        if (item.getCreated_at() != null) {
            time = GeneralUtils.formatTimeOnly(item.getCreated_at());
        }else if (item.getDated_at() != null){
            time = GeneralUtils.formatTimeOnly(item.getDated_at());
        }

        // An empty customer name is shown as "NO NAME"; the name must not be null, since equals is
        // called on it.
        holder.name.setText(item.getCustomer_name().equals("") ? "NO NAME" : item.getCustomer_name());
        holder.status.setText(item.getStatus());
        holder.date.setText(GeneralUtils.formatDateOnly(item.getCreated_at()));

        // The shown number depends on sales_type2: "entry" gives "SE: " plus the entry number,
        // "order" gives "SB: " plus the order number, and any other type shows the bare order
        // number. For example, type "entry" with entry number 1024 shows "SE: 1024".
        String externalNo = item.getSales_order_number();
        if(item.getSales_type2().equals("entry")) {
            externalNo = "SE: "+ item.getSales_entry_number();
        }else if(item.getSales_type2().equals("order")) {
            externalNo = "SB: " + item.getSales_order_number();
        }

        holder.number.setText(externalNo);
        holder.amt.setText(GeneralUtils.formatMoneyNoCurrency(item.getTotal_amount()));

        // When formatting the remittance date yields an empty string the cell shows "-"; otherwise
        // the date is formatted again after a "T" separator is replaced by a space.
        holder.remittanceDate.setText(GeneralUtils.formatDateOnly(item.getRemittance_date()).equals("") ? "-" : GeneralUtils.formatDateOnly(item.getRemittance_date().replace("T", " ")));
        holder.creator.setText(item.getCreator());

        // Each bind installs a new listener that captures this row's item, so a recycled view
        // reports the transaction it currently shows.
        holder.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(item);
            }
        });

        SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formFormat = new SimpleDateFormat("MMM dd, yyyy");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Refills the same list object rather than swapping it, so references obtained from getAll
     * stay valid, then redraws every row.
     */
    public void updateItems(List<SOWithProduct2> itemList){
        list.clear();
        list.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Looks for a row to update, first by an equal non-null id, then by any pairing of a sales
     * entry id with the other item's sales entry id or id. For example, a stored row with entry id
     * "E5" and an incoming item with id "E5" match through the last test. On a match the incoming
     * item replaces that row but inherits its product details, and only that position is
     * refreshed.
     */
    public void add(SOWithProduct2 item) {
        int i = 0;
        boolean found = false;

        while(i < list.size()) {
            if (list.get(i).getId() != null && list.get(i).getId().equals(item.getId())) {
                item.setProduct_details(list.get(i).getProduct_details());
                list.set(i, item);
                found = true;
                notifyItemChanged(i);
                Timber.d(">>> found update");
                break;
            } else if ((list.get(i).getSales_entry_id() != null && list.get(i).getSales_entry_id().equals(item.getSales_entry_id())) || (list.get(i).getId() != null && item.getSales_entry_id() != null && list.get(i).getId().equals(item.getSales_entry_id())) || (list.get(i).getSales_entry_id() != null && item.getId() != null && list.get(i).getSales_entry_id().equals(item.getId()))) {
                item.setProduct_details(list.get(i).getProduct_details());
                list.set(i, item);
                found = true;
                notifyItemChanged(i);
                Timber.d(">>> found update else");
                break;
            }
            i++;
        }

        // The loop reaches the end only when nothing matched, so the item is appended and position
        // i, the old size, is announced as inserted.
        if(i == list.size() && !found){
            list.add(item);
            Timber.d("add Item");
            notifyItemInserted(i);
        }
    }

    /**
     * Each item goes through add, so duplicates within a batch or against existing rows are merged
     * instead of appended.
     */
    public void addAll(List<SOWithProduct2> items) {
        for(SOWithProduct2 item : items) {
            add(item);
        }
    }

    /**
     * Sums total_amount over every row, giving 0 for an empty list.
     */
    private double computeTotal(){
        double total = 0;
        for (SOWithProduct2 item : list) {
            total += item.getTotal_amount();
        }

        return total;
    }

    /**
     * Removes the first row whose id equals the given string; an unknown id leaves the list
     * unchanged and sends no notification.
     */
    public void remove(String item) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (item.equals(list.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live backing list, so changes made through it skip the notify calls.
     */
    public List<SOWithProduct2> getAll(){
        return list;
    }

    /**
     * The fields are package-visible so TransactionInstoreAdapter$ViewHolder_ViewBinding can
     * assign them. The bind in the constructor fills them, and the holder is stored as the view's
     * tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.listLayout)
        LinearLayout listLayout;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.amt)
        TextView amt;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.remittance_date)
        TextView remittanceDate;

        @BindView(R.id.creator)
        TextView creator;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * The host fragment implements this interface; onItemClick receives the tapped row's
     * transaction.
     */
    public interface AdapterCallback {
        void onTotalAmtChanged(double totalAmt);
        void onItemClick(SOWithProduct2 item);
        void onPrint(SOWithProduct2 item);
    }

}
