package com.qualatec.shoppingguide.page.index.ddq.presenter;

/** The 咚咚抢 tab: today's rounds, one goods page per round. */
public interface IndexDdqPagerPresenter {
    void loadData();
}
