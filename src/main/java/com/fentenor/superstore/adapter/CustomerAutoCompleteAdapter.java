/*
 * Supplies customer suggestions for an autocomplete field by filtering a fixed snapshot of
 * customers as the user types. The constructor copies the given list into mOriginalValues, and the
 * nested filter builds a new matching list from that copy on each pass. publishResults then swaps
 * that result into fullList, which getCount, getItem and getView read. The last typed text is kept
 * in the shared text field so getView can highlight it within each customer's full name through
 * SkuAutoCompleteAdapter.highlight.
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

public class CustomerAutoCompleteAdapter extends ArrayAdapter<Customer> implements Filterable{

    private String TAG = "CustomerAutoCompleteAdapter";

    /**
     * List currently displayed; it starts as the list passed in and is replaced by each filter
     * result.
     */
    private ArrayList<Customer> fullList;
    /**
     * Unfiltered copy that every filter pass searches, so replacing fullList with a narrowed
     * result never loses customers from later searches.
     */
    private ArrayList<Customer> mOriginalValues;
    private ArrayFilter mFilter;

    LayoutInflater inflater;
    /**
     * Last non-null filter text used for highlighting; it starts empty, so nothing is highlighted
     * before the first filter pass.
     */
    String text = "";

    public CustomerAutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<Customer> objects) {
        super(context, resource, textViewResourceId, objects);
        // The cast requires objects to be an ArrayList, otherwise construction throws
        // ClassCastException.
        fullList = (ArrayList<Customer>) objects;
        mOriginalValues = new ArrayList<Customer>(fullList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Customer currItem = fullList.get(position);

        if (convertView == null) {
            // A recycled convertView is reused as is, so only the name text is set again for the
            // new position.
            convertView = inflater.inflate(R.layout.list_customer, null);
        }

        ((TextView) convertView.findViewById(R.id.tvName))
                .setText(SkuAutoCompleteAdapter.highlight(text, currItem.getFirstname() + " " + currItem.getLastname()));

        Timber.d("FIRSTNAME : "+ currItem.getFirstname());

        return convertView;
    }

    @Override
    public Customer getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public Filter getFilter() {
        if(mFilter == null) {
            mFilter = new ArrayFilter();
        }

        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null prefix leaves the previous highlight text in place.
            if (prefix != null) {
                text = prefix.toString();
            }

            // Rebuilds the snapshot from the current list if it has been cleared.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<Customer>(fullList);
                }
            }

            // Empty or null text yields a fresh copy of every original customer, so all of them
            // are listed.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<Customer> list = new ArrayList<Customer>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<Customer> values = mOriginalValues;
                int count = values.size();

                ArrayList<Customer> newValues = new ArrayList<Customer>(count);

                for (int i = 0; i < count; i++) {
                    Customer item = values.get(i);

                    // Case-insensitive substring match on the first name only, although the row
                    // shows first and last name; typing "AN" keeps a first name "Joanna" but not a
                    // customer whose last name alone contains it.
                    if(item.getFirstname().toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }
                }

                Timber.d("NEW VALUES : " + newValues);

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Update list
            if (results.values != null) {
                // publishResults runs on the UI thread, so the displayed list is swapped there
                // rather than in performFiltering.
                fullList = (ArrayList<Customer>) results.values;
                getCount();
                Timber.d("UPDATE ARRAY");
            } else {
                fullList = new ArrayList<Customer>();
                getCount();
            }

            // Update view based on search results
            if (results.count > 0) {
                // With at least one match the views are refreshed; with zero the data set is
                // reported invalid instead.
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

}
