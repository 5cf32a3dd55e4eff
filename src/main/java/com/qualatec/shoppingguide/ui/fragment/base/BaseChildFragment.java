/*
 * Turns the user-visible hint into paired show and hide calls, each running a fixed chain of empty
 * hooks that subclasses override. onCreateView builds the view through a chain of inflate hooks,
 * and b runs the init hooks and then sets viewReady. Until viewReady is set, hints are only stored
 * by the superclass; after that, b shows the page itself if the hint is already on. show and hide
 * write the boolean fields before their hooks, so every hook reads the current state.
 */
package com.qualatec.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab pages. Creates the presenter, lets the subclass inflate {@link #rootView}, binds it,
 * runs the init hooks once the view is bound, then shows the page when it is visible to the user.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so every instance shares it; it holds the activity passed to a by whichever instance
     * ran last.
     */
    protected static Activity activity;
    protected Activity mActivity;
    protected Activity hostActivity;
    protected View rootView;

    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isFragmentVisible;
    protected boolean visible;
    protected boolean isInvisible = true;
    protected boolean isFirstVisible = true;
    protected boolean isFirstLoad = true;
    protected boolean lazyLoaded;
    protected boolean viewCreated;
    protected boolean prepared;
    protected boolean inited;

    private boolean viewReady;

    @Override
    public void a(Context context) {
        // The context is cast to Activity, so this fragment must be given an Activity; all three
        // fields then point to it.
        activity = mActivity = hostActivity = (Activity) context;
        super.a(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        createPresenter();
        initRootView(inflater, container, savedInstanceState);
        createContentView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        initView(inflater, container, savedInstanceState);
        // One of the inflate hooks above must have set rootView, since it is both bound here and
        // returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        initView();
        initViews();
        initListeners();
        init();
        setupAppBarListener();
        viewReady = true;
        // A hint turned on before viewReady was skipped by setUserVisibleHint; this check shows
        // the page once the view is ready.
        if (getUserVisibleHint()) {
            show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint equal to the current visible state is dropped, so repeated true calls run show
        // only once.
        if (!viewReady || isVisibleToUser == visible) {
            return;
        }
        if (isVisibleToUser) {
            show();
        } else {
            hide();
        }
    }

    private void show() {
        // Flags are set before the hooks so each hook sees the page as visible.
        isVisible = isFragmentVisible = visible = true;
        isInvisible = false;
        onVisible();
        onPageShow();
        onPageShown();
        onFragmentVisible();
        lazyLoad();
        loadIfEmpty();
        loadDataIfReady();
        loadIfReady();
        markLazyLoaded();
        // These are cleared after the hooks, so every hook reads isFirstVisible and isFirstLoad as
        // true during the first show and false on later shows.
        isFirstVisible = isFirstLoad = false;
    }

    private void hide() {
        isVisible = isFragmentVisible = visible = false;
        isInvisible = true;
        onInvisible();
        onPageHide();
        onPageHidden();
        onFragmentHidden();
    }

    @Override
    public void s_() {
        super.s_();
        onPageResume();
        onResumeCompat();
    }

    @Override
    public void r_() {
        super.r_();
        onPauseCompat();
    }

    @Override
    public void h() {
        super.h();
        // Resets the gate and the visible flags, so a rebuilt view waits for b and is shown anew
        // instead of being treated as already visible.
        viewReady = visible = isVisible = isFragmentVisible = false;
    }

    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    /** A new intent handed on by the hosting activity. */
    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void init() {
    }

    protected void setupAppBarListener() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onPageShow() {
    }

    protected void onPageHide() {
    }

    protected void onPageShown() {
    }

    protected void onPageHidden() {
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentHidden() {
    }

    protected void lazyLoad() {
    }

    protected void loadIfEmpty() {
    }

    protected void loadDataIfReady() {
    }

    protected void loadIfReady() {
    }

    protected void markLazyLoaded() {
    }

    public void onPageResume() {
    }

    public void onResumeCompat() {
    }

    public void onPauseCompat() {
    }
}
