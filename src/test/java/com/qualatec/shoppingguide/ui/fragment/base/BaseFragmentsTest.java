package com.qualatec.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.h;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The base fragments call each hook once, in order, and show a page only after its views are bound. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentsTest {

    static final List<String> calls = new ArrayList<>();

    private ActivityController<FragmentActivity> controller;
    private int containerId;

    private h host() {
        calls.clear();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(controller.get());
        container.setId(containerId = View.generateViewId());
        controller.get().setContentView(container);
        return controller.get().n_();
    }

    private void expect(String... expected) {
        assertEquals(Arrays.asList(expected), calls);
        calls.clear();
    }

    @Test
    public void childFragmentHooksRunOnceInOrder() {
        h manager = host();
        ChildPage page = new ChildPage();
        manager.add(containerId, page, "page");
        expect("initPresenter", "createPresenter", "initRootView", "createContentView", "inflateViews", "inflateView",
                "initView(inflater)", "initView", "initViews", "initListeners", "init", "setupAppBarListener",
                "onVisible", "onPageShow", "onPageShown", "onFragmentVisible",
                "lazyLoad", "loadIfEmpty", "loadDataIfReady", "loadIfReady", "markLazyLoaded",
                "onStart", "onResume", "onPageResume", "onResumeCompat");
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(false);
        expect("onInvisible", "onPageHide", "onPageHidden", "onFragmentHidden");
        controller.pause();
        expect("onPause", "onPauseCompat");
    }

    @Test
    public void pageHiddenAtAddLoadsOnlyWhenShown() {
        h manager = host();
        ListPage page = new ListPage();
        page.setUserVisibleHint(false);
        manager.add(containerId, page, "page");
        expect("initPresenter", "createPresenter", "inflateRootView", "inflateView", "inflateLayout", "findViews",
                "initView", "initViews", "initRecycler", "onInitialized", "onStart", "onResume", "q");
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(true);
        expect("onVisible", "loadArguments", "loadArgumentsAndTrack", "trackPageShown", "onLazyInit",
                "lazyLoad", "lazyLoadData", "loadDataIfVisible");
        page.setUserVisibleHint(false);
        controller.pause().stop();
        expect("onInvisible:wasVisible", "onPause", "r", "onStop");
    }

    public static class ChildPage extends BaseChildFragment {
        @Override public void initPresenter() { calls.add("initPresenter"); }
        @Override public void createPresenter() { calls.add("createPresenter"); }
        @Override protected void initRootView(LayoutInflater i, ViewGroup c, Bundle s) {
            calls.add("initRootView");
            rootView = new FrameLayout(l());
        }
        @Override protected void createContentView(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("createContentView"); }
        @Override protected void inflateViews(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("inflateViews"); }
        @Override protected void inflateView(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("inflateView"); }
        @Override protected void initView(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("initView(inflater)"); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void initViews() { calls.add("initViews"); }
        @Override protected void initListeners() { calls.add("initListeners"); }
        @Override protected void init() { calls.add("init"); }
        @Override protected void setupAppBarListener() { calls.add("setupAppBarListener"); }
        @Override protected void onVisible() { calls.add("onVisible"); }
        @Override protected void onInvisible() { calls.add("onInvisible"); }
        @Override protected void onPageShow() { calls.add("onPageShow"); }
        @Override protected void onPageHide() { calls.add("onPageHide"); }
        @Override protected void onPageShown() { calls.add("onPageShown"); }
        @Override protected void onPageHidden() { calls.add("onPageHidden"); }
        @Override protected void onFragmentVisible() { calls.add("onFragmentVisible"); }
        @Override protected void onFragmentHidden() { calls.add("onFragmentHidden"); }
        @Override protected void lazyLoad() { calls.add("lazyLoad"); }
        @Override protected void loadIfEmpty() { calls.add("loadIfEmpty"); }
        @Override protected void loadDataIfReady() { calls.add("loadDataIfReady"); }
        @Override protected void loadIfReady() { calls.add("loadIfReady"); }
        @Override protected void markLazyLoaded() { calls.add("markLazyLoaded"); }
        @Override protected void onStart() { calls.add("onStart"); }
        @Override public void onResume() { calls.add("onResume"); }
        @Override public void onPause() { calls.add("onPause"); }
        @Override public void onPageResume() { calls.add("onPageResume"); }
        @Override public void onResumeCompat() { calls.add("onResumeCompat"); }
        @Override public void onPauseCompat() { calls.add("onPauseCompat"); }
    }

    public static class ListPage extends BaseFragment {
        @Override public void initPresenter() { calls.add("initPresenter"); }
        @Override public void createPresenter() { calls.add("createPresenter"); }
        @Override protected void inflateRootView(LayoutInflater i, ViewGroup c, Bundle s) {
            calls.add("inflateRootView");
            rootView = new FrameLayout(l());
        }
        @Override protected void inflateView(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("inflateView"); }
        @Override protected void inflateLayout(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("inflateLayout"); }
        @Override protected void findViews(LayoutInflater i, ViewGroup c, Bundle s) { calls.add("findViews"); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void initViews() { calls.add("initViews"); }
        @Override protected void initRecycler() { calls.add("initRecycler"); }
        @Override protected void onInitialized() { calls.add("onInitialized"); }
        @Override protected void onVisible() { calls.add("onVisible"); }
        @Override protected void onInvisible() { calls.add(wasVisible ? "onInvisible:wasVisible" : "onInvisible"); }
        @Override protected void loadArguments() { calls.add("loadArguments"); }
        @Override protected void loadArgumentsAndTrack() { calls.add("loadArgumentsAndTrack"); }
        @Override protected void trackPageShown() { calls.add("trackPageShown"); }
        @Override protected void onLazyInit() { calls.add("onLazyInit"); }
        @Override protected void lazyLoad() { calls.add("lazyLoad"); }
        @Override protected void lazyLoadData() { calls.add("lazyLoadData"); }
        @Override protected void loadDataIfVisible() { calls.add("loadDataIfVisible"); }
        @Override protected void onStart() { calls.add("onStart"); }
        @Override protected void onStop() { calls.add("onStop"); }
        @Override protected void onResume() { calls.add("onResume"); }
        @Override protected void onPause() { calls.add("onPause"); }
        @Override public void q() { calls.add("q"); }
        @Override public void r() { calls.add("r"); }
    }
}
