/*
 * Shows the today index page: a tab strip and view pager of categories, a pop-up grid for picking
 * a category, a title-bar search entry, and floating page-number and back-to-top controls.
 * findViews inflates the layout and keeps several of its views in static fields, and onCreateView
 * binds the annotated fields. These fields must be bound before initViews runs, because initViews
 * wires the click listeners and has the static TodayNewsPresenter load categories and tabs and set
 * up the pager. The presenter reaches the views through the IndexFragmentView getters. The static
 * methods reloadData, refreshAll, selectPushedPage and handleBackKey let other code drive the page
 * through the same static state. popState and the visibility of todayPopLayout together track
 * whether the grid pop-up is open.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.cache.prefs.TodayCidStore;
import com.qualatec.shoppingguide.model.db.Today_Classify;
import com.qualatec.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;
import com.qualatec.shoppingguide.ui.fragment.view.IndexFragmentView;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.DragFloatView;
import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.XWebView;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.qualatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexTodayNewsFragment extends BaseFragment implements IndexFragmentView, View.OnClickListener {

    /**
     * Public and static so other classes can move the page. It is reassigned each time findViews
     * inflates a new layout, and selectPage, selectPushedPage and getViewPager all read it.
     */
    public static HackyViewPager viewPager;

    private static View popCloseView;
    private static LinearLayout todayPopLayout;
    private static GridView deployGrid;
    private static TextView chooseTypeText;

    private static TextView currentPageText;
    private static TextView totalPageText;

    private static ImageView deployImage;
    private static LinearLayout titleTodayNewLayout;

    private static LinearLayout pageNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatButtonLayout;
    private static View cutLine;

    /**
     * togglePopup calls reset on rotateAnimation before reloading it. This relies on the deploy
     * click listener in initViews having loaded it before the pop-up first opens.
     */
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    private static Animation popDismissAnimation;
    private static int popState;//0 关闭， 1 展开

    /**
     * Static so the static entry points reloadData and refreshAll can reach it. initPresenter must
     * have run first, or those calls find it null.
     */
    private static TodayNewsPresenter presenter;
    private CustomTabLayout tabLayout;
    /**
     * True only while selectPushedPage has found both a built pop-up layout and
     * IndexActivity.fromPush set. onDestroyView clears it.
     */
    public static boolean pendingPush = false;
    /**
     * Told true in onStart and false in onPause, in each case only when a listener is set.
     */
    private OnTabVisibilityListener visibilityListener;

    /**
     * These static getters return the views stored by the latest findViews call, so they return
     * null before the first layout is inflated.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getPageNumLayout() {
        return pageNumLayout;
    }

    public static TextView getCurrentPageText() {
        return currentPageText;
    }

    public static TextView getTotalPageText() {
        return totalPageText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * The annotated fields below are assigned by ButterKnife.bind in onCreateView and set back to
     * null by ButterKnife.unbind in onDestroyView. They are usable only between those two calls.
     */
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;

    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    /**
     * Reloads only the tabs, whereas refreshAll also reloads the categories and the grid.
     */
    public static void reloadData () {
        presenter.loadTabs();
    }

    /**
     * Categories are loaded first, then tabs, then the grid, the same categories-before-tabs order
     * that initViews uses.
     */
    public static void refreshAll () {
        presenter.loadClassify();

        presenter.loadTabs();

        presenter.loadGrid();
    }

    /**
     * 从Push进入时跳转到存储的cid对应的分类页
     */
    public static void selectPushedPage() {
        // The pop-up layout check makes this a no-op before findViews has run. Otherwise the jump
        // happens only when IndexActivity.fromPush is set.
        pendingPush = (todayPopLayout != null && IndexActivity.fromPush);

        if(pendingPush){
            togglePopup(false);
            List<Today_Classify> todayClassifyList = new ArrayList<>();
            todayClassifyList = TodayNewsPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->"+todayClassifyList.size());
            // Page 0 is the fallback when no category matches. A match at list index i selects
            // page i + 1, so a cid found at index 2 opens page 3.
            int currentPage = 0;
            // 查找与存储中cid一致的分类
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String todayCid = TodayCidStore.getCid(activity.getApplicationContext());
                // The loop does not stop at a match, so if two categories share the stored cid the
                // later one wins.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (todayClassifyList.get(i).getCid().equals(todayCid)) {
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.log("push-currentPage-->"+currentPage);
            // Cleared before switching pages so a later call does not repeat the jump for the same
            // push.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage,true);
        }
    }

    /**
     * 选择进入到指定页面
     * @param page 指定的页面
     */
    private void selectPage (int page) {
        // The grid position is used as the page index as it stands, with no offset, after the
        // pop-up starts closing.
        togglePopup(false);
        viewPager.setCurrentItem(page,true);
    }

    /**
     * handle Key back
     * @param keyCode keyCode
     * @param event event
     * @return whether the key was handled
     */
    public static boolean handleBackKey (int keyCode, KeyEvent event) {
        // handled starts true and only the back-key branch can clear it, so any other key code
        // also reports true.
        boolean handled = true;
        // Back only closes the pop-up while it is shown. todayPopLayout is read without a null
        // check, so findViews must have run before this is called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果九宫格是关闭的,不处理返回键
            if (todayPopLayout.isShown()) {
                togglePopup(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * 初始化九宫格的Click事件
     */
    private void initGridClick () {
        // initGridClick runs every time the pop-up opens, so the presenter's grid setup repeats
        // and the item listener is replaced on each open.
        presenter.initGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPage(i);
                // Choosing a category also hides the floating page-number and back-to-top buttons.
                floatButtonLayout.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick () {
        com.xckj.stat.sdk.b.g.a(activity, "linear_click_index_to_search", "index_to_search");
        // The pop-up is closed before the presenter moves on to search.
        togglePopup(false);
        presenter.toSearch();
    }

    /**
     * create a Instance
     * @param description value stored under the "tag" argument
     * @return Instance
     */
    public static IndexTodayNewsFragment newInstance(String description) {
        Bundle bundle = new Bundle();
        bundle.putString("tag",description);
        IndexTodayNewsFragment indexTodayFragment = new IndexTodayNewsFragment();
        indexTodayFragment.setArguments(bundle);
        return indexTodayFragment;
    }

    /**
     * Opening runs the 0-to-180 rotation, shows the pop-up and its title, and sets popState to 1.
     * Closing does nothing unless the pop-up is shown, and in that case runs the 180-to-360
     * rotation and the grid's dismiss animation.
     */
    private static void togglePopup (boolean isOpen) {
        if (isOpen) {
            // Deploy
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);
            // PopUp
            todayPopLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);
            // Show ChooseType Title
            chooseTypeText.setVisibility(View.VISIBLE);
            // Into Pop
            popState = 1;
        } else {
            if (todayPopLayout.isShown()) {
                // NavDeploy
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);
                // DragPopUp
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnimation);
                popDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The pop-up layout stays visible until the grid's dismiss animation ends, when
                // this listener hides it. popState drops to 0 as soon as the close starts.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // ChooseType GONE
                        chooseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clickable
                        popCloseView.setClickable(true);
                        // GONE
                        todayPopLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-START->tab_today");
        if (visibilityListener!=null){
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onStop() {

    }
    /**
     * The end log line is written only when isVisibleToUser is set, while the listener is told
     * false either way.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (visibilityListener!=null){
            visibilityListener.onVisibilityChanged(false);
        }
        if(isVisibleToUser) LogUtil.log("STAT_LOG_TAG-END->tab_today");

    }

    @Override
    protected void initViews() {

        // 获取Tab布局,设置自定义TabLayout
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // The custom tab layout is inflated with attachToRoot false and added to tab by hand, so
        // it is found here inside tab.
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // These presenter calls run after tabLayout is assigned, so getTabLayout already returns
        // it when they run.
        presenter.loadClassify();
        presenter.loadTabs();
        presenter.initPager();
        presenter.initDataStrategy();

        linearTitleTodayRec.setOnClickListener(this);

        // popState is static and can keep a value from an earlier view, so it is reset to closed
        // for each new layout.
        popState = 0;

        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePopup(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rotation is loaded here on every click, before either branch, so
                // rotateAnimation is set by the time togglePopup resets it.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnimation);
                // popState, not the layout's visibility, picks the branch. A click during the
                // close animation, when popState is already 0, therefore opens the pop-up again.
                if (popState == 0) { // PopUp -> true
                    initGridClick();
                    togglePopup(true);
                } else if (popState == 1) { // PopUp -> false
                    togglePopup(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // A transparent background lets the views behind the web view show through wherever its
        // page draws nothing.
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initPresenter() {
        // Each call replaces the static presenter with one bound to this instance, so static
        // callers use the presenter made by the most recent call.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding follows super.onCreateView because the annotated fields are looked up in the
        // view it returns.
        ButterKnife.bind(this, view);
        LogUtil.logWithTag("Frag_status------->","onCreateView");
        return view;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        LogUtil.logWithTag("Frag_status------->","onDestroyView");
        // The stored cid is overwritten with "-1" and pendingPush is cleared when the view goes,
        // so the next view starts without the old cid or a pending push flag.
        TodayCidStore.saveCid(activity.getApplicationContext(),"-1");
        pendingPush = false;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated layout in rootView and stores the pop-up, pager and floating-button
        // views in static fields, where the static methods and getters read them.
        rootView = inflater.inflate(R.layout.fragment_index_today,container,false);
        viewPager = rootView.findViewById(R.id.viewpager);
        todayPopLayout = rootView.findViewById(R.id.layout_today_pop);
        deployImage = rootView.findViewById(R.id.img_today_deploy);
        deployGrid = rootView.findViewById(R.id.grid_today_deploy_pop);
        chooseTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentPageText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalPageText = rootView.findViewById(R.id.tv_float_btn_num_total);
        pageNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public GridView getDeployGridView() {
        return deployGrid;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public DragFloatView getFloatAdView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public void onClick(View view) {
        // Only the search entry is handled here. linearTitleTodayRec is the one view that
        // initViews registers with this listener.
        switch (view.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logWithTag("Frag_status------->","onResume");
    }

    /**
     * Receives true when the fragment starts and false when it pauses.
     */
    public interface OnTabVisibilityListener{
        void onVisibilityChanged(boolean isVisible);
    }
}
