/*
 * Feeds an autocomplete field with inventory items whose description contains the typed text,
 * ignoring case. fullList holds the items on show now, and mOriginalValues keeps an unfiltered
 * copy. ArrayFilter builds a new list from that copy, and publishResults swaps it into fullList.
 * getCount, getItem and getView all read fullList. performFiltering also stores the typed text in
 * text. getView uses it to colour the matches in each description blue through highlight.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.superstore.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DescriptionAutoCompleteAdapter extends ArrayAdapter<Inventory> implements Filterable {

    private ArrayList<Inventory> mOriginalValues; // Original Values
    private ArrayList<Inventory> fullList;
    LayoutInflater inflater;
    String text = "";
    private ArrayFilter mFilter;

    public DescriptionAutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<Inventory> list) {
        super(context, resource, textViewResourceId, list);
        // The caller has to pass an ArrayList, or this cast throws ClassCastException.
        fullList = (ArrayList<Inventory>)list;
        // A separate copy, so replacing fullList with filter results never loses the full set.
        mOriginalValues = new ArrayList<>(fullList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Overridden so the count follows fullList after filtering, not the list given to the
        // superclass.
        return fullList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Inventory inventory = fullList.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_sku, null);
        }

        TextView tvSku = convertView.findViewById(R.id.tvSku);
        TextView tvDescription = convertView.findViewById(R.id.tvDescription);

        tvSku.setText(inventory.getSku());
        tvDescription.setText(highlight(text, inventory.getDescription()));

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
        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null prefix keeps the previous text, so highlighting stays as it was.
            if (prefix != null)
                text = prefix.toString();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(fullList); // saves the original data in mOriginalValues
                }
            }

            // An empty prefix restores a fresh copy of every original item.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<Inventory> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<Inventory> values = mOriginalValues;
                int count = values.size();

                ArrayList<Inventory> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    Inventory item = values.get(i);

                    // This is a substring match, not a prefix match: typing "ice" matches "Rice
                    // 5kg".
                    if (item.getDescription().toLowerCase().contains(prefixString)) {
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
                fullList = (ArrayList<Inventory>) results.values;
            } else {
                fullList = new ArrayList<>();
            }
            // With no matches the adapter is invalidated, not just told its data changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    @Override
    public Inventory getItem(int position) {
        return fullList.get(position);
    }

    /**
     * Strips diacritics and lowercases both strings so that "cafe" finds "Café". It then colours
     * every match in the original text. Positions found in the normalized text are used directly
     * as positions in originalText and clamped to its length. For example, "cafe" in "Café Latte"
     * gives index 0 and colours characters 0 to 4, "Café".
     */
    public static CharSequence highlight(String search, String originalText) {

        String normalizedText = Normalizer
                .normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(
                        Locale.ENGLISH);
        String normalizedSearch = Normalizer
                .normalize(search, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(
                        Locale.ENGLISH);

        int start = normalizedText.indexOf(normalizedSearch);
        // An empty search returns the text as is. It also keeps the loop below from running
        // forever, since indexOf of "" would keep finding the same spot.
        if (start < 0 || normalizedSearch.length() == 0) {

            return originalText;
        } else {
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                int spanStart = Math.min(start, originalText.length());

                // The span length comes from the raw search string, not from the normalized one.
                int spanEnd = Math.min(start + search.length(), originalText.length());
                highlighted.setSpan(new ForegroundColorSpan(Color.BLUE), spanStart,
                        spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The search resumes at the end of the last span, so matches never overlap.
                start = normalizedText.indexOf(normalizedSearch, spanEnd);
            }

            return highlighted;
        }
    }

}
