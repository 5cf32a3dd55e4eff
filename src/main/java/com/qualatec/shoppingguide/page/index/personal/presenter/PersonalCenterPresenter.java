package com.qualatec.shoppingguide.page.index.personal.presenter;

/** Fills the personal centre: the user, the sign and points blocks, and the grids. */
public interface PersonalCenterPresenter {
    void init();

    void loadUserData();

    void loadPageData();

    void loadModuleData();
}
