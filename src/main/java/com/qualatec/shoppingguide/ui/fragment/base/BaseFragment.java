/*
 * Mirrors the child base but does no view binding. The child fragment manager is fetched first,
 * the inflate hooks build rootView, the init hooks run in b, and viewReady gates the visible hint.
 * show sets the visible flags, runs the load hooks in order, then marks isLoaded and wasVisible;
 * hide clears the flags around onInvisible. Its onNewIntent does nothing unless a subclass
 * overrides it.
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

/**
 * Base of the list pages. Creates the presenter, lets the subclass inflate {@link #rootView} (the subclass
 * binds it), runs the init hooks once the view is bound, then shows the page when it is visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shared static: every instance writes the activity it receives, so it holds the last one.
     */
    protected static Activity activity;
    protected Activity mActivity;
    protected View rootView;
    /** The child fragment manager, for pagers of child pages. */
    protected FragmentManager childFragmentManager;

    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isFragmentVisible;
    protected boolean isVisibleToUser;
    protected boolean isUserVisible;
    protected boolean isActive;
    protected boolean wasVisible;
    protected boolean isLoaded;

    private boolean viewReady;

    @Override
    public void a(Context context) {
        activity = mActivity = (Activity) context;
        super.a(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched before any hook so the inflate hooks can already use it for pagers of child
        // pages.
        childFragmentManager = getChildFragmentManager();
        initPresenter();
        createPresenter();
        inflateRootView(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        findViews(inflater, container, savedInstanceState);
        // A subclass must set rootView in an inflate hook; otherwise this returns null.
        return rootView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        initView();
        initViews();
        initRecycler();
        onInitialized();
        viewReady = true;
        // Catches a hint turned on before viewReady, which setUserVisibleHint skipped.
        if (getUserVisibleHint()) {
            show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // Compared with isVisible, so a repeated hint does not run show or hide twice.
        if (!viewReady || visibleToUser == isVisible) {
            return;
        }
        if (visibleToUser) {
            show();
        } else {
            hide();
        }
    }

    private void show() {
        isVisible = isFragmentVisible = isVisibleToUser = isUserVisible = isActive = true;
        onVisible();
        loadArguments();
        loadArgumentsAndTrack();
        trackPageShown();
        onLazyInit();
        lazyLoad();
        lazyLoadData();
        loadDataIfVisible();
        // Set after the hooks, so lazyLoad and the other hooks read isLoaded as false on the first
        // show.
        isLoaded = wasVisible = true;
    }

    private void hide() {
        isVisible = isFragmentVisible = isVisibleToUser = isUserVisible = isActive = false;
        onInvisible();
        // wasVisible drops to false only after onInvisible, so that hook can still tell the page
        // had been shown.
        wasVisible = false;
    }

    @Override
    public void h() {
        super.h();
        // Only viewReady and isVisible are reset. isLoaded stays true, so hooks can tell a rebuilt
        // view from a first one.
        viewReady = isVisible = false;
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    /** A new intent handed on by the hosting activity. */
    public void onNewIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initRecycler() {
    }

    protected void onInitialized() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void loadArguments() {
    }

    protected void loadArgumentsAndTrack() {
    }

    protected void trackPageShown() {
    }

    protected void onLazyInit() {
    }

    protected void lazyLoad() {
    }

    protected void lazyLoadData() {
    }

    protected void loadDataIfVisible() {
    }
}
