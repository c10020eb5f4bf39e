/*
 * Feeds an autocomplete field with customers whose first name contains the typed text, ignoring
 * case. fullList holds the customers on show now, and mOriginalValues keeps an unfiltered copy.
 * ArrayFilter builds a new list from that copy, and publishResults swaps it into fullList.
 * getCount, getItem and getView all read fullList. The typed text is kept in text so that getView
 * can pass it, with the customer's full name, to SkuAutoCompleteAdapter.highlight.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DirectoryAutoCompleteAdapter extends ArrayAdapter<Customer> implements Filterable {

    private ArrayList<Customer> mOriginalValues;
    private ArrayList<Customer> fullList;
    private ArrayFilter mFilter;
    LayoutInflater inflater;
    String text = "";
    private String TAG = "DirectoryAutoCompleteAdapter";

    public DirectoryAutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<Customer> list) {
        super(context, resource, textViewResourceId, list);
        // The caller has to pass an ArrayList, or this cast throws ClassCastException.
        fullList = (ArrayList<Customer>)list;
        mOriginalValues = new ArrayList<>(fullList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts follow fullList, so they reflect the last published filter result.
        return fullList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Customer customer = fullList.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_customer, null);
        }

        TextView tvCustomer = convertView.findViewById(R.id.tvName);
        // The full name is shown, but the filter below matches the first name only.
        tvCustomer.setText(SkuAutoCompleteAdapter.highlight(text, customer.getFirstname() + " " + customer.getLastname()));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null prefix leaves the previous text in place for highlighting.
            if (prefix != null)
                text = prefix.toString();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(fullList); // saves the original data in mOriginalValues
                }
            }

            // An empty prefix brings back a copy of every customer.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<Customer> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<Customer> values = mOriginalValues;
                int count = values.size();

                ArrayList<Customer> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    Customer item = values.get(i);
                    // For example, "an" matches a first name of "Dan" or "Anna", but not a
                    // customer whose last name alone contains it.
                    if (item.getFirstname().toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            if (results.values != null) {
                fullList = (ArrayList<Customer>) results.values;
                int newcount = getCount();
                Timber.d("UPDATE ARRAY");
            } else {
                fullList = new ArrayList<>();
                int newcount = getCount();
            }
            // An empty result invalidates the list instead of refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    @Override
    public Customer getItem(int position) {
        return fullList.get(position);
    }
}
