/*
 * Shows discount amounts in a ListView, one row per map taken from the constructor's list. The
 * constructor copies those maps into its own ArrayList, and getCount reports that list's size.
 * getView inflates list_col2, turning a map entry's key into a label and its value into formatted
 * money. A ViewHolder stored as the view's tag lets recycled rows skip the findViewById lookups.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class DiscountAdapter extends ArrayAdapter<ArrayList<HashMap<String, String>>> {
    /**
     * The adapter's own list of rows, so adding or removing entries in the caller's list after
     * construction doesn't change this one.
     */
    private ArrayList<HashMap<String, String>> arr = new ArrayList<>();

    public DiscountAdapter(Context context, int layoutResourceId, List<HashMap<String, String>> arrayList) {
        super(context, layoutResourceId);
        arr.addAll(arrayList);
        Timber.d("ADAPTTER :"+arr.size());
    }

    /**
     * The superclass was given no items, so the row count has to come from arr.
     */
    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_col2, null);

            holder = new ViewHolder();
            holder.lbl_01 = convertView.findViewById(R.id.lbl_01);
            holder.tv_01 = convertView.findViewById(R.id.tv_01);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String text = "";

        HashMap<String, String> item = arr.get(position);
        for(String key : item.keySet()){
            // A null or empty value shows as 0.00, e.g. {"senior_citizen": ""} gives a label built
            // from "senior citizen" by toTitleCase and an amount of formatMoney(0.0). Any other
            // non-numeric value makes parseDouble throw NumberFormatException.
            text = item.get(key) == null || item.get(key).equals("") ? "0.00" : item.get(key);
            Double d = Double.parseDouble(text);

            text = key.replace("_", " ");
            text = GeneralUtils.toTitleCase(text);
            holder.lbl_01.setText(text);
            holder.tv_01.setText(GeneralUtils.formatMoney(d));
        }

        // The holder is stored on every call so that the recycled-view branch above can read it
        // back.
        convertView.setTag(holder);
        return convertView;
    }

    private class ViewHolder {
        TextView lbl_01;
        TextView tv_01;
    }
}
