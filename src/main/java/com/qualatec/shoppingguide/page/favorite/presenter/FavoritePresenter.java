package com.qualatec.shoppingguide.page.favorite.presenter;

/** Loads the logged-in user's favourites into the page and manages their deletion. */
public interface FavoritePresenter {

    /** Wires the list and the page's controls; once, after the views are bound. */
    void setup();

    /** Loads the favourites: 70002 the first load, with the loading view; 70001 a refresh. */
    void loadData(int type);
}
