/*
 * Builds one equal-width text tab in the bar for each entry of TAB_TITLES and selects the first
 * tab on creation. selectTab keeps one page per index in pages. It hides the page shown before,
 * creates the new page from TAB_PAGES on its first selection, and otherwise shows it again,
 * switching the visible hint off and on around the change. A back key goes first to the shown
 * tab's check in TAB_BACK_KEYS, and a new intent goes to the shown page. The three arrays share
 * one order, so index i means the same tab in each.
 */
package com.qualatec.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.qualatec.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.qualatec.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.qualatec.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.qualatec.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.qualatec.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.Arrays;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

/**
 * The launcher: a container and a bottom bar of tabs. Each tab's page is made once, on its first
 * selection, and then shown or hidden.
 */
public class IndexActivity extends BaseActivity {

    /** Set when a push intent opened the app; a page reads it once and clears it. */
    public static boolean fromPush;

    /**
     * These set the bar order and serve as fragment tags; selectTab(String) matches these exact
     * strings, so any other title selects nothing.
     */
    private static final String[] TAB_TITLES = {"首页", "分类", "9块9", "咚咚抢", "收藏", "我的"};
    @SuppressWarnings("unchecked")
    private static final Supplier<BaseChildFragment>[] TAB_PAGES = new Supplier[]{
            () -> IndexHomeNewFragment.newInstance("首页"), IndexCategoryPro1Fg::new,
            () -> IndexNineNewFragment.newInstance("9块9"), () -> IndexDdqNewFragment.newInstance("ddq"),
            () -> IndexCollectFragment.newInstance("collect"), () -> IndexPersonalCenterFragment.newInstance("我的")};
    /** Each tab's back-key check (true = consumed), or null when the tab has none. */
    @SuppressWarnings("unchecked")
    private static final BiPredicate<Integer, KeyEvent>[] TAB_BACK_KEYS = new BiPredicate[]{
            (BiPredicate<Integer, KeyEvent>) IndexHomeNewFragment::onBackKey, null,
            (BiPredicate<Integer, KeyEvent>) IndexNineNewFragment::isBackKey,
            (BiPredicate<Integer, KeyEvent>) IndexDdqNewFragment::isNotBackKey, null,
            (BiPredicate<Integer, KeyEvent>) IndexPersonalCenterFragment::isNotBackKey};

    /**
     * Slots are filled lazily, one per tab; a null slot means that tab has never been selected.
     */
    private final BaseChildFragment[] pages = new BaseChildFragment[TAB_TITLES.length];
    private LinearLayout tabBar;
    /**
     * It is -1 before the first selection, so the first selectTab has nothing to hide. After
     * initView it is always a valid index, which onKeyDown and onNewIntent rely on.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabBar = findViewById(R.id.index_tab_bar);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.index_tab_text));
            // The index is stored as the tag so onClick can map the tapped view back to its tab.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Zero width with weight 1 splits the bar evenly, so each of the six tabs takes a
            // sixth.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        selectTab((Integer) v.getTag());
    }

    /** Selects the tab of that title; nothing happens when the bar has no such tab. */
    public void selectTab(String title) {
        int index = Arrays.asList(TAB_TITLES).indexOf(title);
        if (index >= 0) {
            selectTab(index);
        }
    }

    public void selectTab(int index) {
        // Reselecting the shown tab does nothing, so its page is neither hidden nor told again.
        if (index == current) {
            return;
        }
        if (current >= 0) {
            pages[current].setUserVisibleHint(false);
            getSupportFragmentManager().hide(pages[current]);
            tabBar.getChildAt(current).setSelected(false);
        }
        current = index;
        tabBar.getChildAt(index).setSelected(true);
        // On a first visit the page is made and added under its title as tag, and its hint is not
        // touched. On later visits it is shown and its hint set true, which makes a
        // BaseChildFragment run its show hooks again. For example, going 0 to 2 to 0 creates page
        // 2, then shows page 0 again with its hint back on.
        if (pages[index] == null) {
            pages[index] = TAB_PAGES[index].get();
            getSupportFragmentManager().add(R.id.index_container, pages[index], TAB_TITLES[index]);
        } else {
            getSupportFragmentManager().show(pages[index]);
            pages[index].setUserVisibleHint(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A check that returns true consumes the key; a null entry or a false result falls through
        // to the default handling.
        BiPredicate<Integer, KeyEvent> backKey = TAB_BACK_KEYS[current];
        if (backKey != null && backKey.test(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent calls return this intent instead of the launching one.
        setIntent(intent);
        // Any non-null INTENT_FROM_TYPE extra marks the open as coming from a push; this method
        // never clears the flag.
        if (intent.getStringExtra("INTENT_FROM_TYPE") != null) {
            fromPush = true;
        }
        pages[current].onNewIntent(intent);
    }
}
