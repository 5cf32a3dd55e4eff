/*
 * Loads the day's rush rounds for IndexDdqNewView. On success it builds a pager with one
 * IndexDdqNewListFragment per round and binds the indicator with two-line titles. It then jumps to
 * the running round. Any failure shows the error view, whose button repeats loadData; this
 * includes a nonzero status or a reply without data.
 */
package com.qualatec.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.qualatec.shoppingguide.model.RushBuyRoundBean;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.qualatec.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.qualatec.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/** Loads today's rounds into the indicator and the pager (one goods page per round) and selects the running one. */
public class IndexDdqPagerPresenterImpl implements IndexDdqPagerPresenter {

    private final IndexDdqNewView view;

    public IndexDdqPagerPresenterImpl(IndexDdqNewView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.route(view.getHostActivity(), "ddq/rounds", ResponseRushRounds.class).subscribe(response -> {
            // When the loading layout is null, the reply is dropped without touching any view.
            if (view.getLoadingLayout() == null) {
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            if (response.getStatus() == 0 && response.getData() != null) {
                showRounds(response.getData());
            } else {
                showError();
            }
        }, error -> {
            if (view.getLoadingLayout() == null) {
                return;
            }
            view.getLoadingLayout().setVisibility(View.GONE);
            showError();
        });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set each time the error view is shown, so the button always runs a fresh
        // loadData.
        view.getErrorReloadButton().setOnClickListener(v -> loadData());
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        // Defaults to the first round when none is running; if several are running, the last one
        // wins. Example: ready, running, ready gives 1.
        int running = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // Each title is round_show and status_show joined by a line break, giving two lines in
            // the indicator.
            titles.add(rounds.get(i).getRound_show() + "\n" + rounds.get(i).getStatus_show());
            if (rounds.get(i).getStatus() == RushBuyRoundBean.STATUS_RUNNING) {
                running = i;
            }
        }
        HackyViewPager pager = view.getViewPager();
        // Pages go through the child fragment manager, and the anonymous adapter reads the rounds
        // list passed in here.
        pager.setAdapter(new FragmentPagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The indicator is bound after the adapter is set, so it sees the full page count.
        view.getIndicatorView().setViewPager(pager, titles);
        // false switches to the running round without a scroll animation.
        pager.setCurrentItem(running, false);
    }
}
