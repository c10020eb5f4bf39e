/*
 * Shows pick list items as SKU rows in a RecyclerView, with at most one row expanded at a time to
 * show a nested list of that item's units. Each bind builds a fresh PickListItemUnitAdapter over
 * the item's own Unit objects and passes itself as the callback. When a unit quantity is edited,
 * the nested adapter calls callUpdateUnitOnItems, which recomputes every unit's variance for that
 * item and schedules one delayed refresh of the nested list through mHandler and runNotify. add
 * and addAll merge incoming items by SKU.
 */
package com.fentenor.superstore.adapter.fulfillment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Dispatch;
import com.fentenor.businesspack_db.model.PickListItem;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.CustomLinearLayoutManager;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public class PickListItemAdapter extends RecyclerView.Adapter<PickListItemAdapter.ViewHolder> implements PickListItemUnitAdapter.AdapterCallback {

    private String TAG = "PickListItemAdapter";
    private Cache cache;

    List<PickListItem> arrResult;
    Context mContext;
    private ArrayList<HashMap<String, String>> transactionDetails;
    private PickListItemUnitAdapter unitAdapter;

    private Call<Onres_Dynamic> call;
    private String dispatch_plan_id;
    private Dispatch dispatchResource;
    /**
     * Position of the single expanded row, or -1 when every row is collapsed; read by bindView and
     * changed only by the row click listener.
     */
    private int mExpandedPosition = -1;
    private RecyclerView mRecyclerView;
    /**
     * mHandler, notifyHolder and runNotify work together: callUpdateUnitOnItems stores the row
     * holder and posts runNotify, which refreshes that holder's nested unit list. The no-argument
     * Handler uses the looper of the thread that builds the adapter.
     */
    private Handler mHandler = new Handler();
    private PickListItemAdapter.ViewHolder notifyHolder;
    Runnable runNotify = new Runnable() {
        @Override
        public void run() {
            notifyHolder.recycler_view_unit.getAdapter().notifyDataSetChanged();
        }
    };

    public PickListItemAdapter(Context context,
                               ArrayList<PickListItem> mlist,
                               RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        this.arrResult = mlist;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(PickListItemAdapter.ViewHolder holder, int listPosition) {
        bindView(holder, listPosition);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    public void setDispatch_plan_id(String idDispatchPlanId) {
        dispatch_plan_id = idDispatchPlanId;
    }

    public void setDispatch(Dispatch dispatch) {
        dispatchResource = dispatch;
    }

    /**
     * Runs on every bind, so the nested adapter, its layout manager and the expanded state are
     * rebuilt from the item each time; unitAdapter ends up referring to the most recently bound
     * row.
     */
    private void bindView(final PickListItemAdapter.ViewHolder holder, final int listPosition) {

        PickListItem mItem = arrResult.get(listPosition);
        final boolean isExpanded = listPosition == mExpandedPosition;

        /*
         * set view.
         */
        holder.child_layout.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.itemView.setActivated(isExpanded);

        holder.tv_sku.setText(mItem.getSku());
        holder.sku_description.setText(mItem.getDescription());
        holder.sku_expected.setText("");

        Drawable requiredDrawable = isExpanded ? mContext.getResources().getDrawable(R.drawable.arrow_up) : mContext.getResources().getDrawable(R.drawable.arrow_down);
        holder.tv_sku_variance.setCompoundDrawablesWithIntrinsicBounds(null, null, requiredDrawable, null);

        holder.lin_sku_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured from
                // listPosition, because rows may have moved since binding; NO_POSITION means the
                // holder is no longer tied to a row.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(mRecyclerView);
                }
                // Rebinding the old row collapses it. Example: row 2 open, tap row 5 gives notify
                // 2, set 5, notify 5; tapping row 5 again gives notify 5 and then -1, so that
                // rebind already draws it collapsed.
                if (-1 != mExpandedPosition) {
                    notifyItemChanged(mExpandedPosition);
                }
                if (mExpandedPosition != position) {
                    mExpandedPosition = position;
                    notifyItemChanged(position);
                } else {
                    mExpandedPosition = -1;
                }
            }
        });

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        layoutManager.setAutoMeasureEnabled(true);

        // The nested adapter receives the item's own unit list and the row position, so its edits
        // change the Unit objects in arrResult and its callback can find this item.
        unitAdapter = new PickListItemUnitAdapter(mContext, mItem.getUnits(), holder.recycler_view_unit, listPosition, this, holder);
        holder.recycler_view_unit.setLayoutManager(layoutManager);
        holder.recycler_view_unit.setAdapter(unitAdapter);
        // With no item animator, the notifyDataSetChanged from runNotify redraws the unit rows
        // without change animations.
        holder.recycler_view_unit.setItemAnimator(null);

        GeneralUtils.setupParent(holder.itemView, mContext);
    }

    /**
     * arrResult is the same list object the constructor received, so this also empties the
     * caller's list.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<PickListItem> list) {
        for (PickListItem data : list) {
           add(data);
        }
    }

    /**
     * Linear scan by SKU: the first item with an equal SKU is replaced, otherwise the item is
     * appended. positionData reaches size only when the loop ends without a break. No notify is
     * issued here, so callers must refresh the view themselves.
     */
    public void add(PickListItem data)
    {
        int positionData;
        for (positionData = 0; positionData < arrResult.size(); positionData++){

            if (arrResult.get(positionData).getSku().equals(data.getSku())){
                arrResult.set(positionData, data);
                break;
            }
        }
        if (positionData == arrResult.size()){
            arrResult.add(data);
        }
        Timber.d("add new ITEM");
    }

    /**
     * Variance is counted in lowest units: the sum of every unit's actual lowest quantity minus
     * the item's expected lowest quantity. It is then split in list order into whole units of each
     * equivalent, and the remainder carries on to the next unit. Example: expected 30, a box of 12
     * with 3 counted (36) and pieces of 1 with 2 counted (2) give variance 8. Box: 8/12 = 0,
     * remainder 8. Piece: 8/1 = 8, remainder 0.
     */
    @Override
    public void callUpdateUnitOnItems(Unit mUnit, int position, ViewHolder parent, int posChild) {
        PickListItem item = arrResult.get(position);
        int total_Actual_qty = item.getLowest_quantity(); //expected
        int total_lowest_quantity = 0;
        for (int x = 0; x < item.getUnits().size(); x++){
            total_lowest_quantity = total_lowest_quantity + item.getUnits().get(x).getIntActual_lowest_qty();
        }

        // split the total variance into whole units of each equivalent, carrying the remainder on
        float variance = total_lowest_quantity - total_Actual_qty;
        for (int x = 0; x < item.getUnits().size(); x++) {

            Unit unit = item.getUnits().get(x);
            int tctual_lowest_quantity = Integer.parseInt(unit.getActual_lowest_qty());
            int tctual_quantity = Integer.parseInt(unit.getActual_qty());
            int equivalent = Integer.parseInt(unit.getEquivalent());

            int converted_equivalent_qty = (int) (tctual_lowest_quantity / equivalent);
            // The float division is cast to int, so it truncates toward zero and the remainder
            // keeps the sign. Example: -14 with equivalent 12 gives -1 unit and a remainder of -2.
            int units = (int) (variance / equivalent);
            int remainder = (int)(variance - ((int)(units*equivalent)));
            variance = remainder;

            unit.setVariance(String.valueOf(units));
            // Quantities are written back through parseInt and valueOf, so each stored string is
            // normalised, for example "007" becomes "7"; a non-numeric string throws
            // NumberFormatException at the parse above.
            unit.setActual_lowest_qty(String.valueOf(tctual_lowest_quantity));
            unit.setActual_qty(String.valueOf(tctual_quantity));
        }
        notifyHolder = parent;
        // Removing any pending runNotify before posting again makes this a debounce: a burst of
        // edits causes one refresh, 500 ms after the last edit, on the holder from the latest
        // call.
        mHandler.removeCallbacks(runNotify);
        mHandler.postDelayed(runNotify, 500);
    }

    @Override
    public PickListItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_picklist_item, parent, false);
        PickListItemAdapter.ViewHolder holder = new PickListItemAdapter.ViewHolder(view);
        return holder;
    }

    public List<PickListItem> getAll() {
        return arrResult;
    }

    /**
     * The id is just the row position, so it follows the position rather than the SKU.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_sku_info) LinearLayout lin_sku_info;
        @BindView(R.id.child_layout) LinearLayout child_layout;
        @BindView(R.id.parent_layout) LinearLayout parent_layout;
        @BindView(R.id.sku_description) TextView sku_description;
        @BindView(R.id.sku_expected) TextView sku_expected;
        @BindView(R.id.sku_qty) TextView sku_qty;
        @BindView(R.id.tv_sku) TextView tv_sku;
        @BindView(R.id.tv_sku_variance) TextView tv_sku_variance;
        @BindView(R.id.arrow) ImageView arrow;
        @BindView(R.id.recycler_view_unit) RecyclerView recycler_view_unit;


        public ViewHolder(View itemView) {
            super(itemView);

            // Binding fills the @BindView fields; the tag lets code that holds only the item view
            // get this holder back.
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
