/*
 * Builds a customer screen of one or two tabs in a FragmentTabHost, choosing the tabs from the
 * "tab_view" argument set by newInstance. The whole argument bundle is handed to each tab
 * fragment. The host must be Main2Activity, since onCreateView and callSkip cast the context to
 * it. A skip button bound by CustomerTabs_ViewBinding swaps this screen for ExtruckSalesEntry, but
 * onCreateView hides it.
 */
package com.fentenor.superstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;

public class CustomerTabs extends Fragment {

    private FragmentTabHost mTabHost;
    /**
     * Accepted values of the "tab_view" argument; onCreateView compares them with equals, so the
     * match is case-sensitive.
     */
    public static String EXISTING = "existing";
    public static String NEW = "new";
    public static String EXISTING_ONLY = "existing_only";
    String TAG ="CustomerTabs";
    Context mContext;
    ViewPager pager;
    private Bundle bundle;
    int Numboftabs =2;

    @BindView(R.id.skip)
    RelativeLayout rel_skip;

    /**
     * Replaces the whole fragment_container with ExtruckSalesEntry and empty arguments; the
     * back-stack entry lets Back return to these tabs.
     */
    @OnClick(R.id.skip)
    void callSkip(){
        ExtruckSalesEntry productsFragment = new ExtruckSalesEntry();
        Bundle bundle = new Bundle();
        productsFragment.setArguments(bundle);
        ((Main2Activity)mContext).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, productsFragment)
                .addToBackStack("ExtruckSalesEntry")
                .commit();
    }

    public CustomerTabs() {
    }

    /**
     * Only "tab_view" is read here; "pageFlag" rides along because the same bundle is passed to
     * every tab fragment.
     */
    public static CustomerTabs newInstance(String pageFlag, String tabView) {
        CustomerTabs fragment = new CustomerTabs();
        Bundle args = new Bundle();
        args.putString("pageFlag", pageFlag);
        args.putString("tab_view", tabView);
        fragment.setArguments(args);
        return fragment;
    }

    private static View createTabView(final Context context, final String text) {
        // Inflated without a parent so the view can serve as a tab indicator.
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        TextView tv = view.findViewById(R.id.tabsText);
        tv.setText(text);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.activity_customer_tab, container, false);
        ButterKnife.bind(this, rootview);
        mContext = container.getContext();
        bundle = this.getArguments();

        ((Main2Activity)mContext).changeTitle(1);

        mTabHost = rootview.findViewById(android.R.id.tabhost);
        // setup must run before any addTab; tab fragments live in the child fragment manager and
        // are shown in realtabcontent.
        mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);

        // "existing" adds DirectoryListFragment then CustomerInformationFragment, "new" adds only
        // the latter and "existing_only" only the former. Any other value adds no tab, and a
        // missing "tab_view" makes equals throw.
        if(bundle.getString("tab_view").equals(EXISTING)) {
            mTabHost.addTab(mTabHost.newTabSpec("fragmentb").setIndicator(createTabView(mContext, "EXISTING CUSTOMER")),
                    DirectoryListFragment.class, bundle);

            mTabHost.addTab(mTabHost.newTabSpec("fragmentc").setIndicator(createTabView(mContext, "NEW CUSTOMER")),
                    CustomerInformationFragment.class, bundle);
        } else if(bundle.getString("tab_view").equals(NEW)) {
            mTabHost.addTab(mTabHost.newTabSpec("fragmentc").setIndicator(createTabView(mContext, "NEW CUSTOMER")),
                    CustomerInformationFragment.class, bundle);
        } else if(bundle.getString("tab_view").equals(EXISTING_ONLY)) {
            mTabHost.addTab(mTabHost.newTabSpec("fragmentb").setIndicator(createTabView(mContext, "EXISTING CUSTOMER")),
                    DirectoryListFragment.class, bundle);
        }

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });

        // The skip button starts hidden on every view creation, so callSkip can fire only after
        // something shows it.
        rel_skip.setVisibility(View.GONE);
        return rootview;
    }
}
