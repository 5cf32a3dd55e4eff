/*
 * Asks the route nine/index for the tabs and navigation items, then fills the horizontal
 * navigation list on every successful reply but builds the tab pager only once. The pages array is
 * the shared state: it stays null until the first successful reply, and it decides both whether a
 * later failure shows the error layout and whether a later reply rebuilds the pager or only
 * refreshes the shown tab. A reply is ignored whenever the view hands back no loading layout, so
 * nothing is touched on views that are not there.
 */
package com.qualatec.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.qualatec.shoppingguide.page.index.nine.NineNewListFragment;
import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.qualatec.shoppingguide.page.index.nine.bean.ResponseNineIndex;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9块9 tab: asks the route nine/index for the goods tabs and the top navigation items, lists the items (each
 * opens its gather's goods list) and shows one goods page per tab in the pager.
 */
public class IndexNinePresenter {

    /**
     * The fragment that owns every view touched here, read through its getters on each use.
     */
    private final IndexNineNewFragment view;
    /**
     * One slot per tab, filled only when the pager asks for that position; a slot stays null for
     * tabs never created, which is why the refresh path checks it.
     */
    private NineNewListFragment[] pages;

    public IndexNinePresenter(IndexNineNewFragment view) {
        this.view = view;
    }

    /** 70002: first load, the loading view shows; 70001: refresh, the shown tab's goods load again too. */
    public void loadData(int type) {
        // Rebound on each call, so a tap on reload always does a first load (70002) and shows the
        // loading layout again.
        view.getReloadButton().setOnClickListener(v -> loadData(70002));
        // A refresh (70001) leaves the current content and both state layouts as they are, so the
        // list doesn't flash the loading view.
        if (type != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getErrorLayout().setVisibility(View.GONE);
        }
        ApiClient.route(view.getActivity(), "nine/index", ResponseNineIndex.class).subscribe(response -> {
            // The reply can come after the fragment's views are gone; a null loading layout means
            // the whole reply is dropped.
            if (view.getLoadingLayout() == null) {
                return;
            }
            if (response.getStatus() != 0 || response.getData() == null) {
                failed();
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            // Navigation is rebuilt on every successful reply, refreshes included.
            showNavigation(response.getData().getNavigation());
            // The pager is built only once; later replies refresh just the current tab, for
            // example item 2 calls pages[2].refreshData() when that page was created.
            if (pages == null) {
                showTabs(response.getData().getTabs());
            } else if (pages[view.getViewPager().getCurrentItem()] != null) {
                pages[view.getViewPager().getCurrentItem()].refreshData();
            }
        }, throwable -> failed());
    }

    /**
     * Same as loadData(70001): no loading layout, and the shown tab reloads when the reply
     * arrives.
     */
    public void refresh() {
        loadData(70001);
    }

    /** Opens a push's URL. */
    public void jumpToPage(String url) {
        // The URL goes to IntentLauncher unchanged.
        IntentLauncher.openUrl(view.getActivity(), url);
    }

    /**
     * Same guard as the reply handler, since a failure can also arrive after the views are gone.
     */
    private void failed() {
        if (view.getLoadingLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        // The error layout shows only while no tabs have ever been built; once pages exist, a
        // failure keeps the old tabs visible.
        view.getErrorLayout().setVisibility(pages == null ? View.VISIBLE : View.GONE);
    }

    /**
     * The titles are collected in tab order, so title i and page i describe the same tab.
     */
    private void showTabs(final List<NineNewTabBean> tabs) {
        // Sized from the reply, so getItem can store each fragment at its own position.
        pages = new NineNewListFragment[tabs.size()];
        List<String> titles = new ArrayList<>();
        for (NineNewTabBean tab : tabs) {
            titles.add(tab.getTitle());
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for positions it holds no fragment for,
                // so this is where a slot gets filled.
                pages[position] = NineNewListFragment.newInstance(tabs.get(position), position);
                return pages[position];
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        // Binding the titles to the pager makes tab taps and swipes move together.
        view.getTabLayout().setTitles(view.getViewPager(), titles);
    }

    /**
     * Both the layout manager and the adapter are replaced on each call, so the list always shows
     * exactly the latest items.
     */
    private void showNavigation(final List<ResponseNineIndex.Navigation> items) {
        RecyclerView recycler = view.getRecyclerView();
        recycler.setLayoutManager(new LinearLayoutManager(view.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nine_navigation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ResponseNineIndex.Navigation item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation_title)).setText(item.getTitle());
                PicLoader.load(holder.itemView.getContext(), item.getPic(),
                        holder.itemView.findViewById(R.id.iv_nine_navigation_pic));
                // A tap opens the gather's goods list, using the item's title and gather value.
                holder.itemView.setOnClickListener(
                        v -> IntentLauncher.openGather(v.getContext(), item.getTitle(), item.getGather()));
            }
        });
    }
}
