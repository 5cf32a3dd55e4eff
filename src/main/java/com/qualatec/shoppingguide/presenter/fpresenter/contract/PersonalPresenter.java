package com.qualatec.shoppingguide.presenter.fpresenter.contract;

/** What the older personal page asks of its presenter. */
public interface PersonalPresenter {

    void initData();

    /** 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale. */
    void openTradePage(int page);

    /** 20005 footprint, 20006 suggestion, 20007 service, 20008 about. */
    void openPersonalPage(int page);

    void clearCache();

    void share();

    void checkUpdate();
}
