package com.qualatec.shoppingguide.page.index.ddq.presenter;

/** The goods page of one rush round. */
public interface IndexDdqListPresenter {
    /** Shows the float button once the list is scrolled past its first rows. */
    void updatePosition(int position);

    void prepareData();

    /** 70004 the first load, 70001 a pull-to-refresh. */
    void loadData(int type);
}
