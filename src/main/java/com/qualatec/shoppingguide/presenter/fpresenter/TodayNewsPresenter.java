package com.qualatec.shoppingguide.presenter.fpresenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualatec.shoppingguide.cache.prefs.TodayCidStore;
import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.model.db.Today_Classify;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.net.ApiResponse;
import com.qualatec.shoppingguide.page.index.home1.presenter.HotSearchHolder;
import com.qualatec.shoppingguide.page.index.nine.NineNewListFragment;
import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.qualatec.shoppingguide.ui.fragment.view.IndexFragmentView;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * The older today page: its pages are the first page and one per classification of the route today/classify,
 * each a goods page; the pop grid lists the same names; the title shows the hot search word, which opens its
 * goods list; the float ad floats over the pages.
 */
public class TodayNewsPresenter {

    /** Today's classifications; page i + 1 shows the one at index i. */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    /** Reply of the route today/classify: the first page and the classifications. */
    public static class ResponseTodayClassify extends ApiResponse<ResponseTodayClassify.Data> {
        static class Data {
            Today_Classify first;
            List<Today_Classify> list;
        }
    }

    private final IndexFragmentView view;
    private Today_Classify first;
    private Goods_Search_Hot_New hotSearch;

    public TodayNewsPresenter(IndexFragmentView view) {
        this.view = view;
    }

    /** Asks for today's classifications; the tabs and the grid follow them, a failure shows the reload view. */
    public void loadClassify() {
        View error = view.getErrorReloadLayout();
        ApiClient.route(view.getHostActivity(), "today/classify", ResponseTodayClassify.class).subscribe(response -> {
            error.setVisibility(View.GONE);
            first = response.getData().first;
            todayClassifyList = response.getData().list;
            loadTabs();
            loadGrid();
        }, e -> {
            error.setVisibility(View.VISIBLE);
            error.findViewById(R.id.btn_error_reload).setOnClickListener(v -> loadClassify());
        });
    }

    /** The first page, then one goods page per classification, with a tab each. */
    public void loadTabs() {
        List<String> names = names();
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            pages.add(page(i));
        }
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(view.getHostActivity(),
                view.getFragment().getChildFragmentManager());
        adapter.setData(names, pages);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setTitles(view.getViewPager(), names);
    }

    private Fragment page(int index) {
        Today_Classify classify = index == 0 ? first : todayClassifyList.get(index - 1);
        return NineNewListFragment.newInstance(new NineNewTabBean(classify.getTab(), classify.getName()), index);
    }

    public void loadGrid() {
        initGrid();
    }

    /** The pop grid: the names of the pages, in their order. */
    public void initGrid() {
        view.getDeployGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names()));
    }

    /** The shown page's cid (-1 for the first page) is kept as the last selected one. */
    public void initPager() {
        view.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TodayCidStore.saveCid(view.getHostActivity().getApplicationContext(),
                        position == 0 ? "-1" : todayClassifyList.get(position - 1).getCid());
            }
        });
    }

    /** The hot search word in the title, the running float ad over the pages. */
    public void initDataStrategy() {
        HotSearchHolder.loadHotWords(view.getHostActivity(), hot -> {
            hotSearch = hot;
            view.getHotSearchDescView().setText(hot == null ? "" : hot.getName());
        });
        HotSearchHolder.showFloatAd(view.getHostActivity(), view.getFloatAdView(), view.getFloatAdImage(),
                view.getFloatAdView());
    }

    /** Opens the goods list of the hot search word. */
    public void toSearch() {
        IntentLauncher.launch((FragmentActivity) view.getHostActivity(), "intent_search_from_normal_start", hotSearch);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        if (first != null) {
            names.add(first.getName());
            for (Today_Classify classify : todayClassifyList) {
                names.add(classify.getName());
            }
        }
        return names;
    }
}
