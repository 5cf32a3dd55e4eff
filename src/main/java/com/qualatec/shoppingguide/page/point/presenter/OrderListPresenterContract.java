package com.qualatec.shoppingguide.page.point.presenter;

/** Loads an order list page: 70004 is the first load, 70001 a pull-to-refresh. */
public interface OrderListPresenterContract {
    void init();

    void loadData(int loadType);
}
