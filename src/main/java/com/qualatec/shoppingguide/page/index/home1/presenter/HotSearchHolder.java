package com.qualatec.shoppingguide.page.index.home1.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.index.home1.IndexHomeNewView;
import com.qualatec.shoppingguide.page.index.home1.bean.ResponseFloatAd;
import com.qualatec.shoppingguide.page.index.home1.bean.ResponseHomeTabs;
import com.qualatec.shoppingguide.page.index.home1.bean.ResponseHotWords;
import com.qualatec.shoppingguide.page.index.nine.NineNewListFragment;
import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.qualatec.shoppingguide.page.point.ResponseSignState;
import com.qualatec.shoppingguide.util.common.LoginUtil;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of the home tab: the hot search words (the category page reads them too), the home tabs with one
 * goods page each and their category grid, the sign bar and the float ad, all from the stand-in.
 */
public class HotSearchHolder {

    /** The hot search words; the one with assign 1 is shown in the search bars. */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeNewView view;
    private final List<NineNewTabBean> tabs = new ArrayList<>();
    private final List<NineNewListFragment> pages = new ArrayList<>();

    public HotSearchHolder(IndexHomeNewView view) {
        this.view = view;
    }

    private Context context() {
        return view.getHostActivity();
    }

    /** The hot word with assign 1, or null. */
    private static Goods_Search_Hot_New assigned() {
        for (Goods_Search_Hot_New hot : hotSearchList) {
            if (hot.getAssign() == 1) {
                return hot;
            }
        }
        return null;
    }

    /** Asks for the hot search words, keeps them, and hands on the one with assign 1 (or null). */
    public static void loadHotWords(Context context, Action1<Goods_Search_Hot_New> onAssigned) {
        ApiClient.route(context, "home/hot-words", ResponseHotWords.class).subscribe(response -> {
            if (response.getData() != null) {
                hotSearchList.clear();
                hotSearchList.addAll(response.getData());
            }
            onAssigned.call(assigned());
        }, error -> LogUtil.e("HotSearchHolder-loadHotWords-->" + error));
    }

    public void refreshHotSearch() {
        loadHotWords(context(), hot -> view.getSearchRecommendText().setText(hot == null ? "" : hot.getName()));
    }

    /** Opens the goods list of the hot word shown in the search bar. */
    public void openSearch() {
        IntentLauncher.launch(view.getFragment().getActivity(), "intent_search_from_normal_start", assigned());
    }

    /** The home tabs into the tab strip and the pager, one goods page each; the error view when they fail. */
    public void loadTabs() {
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(v -> {
            refreshHotSearch();
            loadTabs();
            loadSignState();
            loadFloatAd();
        });
        ApiClient.route(context(), "home/tabs", ResponseHomeTabs.class).subscribe(response -> {
            if (response.getData() == null) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                return;
            }
            view.getErrorReloadLayout().setVisibility(View.GONE);
            tabs.clear();
            tabs.addAll(response.getData());
            pages.clear();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.size(); i++) {
                pages.add(NineNewListFragment.newInstance(tabs.get(i), i));
                titles.add(tabs.get(i).getTitle());
            }
            BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(view.getHostActivity(),
                    view.getFragment().getChildFragmentManager());
            adapter.setData(titles, pages);
            view.getViewPager().setAdapter(adapter);
            view.getTabLayout().setTitles(view.getViewPager(), titles);
        }, error -> view.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    /** The category pop grid: the home tabs' titles. */
    public void loadCategoryGrid() {
        List<String> titles = new ArrayList<>();
        for (NineNewTabBean tab : tabs) {
            titles.add(tab.getTitle());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(context(), R.layout.item_index_home_category_grid, titles));
    }

    /** Logged out or not signed today: the not-signed layout; signed today: the signed one. */
    public void loadSignState() {
        if (!LoginUtil.isLoggedIn(context())) {
            showSigned(false);
            return;
        }
        ApiClient.route(context(), "user/sign-state", ResponseSignState.class).subscribe(
                response -> showSigned(response.getData() != null && response.getData().isSigned()),
                error -> showSigned(false));
    }

    private void showSigned(boolean signed) {
        view.getNotSignLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getSignedLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
    }

    /** The running float ad: a tap opens its URL, its close hides it; hidden when none runs. */
    public void loadFloatAd() {
        view.getFloatCloseLayout().setOnClickListener(v -> view.getFloatAdLayout().setVisibility(View.GONE));
        showFloatAd(context(), view.getFloatAdLayout(), view.getFloatImage(), view.getFloatImage());
    }

    /** Shows the running float ad in the layout, its picture in the image; a tap on the target opens its URL. */
    public static void showFloatAd(Context context, View layout, ImageView image, View target) {
        ApiClient.route(context, "home/float-ad", ResponseFloatAd.class).subscribe(response -> {
            ResponseFloatAd.FloatAd ad = response.getData();
            layout.setVisibility(ad == null ? View.GONE : View.VISIBLE);
            if (ad != null) {
                PicLoader.load(context, ad.getImage(), image);
                target.setOnClickListener(v -> IntentLauncher.openUrl(context, ad.getUrl()));
            }
        }, error -> layout.setVisibility(View.GONE));
    }

    /** The home tab is shown again: the sign state may have changed meanwhile. */
    public void onVisible() {
        loadSignState();
    }

    public void openUrl(String url) {
        IntentLauncher.openUrl(context(), url);
    }

    public NineNewListFragment getPageFragment(int position) {
        return pages.get(position);
    }
}
