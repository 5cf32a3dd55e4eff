/*
 * Drives a home screen with a search bar, a sign-in banner, a tab strip over a paging ViewPager, a
 * drop-down category grid, floating buttons with an ad, and a network-error panel. initRootView
 * inflates the layout and keeps many of its views in static fields, and ButterKnife fills the
 * annotated instance fields. initPresenter creates the HotSearchHolder, and initView then uses it
 * to load hot search words, tabs, sign-in state and the float ad. Static methods such as
 * onBackKey, refreshHotSearch and the static getters let other code reach these views without an
 * instance, so the state set by the last instance is what every static caller sees; h() clears it
 * again. showCategoryPop opens and closes the category popup, and it keeps rdgSwitch and rdgPOpen
 * in step with what is shown.
 */
package com.qualatec.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.aapush.bean.IntentDataBean;
import com.qualatec.shoppingguide.cache.index.IndexCache;
import com.qualatec.shoppingguide.page.index.home1.presenter.HotSearchHolder;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.page.point.SignInActivity;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.ui.widget.HackyViewPager;
import com.qualatec.shoppingguide.ui.widget.MyGridView;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.common.LoginUtil;
import com.qualatec.shoppingguide.util.common.ScreenUtil;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;
import com.qualatec.shoppingguide.util.track.PageTracker;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener,
        IndexHomeNewView {

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    private CustomTabLayout tabLayout;

    /**
     * Static and public, so other classes can read or move the pager directly. It is set in
     * initRootView and reset to null in h().
     */
    public static HackyViewPager viewPager;

    // 默认背景
    private static View norBackground;
    private static View norBackground1;
    private static View norBackground2;
    // banner 背景
    private static View bannerBackground;

    // 精选固定栏
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;
    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;

    //固定栏切换btn
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    private static Animation rdgPopAnim;

    /**
     * Only ever assigned false in the shown code, including in h().
     */
    public static boolean destroyed = false;

    // 分类
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Mirrors the last show argument passed to showCategoryPop. It is also set to false by a close
     * request when the popup was not showing.
     */
    public static boolean rdgPOpen = false;

    /**
     * Static, so the static refreshHotSearch can reach it. It is null until initPresenter runs and
     * again after h().
     */
    private static HotSearchHolder hotSearchHolder;

    private OnVisibilityListener visibilityListener;//可见性回调

    /**
     * 1 means the popup is open. The toggle click in initView reads this to decide between opening
     * and closing, and only showCategoryPop changes it after initView.
     */
    private static int rdgSwitch;//0表示点击显示

    private static TextView tvNum;
    private static TextView tvTotalNum;

    private static LinearLayout linearNum;
    private static LinearLayout linearTop;
    private static RelativeLayout relFloat;
    private static View snapTop;
    private static View snapBottom;
    // 攻略
    private static LinearLayout strategyBase;
    // 分类开关
    private static LinearLayout rdgPickRemind;
    private static ImageView rdgPickPic;
    static LinearLayout floatAdBase;
    /**
     * 子页面滑动到第N页
     */
    private void scrollToPage(int position) {
        // The popup is closed first, so a page chosen from the category grid or the fixed bar is
        // never shown under an open popup.
        showCategoryPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 返回键是否消费
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        // Defaults to true, so any key other than back is reported as consumed without anything
        // being done. For back, the result is true only when the popup was showing and has now
        // been closed.
        boolean isConsumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // categoryPopBase is static and set in initRootView. Calling this after h() has nulled
            // it throws a NullPointerException.
            if (categoryPopBase.isShown()) {
                showCategoryPop(false);
            } else {
                isConsumed = false;
            }
        }
        return isConsumed;
    }

    // 设置分类grid
    private void setupCategoryGrid() {
        // The grid content is loaded again each time the popup is opened from the toggle, before
        // it is shown.
        hotSearchHolder.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager page index. For example, tapping
                // the third cell (position 2) scrolls to page 2, which assumes the grid and the
                // pager list the categories in the same order.
                scrollToPage(position);
                relFloat.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 搜索
     */
    private void openSearch() {
        showCategoryPop(false);
        hotSearchHolder.openSearch();
    }


    /**
     * 打开签到
     */
    private void openSignIn() {
        showCategoryPop(false);
        // Signed-in users go straight to SignInActivity; everyone else is sent to
        // UserLoginActivity instead.
        if (LoginUtil.isLoggedIn(getContext())) {
            Intent intent_sign_in = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent_sign_in);
        } else {
            Intent intent_login = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent_login);
        }
    }

    /**
     * These static getters hand out views found in initRootView. They return null before that
     * method has run and after h().
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTop() {
        return snapTop;
    }

    public static View getSnapBottom() {
        return snapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getFloatAdBase() {
        return floatAdBase;
    }

    public static RelativeLayout getFloatBtn() {
        return relFloat;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return linearNum;
    }

    public static TextView getNumCurrent() {
        return tvNum;
    }

    public static TextView getNumTotal() {
        return tvTotalNum;
    }

    public static LinearLayout getFloatBtnToTopBase() {
        return linearTop;
    }

    /**
     * 刷新搜索词
     */
    public static void refreshHotSearch() {
        // Throws a NullPointerException if called before initPresenter or after h(), because
        // hotSearchHolder is null then.
        hotSearchHolder.refreshHotSearch();
    }

    /**
     * The title is stored in the arguments under the key "tag". Nothing in this class reads it
     * back.
     */
    public static IndexHomeNewFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView must produce the root view before ButterKnife.bind can search it for
        // the annotated ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are found here, rather than by ButterKnife, because they are kept in static
        // fields that static methods and static getters use.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);

        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);

        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both extra rows and their backgrounds start hidden. This relies on norBackground1,
        // norBackground2 and fixation bars 3 and 4 having been found just above.
        setFirstRowAlpha(0f);
        setSecondRowAlpha(0f);

        snapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // Same id as the ButterKnife field index_home_strategy_base. getStrategyBaseLayout returns
        // this static copy.
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = rootView.findViewById(R.id.viewpager);
        rdgPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        rdgPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);
        tvNum = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvTotalNum = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relFloat = rootView.findViewById(R.id.relative_float_btn);
        floatAdBase = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void initView() {
        //tab的布局
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_index_home_indicator_tab,
                        frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base
                .findViewById(R.id.index_home_custom_tab);

        // 顶部字体大小
        tabLayout.setTextSizes(14.0F, 14.0F);
        // tabLayout总偏移量
        int scrollOffset = -ScreenUtil.dp2px(28.0);
        tabLayout.setScrollOffset(scrollOffset);

        // 初始化数据
        hotSearchHolder.refreshHotSearch();
        hotSearchHolder.loadTabs();
        hotSearchHolder.loadSignState();
        hotSearchHolder.loadFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        // 分类pop开关
        rdgPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);//关闭状态
        // The popup starts closed, matching the close icon set just above.
        rdgSwitch = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryPop(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryPop(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rdgSwitch == 0) {//当前处于关闭状态
                    setupCategoryGrid();
                    showCategoryPop(true);//打开
                } else if (rdgSwitch == 1) {//当前处于打开状态
                    showCategoryPop(false);//关闭
                    // Only this toggle path also clears the pager's focusability. Closing via the
                    // mask, the close view or the back key leaves it as it was.
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 draws the fixed-bar text in full white and hides the first extra row. Any
                // other page dims the text to the 70% colour and shows the row at full alpha.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(
                            getActivity().getResources().getColor(R.color.color_white));
                    setFirstRowAlpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(
                            getActivity().getResources().getColor(R.color.color_white_70));
                    setFirstRowAlpha(1f);
                }
            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab strip is scrolled back to its start as well, so the first tab is in view
                // when page 0 is selected.
                tabLayout.scrollTo(0, 0);
                scrollToPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        bindNetSettingClick();
    }

    //网络设置btn的点击事件
    public void bindNetSettingClick() {
        // Opening network settings is handled here. The reload button is left to other code
        // through getErrorReloadLayout.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkSettingLauncher.launch(getActivity());
            }
        });
    }

    // 背景1与固定栏3的透明度
    private static void setFirstRowAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    // 背景2与固定栏4的透明度
    private static void setSecondRowAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    // 打开关闭分类
    private static void showCategoryPop(boolean show) {
        rdgPOpen = show;
        if (show) {
            // The second extra row is shown with the popup and hidden again when it closes.
            // Opening also hides the floating button and the float ad, and closing brings only the
            // ad back.
            setSecondRowAlpha(1.0f);
            //分类btn状态
            rdgPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);//打开后的状态
            //popgrid布局显示
            categoryPopBase.setVisibility(View.VISIBLE);
            rdgPopAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(rdgPopAnim);
            rdgPickRemind.setVisibility(View.VISIBLE);
            rdgSwitch = 1;
            relFloat.setVisibility(View.GONE);
            floatAdBase.setVisibility(View.GONE);
        } else {
            rdgPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);//关闭状态
            //防止多次操作
            if (categoryPopBase.isShown()) {//当前为展示状态才关闭popgrid
                setSecondRowAlpha(0f);
                floatAdBase.setVisibility(View.VISIBLE);
                rdgPopAnim = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(rdgPopAnim);
                // The listener is attached after startAnimation, which still works because the
                // animation begins on the next draw.
                rdgPopAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        rdgPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rdgSwitch = 0;
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Exceptions from the holder are swallowed, so the visibility callback below still runs if
        // loading fails.
        PageTracker.track(getContext(), "");

        try {
            hotSearchHolder.onVisible();
        } catch (Exception e) {

        }
        // visibilityListener is never assigned in this class, so the callback runs only if it has
        // been set elsewhere.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // Logging only happens once isPrepared is set.
        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    @Override
    public void s_() {
        super.s_();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }


    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RelativeLayout getSignLayout() {
        return relative_index_home_sign_base;
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyButton() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getFloatAdLayout() {
        return floatAdBase;
    }

    @Override
    public void initPresenter() {
        hotSearchHolder = new HotSearchHolder(this);
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        // Nothing happens unless both the INTENT_FROM_TYPE string and the intentBean extra are
        // present. The intent itself must not be null, because getStringExtra is called on it
        // directly.
        String intentString = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log(
                "IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" +
                        intentString);
        if (intentString != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            // Type 6 closes the popup and opens the bean's URL. Type 13 jumps to page 0 without
            // animation and passes the intent on to that page's fragment. Every other type is
            // ignored.
            switch (type) {
                case 6:
                    String url = intentDataBean.getUrl();
                    showCategoryPop(false);
                    hotSearchHolder.openUrl(url);
                    break;
                case 13:
                    viewPager.setCurrentItem(0, false);
                    hotSearchHolder.getPageFragment(0).onNewIntent(intent);
                    break;
            }
        }
    }

    @Override
    public void h() {
        super.h();
        // ButterKnife instance fields are released first, then every static view and the holder
        // are nulled. Static callers such as onBackKey or refreshHotSearch must not run after
        // this.
        ButterKnife.unbind(this);
        // The current id in IndexCache is reset to "-1" when this view is torn down.
        IndexCache.setCurrentId("-1");
        destroyed = false;
        viewPager = null;
        hotSearchHolder = null;
        norBackground = norBackground1 = norBackground2 = bannerBackground = snapTop = snapBottom = categoryPopClose = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        categoryPopBase = strategyBase = rdgPickRemind = floatAdBase = linearNum = linearTop = null;
        categoryGrid = null;
        tvNum = tvTotalNum = null;
        relFloat = null;
        rdgPickPic = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar and the sign-in bar are registered with this listener, both in
        // initView.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base://搜索栏
                openSearch();
                break;
            case R.id.relative_index_home_sign_base://签到栏
                openSignIn();
                break;
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    /**
     * 可见性改变时的回调接口
     */
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

}
