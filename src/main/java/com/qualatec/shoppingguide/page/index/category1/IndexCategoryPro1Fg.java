/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories next to a
 * vertical pager whose pages list each category's entries, under a search bar filled from a held
 * hot-search list. initView inflates the layout, keeps the tab strip, pager and activity in static
 * fields, marks the fragment prepared and calls lazyLoad. lazyLoad fills the search bar and, if
 * the pager has no adapter yet, calls loadCategoryData. That method sends a request on an IO
 * thread and handles the reply on the main thread, turning it into tab titles and page data for
 * the static showCategoryTabs and showCategoryList. Tab and page selection follow each other
 * through listeners, and onDestroyView clears the static fields.
 */
package com.qualatec.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.net.ApiParams;
import com.qualatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.qualatec.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.qualatec.shoppingguide.page.index.category.util.TextCheckUtil;
import com.qualatec.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.qualatec.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.qualatec.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.qualatec.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.qualatec.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.qualatec.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.qualatec.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.qualatec.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.qualatec.shoppingguide.page.index.home1.presenter.HotSearchHolder;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.common.ScreenUtil;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;
import com.qualatec.shoppingguide.util.track.PageTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.b_2 {

    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Static so that the static showCategoryTabs and showCategoryList can reach the views without
     * an instance; they are set in initView and nulled in onDestroyView, so those methods need a
     * live view.
     */
    static VerticalTabLayout tabLayout;
    static XVerticalViewPager viewPager;

    /**
     * Replaced on every loadCategoryData call; showCategoryList does nothing while it is null.
     */
    static CategoryLevel2Adapter adapter;

    /**
     * Host activity captured in initView and used for the fragment manager, resources, the tab
     * adapter and the search launch.
     */
    static FragmentActivity activity;

    /**
     * Entry chosen by loadHotSearch and handed to the search screen on click; null until
     * loadHotSearch has run with the search text bound.
     */
    Goods_Search_Hot_New hotSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {

        // isPrepared is set only at the end of initView, so a visibility change that comes before
        // the views exist does nothing.
        if (!isVisible || !isPrepared) {
            return;
        }

        loadHotSearch();
        try {
            // Once loadCategoryData has run the pager has an adapter, so coming back to this
            // fragment reuses the loaded pages instead of requesting them again; any exception
            // here is logged, not rethrown.
            if (viewPager.getAdapter() == null) {
                loadCategoryData();
            }
        } catch (Exception e1) {
            LogUtil.e("IndexFragments-error-->" + e1.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstLoad) {

        }
    }

    @Override
    protected void initListeners() {

        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry that loadHotSearch picked, so the search screen gets the same
                // keyword the bar shows.
                IntentLauncher.launch(activity, "intent_search_from_normal_start", hotSearch);

            }
        });

        setupTabListeners();

    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated here while onCreateView only defers to the base class; the tab
        // strip and pager are looked up directly rather than through the binder.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        activity = getActivity();

        // Set before calling lazyLoad so that its guard passes when the fragment is already
        // visible.
        isPrepared = true;
        //  可见状态处理数据
        lazyLoad();
    }

    @Override
    public void d() {

    }

    @Override
    public void d_() {
        // Requests the category data again from scratch, which also installs a fresh pager
        // adapter.
        loadCategoryData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields below are nulled as well, because a static reference would otherwise
        // keep this view tree and activity reachable after the view is gone.
        ButterKnife.unbind(this);
        tabLayout = null;
        viewPager = null;
        adapter = null;
        activity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static void showCategoryTabs(List<CategoryLevel1> mTitleArray) {

        // Each tab is 45 dp tall, converted to pixels; tabLayout is static and null outside the
        // view's lifetime, so this needs initView to have run.
        tabLayout.setTabHeight(ScreenUtil.dp2px(45.0F));
        CategoryLevel1Adapter adapterTab = new CategoryLevel1Adapter(activity, mTitleArray);
        tabLayout.setTabAdapter(adapterTab);

    }

    private void loadHotSearch() {

        // Runs only once the search text view is bound.
        if (tvSearch != null) {

            List<Goods_Search_Hot_New> hotSearchList = HotSearchHolder.hotSearchList;

            LogUtil.i("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());

            hotSearch = new Goods_Search_Hot_New();
            // Keeps the last entry whose assign flag is 1, so flags 0, 1, 1 pick the third entry;
            // with no match the new blank entry is kept.
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearch = gshn;
                }
            }
            String name = hotSearch.getName();
            // An empty or null name clears the text rather than leaving an older keyword in place.
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("");
            }

        }

    }

    private void setupTabListeners() {

        //  一级tab 监听
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTab tab, int position) {
                // Selecting a tab moves the pager, and the page listener below selects the tab, so
                // both stay on the same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTab tab, int position) {

            }
        });

        //  viewpager 监听
        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void loadCategoryData() {

        // Content is made INVISIBLE, which keeps its layout space, and the loading view stays up
        // until the reply is handled.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // An empty adapter is installed at once, so lazyLoad's adapter check finds one and does
        // not start a second request; the real pages arrive later through showCategoryList.
        List<CategoryLevel2Base> mListCategoryLevel2 = new ArrayList<>();
        adapter = new CategoryLevel2Adapter(activity.getSupportFragmentManager(), mListCategoryLevel2);
        viewPager.setAdapter(adapter);

        //  设置页间距
        viewPager.setPageMargin(ScreenUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        // Hides an error view left over from a failed attempt, since the retry button also leads
        // here.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        // Each parameter value is encrypted on its own, and the whole map is then signed with the
        // activity before the request is built.
        map.put("", ApiParams.encrypt("home/agg-class"));
        map.put("type", ApiParams.encrypt("0"));
        ApiClient.create("http://mapi.dataoke.com/")
                .getCategoryPro(ApiParams.signParams(map, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro responseCategoryPro) {
                // The reply can arrive after onDestroyView has unbound the views; a null loading
                // view means the view is gone, so the result is dropped.
                if (linearLoading == null) {
                    return;
                }
                if (responseCategoryPro != null) {
                    LogUtil.i("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());

                    List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();

                    List<CategoryLevel1> mTitleArray = new ArrayList<>();
                    List<CategoryLevel2Base> mListCategoryLevel2 = new ArrayList<>();

                    // Each top-level entry at index i becomes one tab and one page, and every page
                    // item stores i as its parent position together with the top-level cid.
                    for (int i = 0; i < data.size(); i++) {

                        ResponseCategoryPro.DataBean dataBean = data.get(i);

                        CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                        categoryLevel1.setC_id(dataBean.getCid());
                        categoryLevel1.setTitle(dataBean.getName());
                        mTitleArray.add(categoryLevel1);

                        String agg_banner = dataBean.getName();
                        CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                        List<CategoryLevel2> allDataBeanList = new ArrayList<>();
                        // A non-empty name adds a header item of type 4 and sets the page's id and
                        // name. For example, a category with a name, a banner and 3 sub-classes
                        // gives 1 + 1 + 3 = 5 items.
                        if (!TextCheckUtil.isEmpty(agg_banner)) {

                            categoryLevel2Base.setC_id(dataBean.getCid());
                            categoryLevel2Base.setC_name(agg_banner);

                            CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                            categoryLevel2.setParentPosition(i);
                            categoryLevel2.setC_id(dataBean.getCid());
                            categoryLevel2.setItem_type(4);
                            categoryLevel2.setTitle(dataBean.getName());
                            categoryLevel2.setJump_type(dataBean.getJump_type());
                            categoryLevel2.setJump_value(dataBean.getJump_value());
                            allDataBeanList.add(categoryLevel2);

                        }

                        String banner = dataBean.getBanner();
                        // A banner adds one item of type 2 that carries the banner picture and the
                        // category's jump data.
                        if (!TextCheckUtil.isEmpty(banner)) {
                            CategoryLevel2 dataBeanX = new CategoryLevel2();
                            dataBeanX.setParentPosition(i);
                            dataBeanX.setC_id(dataBean.getCid());
                            dataBeanX.setItem_type(2);
                            dataBeanX.setTitle(dataBean.getName());
                            dataBeanX.setPic(banner);
                            dataBeanX.setJump_type(dataBean.getJump_type());
                            dataBeanX.setJump_value(dataBean.getJump_value());
                            allDataBeanList.add(dataBeanX);

                        }

                        List<CategoryLevel2> nextCategoryList = new ArrayList<>();
                        List<ResponseCategoryPro.DataBean.SubClassBean> sub_class = dataBean.getSub_class();
                        // Each sub-class adds one item of type 1 with its own name, icon and jump
                        // data, in reply order.
                        for (ResponseCategoryPro.DataBean.SubClassBean bean : sub_class) {
                            CategoryLevel2 dataBeanXX = new CategoryLevel2();
                            dataBeanXX.setParentPosition(i);
                            dataBeanXX.setC_id(dataBean.getCid());
                            dataBeanXX.setItem_type(1);
                            dataBeanXX.setTitle(bean.getName());
                            dataBeanXX.setPic(bean.getIcon());
                            dataBeanXX.setJump_type(bean.getJump_type());
                            dataBeanXX.setJump_value(bean.getJump_value());
                            allDataBeanList.add(dataBeanXX);
                        }

                        categoryLevel2Base.setCategoryLevel2(allDataBeanList);
                        mListCategoryLevel2.add(categoryLevel2Base);

                    }

                    // Content is shown only after every page has been built, and then tabs and
                    // pages are filled from lists of the same length.
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);

                    /*  一级分类数据  */
                    showCategoryTabs(mTitleArray);

                    /*  二级分类数据  */
                    showCategoryList(mListCategoryLevel2);

                } else {
                    // A null reply is handled like a network failure.
                    showErrorView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // showErrorView checks its own views, so an error that arrives after teardown does
                // nothing.
                showErrorView();
                LogUtil.i("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.e("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });

    }

    private void showErrorView() {

        // Only acts while the views are bound; the retry button calls loadCategoryData, which
        // shows loading and hides this view again.
        if (linearErrorReload != null) {

            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);

            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategoryData();
                }
            });

        }

    }

    /**
     * Does nothing when no adapter exists, such as after onDestroyView.
     */
    public static void showCategoryList(List<CategoryLevel2Base> mListCategoryLevel2) {
        if (adapter != null) {
            adapter.setData(mListCategoryLevel2);
        }
    }
}
