/*
 * Creates one goods page per tab name. Each page's GoodsPageLoader fills the list from the goods
 * tab of that name, drives the loading, error and empty views, and is handed the float button and
 * number views held by IndexNineNineFragment. The static shown field records the page that last
 * ran loadIfEmpty, so the parent can ask that page to load when the parent is visible again.
 */
package com.qualatec.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.adapter.GoodsListAdapter;
import com.qualatec.shoppingguide.page.index.nine.presenter.GoodsPageLoader;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;

/**
 * A page of the older 9.9 screen: the goods of the goods tab of its name (route goods/list), in the shared goods
 * list; the float button is the parent's.
 */
public class NineNineListFragment extends BaseChildFragment {

    /** The page shown last. */
    private static NineNineListFragment shown;
    private GoodsPageLoader loader;
    private RecyclerView list;
    private View loading;

    public static NineNineListFragment newInstance(String tabName) {
        Bundle args = new Bundle();
        args.putString("tab_name", tabName);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The parent is shown again: its shown page loads its goods if it has none and is not loading them. */
    public static void onParentVisible() {
        if (shown != null) {
            shown.loadIfEmpty();
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
    }

    @Override
    protected void initViews() {
        list = rootView.findViewById(R.id.swipe_target);
        loading = rootView.findViewById(R.id.linear_loading);
        // The tab name travels in the arguments under tab_name and reaches the loader under the
        // key tab_title.
        loader = new GoodsPageLoader(mActivity, list, "tab_title", getArguments().getString("tab_name"));
        loader.setStateViews(rootView.findViewById(R.id.scroll_load_status_base), loading,
                rootView.findViewById(R.id.linear_net_error_reload), rootView.findViewById(R.id.btn_net_error_reload),
                rootView.findViewById(R.id.relative_empty_base));
        loader.setFloatButton(IndexNineNineFragment.getFloatButton(), IndexNineNineFragment.getCurrentNumView(),
                IndexNineNineFragment.getTotalNumView());
        loader.init();
        rootView.findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(v -> NetworkSettingLauncher.launch(mActivity));
    }

    @Override
    protected void loadIfEmpty() {
        // The page is recorded before the check, so it becomes shown even when it already has
        // goods.
        shown = this;
        // A load starts only when the list is empty and the loading view is not on screen. A
        // second show during a first load therefore starts no other load, and a filled list is
        // never reloaded here.
        if (((GoodsListAdapter) list.getAdapter()).getData().isEmpty() && loading.getVisibility() != View.VISIBLE) {
            loader.load(GoodsPageLoader.LOAD_FIRST);
        }
    }
}
