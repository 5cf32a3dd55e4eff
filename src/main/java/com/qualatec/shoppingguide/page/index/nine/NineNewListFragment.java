/*
 * Fragment that shows one tab's goods list. newInstance stores the tab bean and position in the
 * arguments, inflateView reads them back, and ButterKnife binds the views in onCreateView.
 * onInitialized marks the fragment prepared and calls lazyLoadData, which acts only when the
 * fragment is also visible, so the list loads once both hold. The presenter is built with this
 * fragment as its NineNewListView. The float-button getters return layouts from
 * IndexNineNewFragment rather than from this fragment's own layout.
 */
package com.qualatec.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.qualatec.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.qualatec.shoppingguide.page.index.nine.presenter.NineNewListPresenterImpl;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;
import com.qualatec.shoppingguide.util.track.PageTracker;

public class NineNewListFragment extends BaseFragment
        implements NineNewListView, OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView scrollLoadStatusBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private NineNewListPresenter presenter;
    /**
     * Placeholder until inflateView or onVisible replaces it with the "page_obj" argument.
     */
    private NineNewTabBean tabBean = new NineNewTabBean();
    private String title;
    private int tabId;
    private int pageIndex;


    public static NineNewListFragment newInstance(NineNewTabBean tabBean,
                                                  int position) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", tabBean);
        // position is autoboxed to Integer, which getInt in inflateView and onVisible reads back
        // as an int.
        args.putSerializable("page_index", position);
        NineNewListFragment gatherFragment = new NineNewListFragment();
        gatherFragment.setArguments(args);
        return gatherFragment;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs only after super.onCreateView returns the view, so the @Bind fields are
        // null before this line, and h undoes it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
        title = tabBean.getTitle();
        tabId = tabBean.getId();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void onInitialized() {
        // isPrepared must be set before lazyLoadData runs, because its guard needs both this flag
        // and isVisible.
        isPrepared = true;
        lazyLoadData();
        setNetErrorClickListener();
    }

    /**
     * Static, so one value is shared by every instance. r_ sets it to 1 and s_ sets it to 0, and
     * the last call on any instance wins.
     */
    public static int pageVisible = 0;

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isActive) {
            // title is still null if onVisible runs before inflateView has read the arguments, so
            // they are read here instead.
            if (title == null) {
                tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
                title = tabBean.getTitle();
                tabId = tabBean.getId();
                pageIndex = getArguments().getInt("page_index");
            }
            // title + "" turns a null title into "null".
            PageTracker.trackPage(getContext(), title + "");
            // The tab position is tracked 1-based. A fragment created at position 0 reports "1",
            // and a tabId of 12 is sent as "12".
            PageTracker.trackTab(getContext(), (pageIndex + 1) + "", "", title, tabId + "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive) {

        }
    }

    // Loads only once the page is both visible and prepared
    @Override
    protected void lazyLoadData() {
        // setCurrentPage(1) runs on every pass that is both visible and prepared, even when the
        // list already has an adapter. The initial load with code 70004 runs only while no adapter
        // is attached and mActivity is set.
        if (isVisible && isPrepared) {
            presenter.setCurrentPage(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initGoodsList();
                    presenter.loadGoodsList(70004);
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new NineNewListPresenterImpl(this);
    }

    public void refreshData() {
        // Builds a new NineNewListPresenterImpl for this fragment instead of using the presenter
        // field, and loads with code 70001, the code the activity passes on pull-to-refresh.
        new NineNewListPresenterImpl(this).loadGoodsList(70001);
    }


    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public void h() {
        super.h();
        // Unbinding after super.h() nulls every @Bind field, so the view getters here return null
        // from then on.
        ButterKnife.unbind(this);
    }

    @Override
    public NineNewTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fragment's current Activity as the context for the network-settings
                // launch.
                NetworkSettingLauncher.launch(getActivity());
            }
        });
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        // Each float control comes from a static getter on IndexNineNewFragment, so every instance
        // of this fragment gets whatever that class currently returns.
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public NestedScrollView getScrollLoadStatusBase() {
        return scrollLoadStatusBase;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void r_() {
        super.r_();
        pageVisible = 1;
    }

    @Override
    public void s_() {
        super.s_();
        pageVisible = 0;
    }
}
