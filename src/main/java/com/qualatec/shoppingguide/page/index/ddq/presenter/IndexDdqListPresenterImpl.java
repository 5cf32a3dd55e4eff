/*
 * Drives one rush round's goods page through IndexDdqNewListView. prepareData hides the empty and
 * error views and wires the retry button to a first load. loadData requests the goods of the
 * view's round and refills the goods list from the reply. The first successful reply creates the
 * list adapter, chosen by whether the round is running, and hands it that goods list. Later
 * replies refill the list and notify the existing adapter. Item clicks index into the same list,
 * so adapter positions and open agree.
 */
package com.qualatec.shoppingguide.page.index.ddq.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qualatec.shoppingguide.adapter.RecEveryRushReadyListAdapter;
import com.qualatec.shoppingguide.adapter.RecEveryRushingListAdapter;
import com.qualatec.shoppingguide.model.EveryRushGoodsBean;
import com.qualatec.shoppingguide.model.RushBuyRoundBean;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a round's goods into its list: the running round through the rushing adapter, the others through the
 * ready one; an empty round shows the empty view, a failed load the error view.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    /**
     * Only this load type shows the loading view; any other value, such as 70001 for
     * pull-to-refresh, loads without it.
     */
    private static final int LOAD_FIRST = 70004;
    /** The first row position from which the float button (back to top) shows. */
    private static final int FLOAT_BTN_FROM = 4;

    private final IndexDdqNewListView view;
    private final List<EveryRushGoodsBean> goods = new ArrayList<>();

    public IndexDdqListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    /** The float button is shared by the rounds' pages: the shown page takes it over. */
    @Override
    public void updatePosition(int position) {
        // For example, position 3 hides the button and position 4 shows it.
        view.getFloatBtnContainer().setVisibility(position >= FLOAT_BTN_FROM ? View.VISIBLE : View.GONE);
        view.getFloatBtnNumLayout().setVisibility(View.GONE);
        // The listener is set again on every call. Its updatePosition(0) hides the button again,
        // since 0 is below FLOAT_BTN_FROM.
        view.getFloatBtnToTopLayout().setOnClickListener(v -> {
            view.getRecyclerView().scrollTo(0, 0);
            view.getAppBarLayout().setExpanded(true, true);
            updatePosition(0);
        });
    }

    @Override
    public void prepareData() {
        view.getEmptyBaseLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Retry always runs as a first load, so the loading view shows while it works.
        view.getErrorReloadButton().setOnClickListener(v -> loadData(LOAD_FIRST));
    }

    @Override
    public void loadData(int type) {
        if (type == LOAD_FIRST) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides the error view before the request, so a retry that succeeds does not leave it over
        // the list.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.route(view.getHostActivity(), "ddq/goods", ResponseRushGoods.class,
                "round_show", view.getRoundBean().getRound_show()).subscribe(response -> {
            // When the loading layout is null, the reply is dropped without touching any view.
            if (view.getLoadingLayout() == null) {
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            // Only status 0 with non-null data counts as success; status 0 with null data still
            // shows the error view.
            if (response.getStatus() == 0 && response.getData() != null) {
                showGoods(response.getData());
            } else {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        }, error -> {
            if (view.getLoadingLayout() == null) {
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        });
    }

    private void showGoods(List<EveryRushGoodsBean> data) {
        // The list is refilled in place rather than replaced, because the adapter was handed this
        // list object. Later replies update that adapter only through notifyDataSetChanged.
        goods.clear();
        goods.addAll(data);
        // An empty reply shows the empty view, but the adapter is still created or notified below.
        view.getEmptyBaseLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        BetterRecyclerView list = view.getRecyclerView();
        // Once an adapter exists, the round's status is not checked again, so the adapter kind
        // stays the one chosen on the first reply.
        if (list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
            return;
        }
        Activity activity = view.getHostActivity();
        Context context = activity.getApplicationContext();
        if (view.getRoundBean().getStatus() == RushBuyRoundBean.STATUS_RUNNING) {
            RecEveryRushingListAdapter adapter = new RecEveryRushingListAdapter(goods, context, activity);
            // Each new adapter gets its own empty viewHolders list before it is attached.
            adapter.viewHolders = new ArrayList<>();
            adapter.setOnItemClickListener((v, position) -> open(position));
            list.setAdapter(adapter);
        } else {
            RecEveryRushReadyListAdapter adapter = new RecEveryRushReadyListAdapter(goods, context, activity);
            adapter.viewHolders = new ArrayList<>();
            adapter.setOnItemClickListener((v, position) -> open(position));
            list.setAdapter(adapter);
        }
    }

    /** Opens the goods' URL. */
    private void open(int position) {
        // position indexes goods, the same list the adapter displays.
        IntentLauncher.openUrl(view.getHostActivity(), goods.get(position).getUrl());
    }
}
