/*
 * Shows a two-page ViewPager whose page titles come from a string array, with a custom tab strip
 * inflated into the tab container and linked to the pager. Views are bound in a and released in f
 * through ButterKnife and its ViewBinder. Five floating-button views from the root layout are
 * stored in static fields and handed out through static getters, so other classes can reach them
 * without a reference to the fragment. isActive and the visibility hooks track whether the page is
 * shown and log start and end markers.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualatec.shoppingguide.ui.fragment.NineNineListFragment;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.qualatec.shoppingguide.ui.widget.tablayout.TabItem;
import com.qualatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Set in onVisible and cleared in onInvisible; being static, it reflects the last change made
     * by any instance.
     */
    public static boolean isActive = false;
    private CustomTabLayout tabLayout;
    private List<TabItem> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;
    private String[] tabNames;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // wasVisible keeps a hide that had no matching show from logging an end marker and
        // clearing isActive.
        if (wasVisible) {
            LogUtil.log( "STAT_LOG_TAG-END->tab_nine" );
            isActive = false;
        }
    }

    @Override
    protected void initView() {
        // The indicator is inflated with attachToRoot false and added explicitly;
        // custom_smart_text_tab is then looked up inside it, so the lookup must follow the
        // addView.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // 生成子 Fragment
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        // Only the first two names get pages, so nine_nine_tab_name must hold at least two entries
        // or this index throws.
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        pagerAdapter = new BaseChildFragmentAdapter(getContext(), childFragmentManager);
        // Arrays.asList wraps tabNames, so the adapter titles and the tab items below come from
        // the same names in the same order.
        List tempFrags = Arrays.asList(tabNames);
        pagerAdapter.setData(tempFrags, childFragments);
        viewpager.setAdapter(pagerAdapter);

        for (String title : (List<String>) tempFrags) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(title);
            tabItems.add(tabItem);
        }

        tabLayout.setViewPager(viewpager, tabItems);
        // With two pages, a limit of 2 keeps both child fragments alive while switching between
        // them.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a( inflater, container, savedInstanceState );
        ButterKnife.bind( this, view );
        return view;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate( R.layout.fragment_index_nine_nine, container, false );
        // Each inflation overwrites these static fields, so the getters return views from the most
        // recently inflated root.
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void f() {
        super.f();
        // Runs after super.f; the binder's unbind then nulls the four @Bind fields.
        ButterKnife.unbind( this );
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        isActive = true;
        LogUtil.log( "STAT_LOG_TAG-START->tab_nine" );
        // Called statically, so it reaches NineNineListFragment without using the instances held
        // in childFragments.
        NineNineListFragment.onParentVisible();
    }


    @Override
    public void e_() {
        super.e_();
        LogUtil.log( "STAT_LOG_TAG-onStart->tab_nine" );
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log( "STAT_LOG_TAG-onResume->tab_nine" );
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log( "STAT_LOG_TAG-onPause->tab_nine" );
    }

    @Override
    public void onClick(View v) {

    }


    public static RelativeLayout getFloatButton() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumView() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTotalNumView() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatBtnNumLayout;
    }

}
