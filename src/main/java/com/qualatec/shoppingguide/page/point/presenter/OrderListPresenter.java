package com.qualatec.shoppingguide.page.point.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.point.OrderListView;
import com.qualatec.shoppingguide.page.point.adapter.OrderListAdapter;
import com.qualatec.shoppingguide.page.point.bean.OrderBean;
import com.qualatec.shoppingguide.page.point.bean.ResponseOrders;

import java.util.Collections;
import java.util.List;

/**
 * The logged-in user's orders in the page's state, from the server. The first load (70004) shows the loading
 * view; a failure shows the error view while the list is empty; an empty list says so.
 */
public class OrderListPresenter implements OrderListPresenterContract {

    public static final int LOAD_FIRST = 70004;

    protected final OrderListView view;
    private final OrderListAdapter adapter = new OrderListAdapter();

    public OrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getReloadButton().setOnClickListener(v -> loadData(LOAD_FIRST));
    }

    @Override
    public void loadData(int loadType) {
        if (loadType == LOAD_FIRST) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
        view.getErrorView().setVisibility(View.GONE);
        ApiClient.route(view.getHostActivity(), "user/orders", ResponseOrders.class,
                "status", String.valueOf(view.getOrderTab().getStatus())).subscribe(response -> {
            if (response.getStatus() == 0 && response.getData() != null) {
                show(response.getData(), null);
            } else {
                show(Collections.<OrderBean>emptyList(), response.getMsg());
            }
        }, error -> showError());
    }

    /** Shows the orders; an empty list shows the message, or the plain "no orders" text when there is none. */
    protected void show(List<OrderBean> orders, String emptyMessage) {
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingView().setVisibility(View.GONE);
        adapter.setOrders(orders);
        if (view.getRecyclerView().getAdapter() == null) {
            view.getRecyclerView().setAdapter(adapter);
        }
        TextView empty = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.tv_order_list_empty);
        empty.setText(emptyMessage != null ? emptyMessage : empty.getResources().getString(R.string.order_list_empty));
        empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError() {
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingView().setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            view.getErrorView().setVisibility(View.VISIBLE);
        }
    }
}
