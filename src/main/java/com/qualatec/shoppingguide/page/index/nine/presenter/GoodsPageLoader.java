package com.qualatec.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.adapter.GoodsListAdapter;
import com.qualatec.shoppingguide.model.ResponseGoodsList;
import com.qualatec.shoppingguide.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Loads a goods list page by page from the route goods/list into a {@link GoodsListAdapter}. A first load shows
 * the loading view, a refresh loads the first page again in place, reaching the list's end loads the next page
 * until all goods are there. Without goods the list shows the error view (its button loads again) or the empty
 * view. The float button shows once the list is scrolled: the last shown goods' number of the total; a tap
 * scrolls back to the top.
 */
public class GoodsPageLoader extends RecyclerView.OnScrollListener implements View.OnClickListener {

    /** Load types: pull-to-refresh, first load (70004 too), more at the end of the list. */
    public static final int LOAD_REFRESH = 70001;
    public static final int LOAD_FIRST = 70002;
    public static final int LOAD_MORE = 70003;
    static final int PAGE_SIZE = 10;

    private final Activity activity;
    private final RecyclerView list;
    private final String[] filter;
    private View stateBase;
    private View loading;
    private View error;
    private View empty;
    private View floatBtn;
    private TextView floatCurrent;
    private TextView floatTotal;
    private int firstPage = 1;
    private int total;
    private boolean loadingMore;

    /** {@code filter}: the route's filter params as key, value, ... (tab, cid, keyword or gather). */
    public GoodsPageLoader(Activity activity, RecyclerView list, String... filter) {
        this.activity = activity;
        this.list = list;
        this.filter = filter;
    }

    /** The load-state views; {@code base} (shown while a state is) and {@code empty} may be null. */
    public void setStateViews(View base, View loading, View error, Button reload, View empty) {
        this.stateBase = base;
        this.loading = loading;
        this.error = error;
        this.empty = empty;
        reload.setOnClickListener(v -> load(LOAD_FIRST));
    }

    /** The float button and its numbers. */
    public void setFloatButton(View button, TextView current, TextView total) {
        floatBtn = button;
        floatCurrent = current;
        floatTotal = total;
    }

    /** The page that first loads and refreshes ask for. */
    public void setFirstPage(int page) {
        firstPage = page;
    }

    /** Sets the list's layout and an empty adapter, and follows its scrolling. */
    public void init() {
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new GoodsListAdapter());
        list.addOnScrollListener(this);
    }

    public void load(int type) {
        if (!(list.getAdapter() instanceof GoodsListAdapter)) {
            init();
        }
        GoodsListAdapter adapter = (GoodsListAdapter) list.getAdapter();
        boolean more = type == LOAD_MORE;
        if (more) {
            if (loadingMore || adapter.getData().size() >= total) {
                return;
            }
            loadingMore = true;
            adapter.setFooterText(activity.getString(R.string.goods_more_loading));
        } else if (type != LOAD_REFRESH) {
            show(loading);
        }
        int page = more ? adapter.getData().size() / PAGE_SIZE + 1 : firstPage;
        List<String> params = new ArrayList<>(Arrays.asList(filter));
        Collections.addAll(params, "page", String.valueOf(page), "size", String.valueOf(PAGE_SIZE));
        ApiClient.route(activity, "goods/list", ResponseGoodsList.class, params.toArray(new String[0])).subscribe(response -> {
            loadingMore = false;
            if (response.getStatus() != 0 || response.getData() == null) {
                failed(adapter, more);
                return;
            }
            total = response.getData().getTotal();
            if (more) {
                adapter.addData(response.getData().getList());
            } else {
                adapter.setData(response.getData().getList());
            }
            boolean end = adapter.getData().size() >= total && total > 0;
            adapter.setFooterText(end ? activity.getString(R.string.goods_end) : null);
            show(adapter.getData().isEmpty() ? empty : null);
        }, throwable -> {
            loadingMore = false;
            failed(adapter, more);
        });
    }

    private void failed(GoodsListAdapter adapter, boolean more) {
        if (more) {
            adapter.setFooterText(activity.getString(R.string.goods_more_failed));
        } else {
            show(adapter.getData().isEmpty() ? error : null);
        }
    }

    /** Shows the one state view (null: none, the list shows). */
    private void show(View state) {
        for (View v : new View[]{loading, error, empty}) {
            if (v != null) {
                v.setVisibility(v == state ? View.VISIBLE : View.GONE);
            }
        }
        if (stateBase != null) {
            stateBase.setVisibility(state == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        int count = ((GoodsListAdapter) list.getAdapter()).getData().size();
        int last = Math.min(layout.findLastVisibleItemPosition(), count - 1);
        if (floatBtn != null) {
            floatBtn.setVisibility(layout.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            // the shared button belongs to the list scrolled last
            floatBtn.setOnClickListener(this);
            floatCurrent.setText(String.valueOf(last + 1));
            floatTotal.setText(String.valueOf(total));
        }
        if (last == count - 1) {
            load(LOAD_MORE);
        }
    }

    @Override
    public void onClick(View v) {
        list.scrollToPosition(0);
    }
}
