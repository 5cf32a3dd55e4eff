package com.qualatec.shoppingguide.page.index.nine.presenter;

/** The goods list of one tab (NineNewListFragment). */
public interface NineNewListPresenter {

    /** The page that the first load and refreshes ask for. */
    void setCurrentPage(int page);

    /** Sets up the list. */
    void initGoodsList();

    /** Loads by type: 70004 or 70002 first load, 70001 refresh, 70003 more. */
    void loadGoodsList(int type);
}
