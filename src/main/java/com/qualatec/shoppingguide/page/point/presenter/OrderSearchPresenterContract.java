package com.qualatec.shoppingguide.page.point.presenter;

/** Looks up an order number on the order search screen. */
public interface OrderSearchPresenterContract {
    void init();
}
