package com.qualatec.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.point.OrderSearchView;
import com.qualatec.shoppingguide.page.point.adapter.OrderListAdapter;
import com.qualatec.shoppingguide.page.point.bean.ResponseOrder;

/**
 * Looks the typed order number up at the server. A found order is kept on this device (the local order
 * tab lists it) and shown; otherwise the server's message is shown,
 * and the error view when the server cannot be reached. An empty number is refused at once.
 */
public class OrderSearchPresenter implements OrderSearchPresenterContract {

    private final OrderSearchView view;

    public OrderSearchPresenter(OrderSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getSearchButton().setOnClickListener(v -> search());
        view.getActivity().findViewById(R.id.btn_net_error_reload).setOnClickListener(v -> search());
    }

    private void search() {
        Activity activity = view.getActivity();
        String orderNo = view.getSearchEditText().getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)) {
            Toast.makeText(activity, R.string.order_search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        View result = activity.findViewById(R.id.order_search_result);
        View error = activity.findViewById(R.id.linear_net_error_reload);
        result.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        view.getProgressMessage().setText(R.string.order_search_progress);
        view.getLoadingView().setVisibility(View.VISIBLE);
        ApiClient.route(activity, "order/search", ResponseOrder.class, "order_no", orderNo).subscribe(response -> {
            view.getLoadingView().setVisibility(View.GONE);
            if (response.getStatus() == 0 && response.getData() != null) {
                LocalOrderStore.add(activity, response.getData());
                new OrderListAdapter.OrderHolder(result).bind(response.getData());
                result.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            view.getLoadingView().setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        });
    }
}
