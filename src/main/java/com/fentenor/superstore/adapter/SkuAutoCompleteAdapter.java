/*
 * Supplies SKU suggestions for an auto-complete field, matching the typed text anywhere in an
 * item's SKU and colouring the matched part of each suggestion. The constructor keeps the given
 * list as the shown list and a copy as the full set. ArrayFilter filters that copy on each query
 * and records the query in text. publishResults then swaps in the shown list, which getCount,
 * getItem and getView read instead of ArrayAdapter's own storage.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.superstore.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SkuAutoCompleteAdapter extends ArrayAdapter<Inventory> implements Filterable {

    private ArrayFilter mFilter;
    /**
     * Items currently shown, replaced by each filter result.
     */
    private ArrayList<Inventory> fullList;
    /**
     * The full set that every query filters. It is a separate copy, so replacing fullList never
     * shrinks it.
     */
    private ArrayList<Inventory> mOriginalValues;
    LayoutInflater inflater;
    /**
     * The last non-null query, which getView highlights in each SKU.
     */
    String text = "";
    public SkuAutoCompleteAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<Inventory> objects) {
        super(context, resource, textViewResourceId, objects);
        // The cast requires objects to be an ArrayList.
        fullList =  (ArrayList<Inventory>) objects;
        mOriginalValues = new ArrayList<Inventory>(fullList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    @Nullable
    @Override
    public Inventory getItem(int position) {
        return fullList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Inventory i = fullList.get(position);

        if (convertView == null) {
            // Reused rows skip inflation, and both text views are set on every call so no old
            // values remain.
            convertView = inflater.inflate(R.layout.list_sku, null);
        }

        TextView sku = convertView.findViewById(R.id.tvSku);
        TextView desc = convertView.findViewById(R.id.tvDescription);

        sku.setText(SkuAutoCompleteAdapter.highlight(text, i.getSku()));
        desc.setText(i.getDescription());


        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (mFilter == null)
            mFilter = new ArrayFilter();

        return mFilter;
    }

    private class ArrayFilter extends Filter {

        private Object lock = new Object();
        @Override
        protected FilterResults performFiltering(CharSequence input) {
            FilterResults results = new Filter.FilterResults();

            if(input != null)
            text = input.toString();

            if(mOriginalValues == null){
                synchronized (lock) {
                    mOriginalValues = new ArrayList<Inventory>(fullList);
                }
            }

            if (input != null && input.length() != 0) {
                String suggest = input.toString().toLowerCase();

                ArrayList<Inventory> list = mOriginalValues;

                int count = list.size();

                ArrayList<Inventory> newList = new ArrayList<>(count);

                for(int i=0 ; i < count; i++){
                    Inventory inventory = list.get(i);

                    if(inventory.getSku().toLowerCase().contains(suggest)){
                        newList.add(inventory);
                    }
                }
                results.values = newList;
                results.count = newList.size();
            }else{
                // reset to original contents
                synchronized (lock) {
                    ArrayList<Inventory> list = new ArrayList<Inventory>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                fullList = (ArrayList<Inventory>) results.values;
            } else {
                fullList = new ArrayList<Inventory>();
            }
            // Zero results mark the data invalid instead of changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Both strings are decomposed, stripped of accents and lower-cased, so an accented letter in
     * the text matches its plain form in the search. Each match found in the normalized text is
     * coloured blue at the same offsets in originalText. An empty search or no match returns
     * originalText unchanged.
     */
    public static CharSequence highlight(String search, String originalText) {

        // ignore case and accents
        // the same thing is done for the search text
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD).
                replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ENGLISH);
        String normalizedSearch = Normalizer.normalize(search, Normalizer.Form.NFD).
                replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ENGLISH);

        int start = normalizedText.indexOf(normalizedSearch);

        if (start < 0 || normalizedSearch.isEmpty()) {
            // not found, nothing to to
            return originalText;
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            Spannable highlighted = new SpannableString(originalText);
            while (start >= 0) {
                // Offsets are capped at originalText's length because the normalized text may
                // differ in length from it.
                int spanStart = Math.min(start, originalText.length());

                // use the length of search string instead of tempt string to adjust span lenth.
                int spanEnd = Math.min(start + search.length(), originalText.length());

                highlighted.setSpan(new ForegroundColorSpan(Color.BLUE), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Searching again from spanEnd skips overlapping matches, so "aa" in "aaa" colours
                // only offsets 0 to 2.
                start = normalizedText.indexOf(normalizedSearch, spanEnd);
            }
            return highlighted;
        }
    }

}
