package com.qualatec.shoppingguide.page.point.presenter;

import com.qualatec.shoppingguide.page.point.OrderListView;

/** The orders kept on this device by order search; every load reads them again. */
public class LocalOrderListPresenter extends OrderListPresenter {

    public LocalOrderListPresenter(OrderListView view) {
        super(view);
    }

    @Override
    public void loadData(int loadType) {
        show(LocalOrderStore.getOrders(view.getHostActivity()), null);
    }
}
