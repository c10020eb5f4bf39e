/*
 * Inflates the order list layout, binds the RecyclerView with ButterKnife, sets the host
 * activity's title through changeTitle(12) and gives the RecyclerView a vertical
 * LinearLayoutManager. It also builds a local list of ten generated OrderMemo entries.
 */
package com.fentenor.superstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.OrderMemoListAdapter;

import java.util.ArrayList;

public class OrderListFragment extends Fragment {


    private String TAG = OrderListFragment.class.getSimpleName();
    private Cache cache;
    private RecyclerView.LayoutManager mLayoutManager;
    private OrderMemoListAdapter listAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public OrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding must run before recyclerView is used, because the field is null until
        // ButterKnife fills it from mView.
        ButterKnife.bind(this, mView);
        ((Main2Activity) getContext()).changeTitle(12);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        ArrayList<OrderMemo> orderMemos = new ArrayList<>();
        // Builds ten entries for x from 0 to 9. The amounts are string concatenations, not sums:
        // for x = 3, the total is "P1003" and the unpaid amount is "P2003".
        for(int x = 0; x< 10; x++){
            OrderMemo order = new OrderMemo();
            order.setCompanyName("Hello "+x);
            order.setFullName("Fullname "+x);
            order.setTotalAmount("P100"+x);
            order.setUnpaid("P200"+x);
            order.setPdc_onhand("P543"+x);
            order.setLast_collection_amount("P300"+x);
            order.setLast_collection_date("March 15, 2017");
            orderMemos.add(order);
        }

        recyclerView.setAdapter(listAdapter);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
