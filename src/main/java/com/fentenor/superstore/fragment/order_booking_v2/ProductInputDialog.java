/*
 * Shows one product's units, one editable quantity each, and on confirm writes the typed
 * quantities back into the Unit objects of the list passed to the constructor. The adapter
 * registers each bound EditText in qtyFields under its position. confirm reads those fields by
 * index, up to the smaller of the unit count and the field count, then hands the modified list to
 * the callback.
 */
package com.fentenor.superstore.fragment.order_booking_v2;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.databinding.DialogProductInputBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Quantity entry for one product: one row per unit, each with its quantity. Confirm hands the
 * units, quantities set, to the callback together with the list position given through
 * setParentPosition.
 */
public class ProductInputDialog extends Dialog {

    private final DialogProductInputBinding binding;
    private final DialogCallback callback;
    private final List<Unit> units;
    /**
     * Indexed by adapter position; onBindViewHolder fills it, padding with nulls up to the
     * position being bound.
     */
    private final ArrayList<EditText> qtyFields = new ArrayList<>();
    /**
     * Stays 0 unless setParentPosition is called before confirm.
     */
    private int parentPosition;

    public ProductInputDialog(Context context, DialogCallback callback, boolean cancelable, List<Unit> units, Inventory inventory, String pageflag, String title) {
        super(context);
        this.callback = callback;
        this.units = units;

        // The title feature has to be requested before setContentView, otherwise the window has
        // already been set up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogProductInputBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(cancelable);

        // A null title falls back to "Enter Quantity".
        binding.tvTitle.setText(title != null ? title : "Enter Quantity");
        binding.tvName.setText(inventory.getDescription());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new UnitAdapter());

        binding.btnConfirm.setOnClickListener(v -> confirm());
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * An empty quantity counts as 0, so a cleared field removes the item in the caller.
     */
    private void confirm() {
        // The loop stops at the shorter of the two lists, so a unit beyond the last registered
        // field keeps its previous qty.
        for (int i = 0; i < units.size() && i < qtyFields.size(); i++) {
            String qty = qtyFields.get(i).getText().toString().trim();
            // Trimming first means a field of only spaces also becomes "0"; any other input, such
            // as "2.5", is stored as typed.
            units.get(i).setQty(qty.isEmpty() ? "0" : qty);
        }
        // The callback receives the same list the constructor got, now changed in place, along
        // with the stored position.
        callback.onConfirmation(units, parentPosition);
        dismiss();
    }

    public interface DialogCallback {
        void onConfirmation(List<Unit> list, int position);
    }

    private class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView unit;
            final EditText qty;

            ViewHolder(LinearLayout row, TextView unit, EditText qty) {
                super(row);
                this.unit = unit;
                this.qty = qty;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView unit = new TextView(context);
            unit.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            EditText qty = new EditText(context);
            qty.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Allows decimals such as 1.5, but no sign.
            qty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            row.addView(unit);
            row.addView(qty);
            return new ViewHolder(row, unit, qty);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Unit item = units.get(position);
            // The unit code is shown when there is no unit description.
            holder.unit.setText(item.getUnit_description() != null ? item.getUnit_description() : item.getUnit());
            String qty = item.getQty();
            // A null, "0" or "0.0" quantity shows as an empty field, so the user types without
            // clearing a zero first.
            holder.qty.setText(qty == null || qty.equals("0") || qty.equals("0.0") ? "" : qty);
            while (qtyFields.size() <= position) qtyFields.add(null);
            qtyFields.set(position, holder.qty);
        }

        @Override
        public int getItemCount() {
            return units.size();
        }
    }
}
