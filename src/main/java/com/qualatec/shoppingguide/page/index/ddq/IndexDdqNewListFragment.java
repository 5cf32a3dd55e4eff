/*
 * Shows one rush-buy round as a pull-to-refresh list of goods inside the pager of
 * IndexDdqNewFragment. Each page is built by newInstance from a round bean and a page index, and
 * inflateLayout reads both back from the arguments. Views are bound in onCreateView and unbound in
 * h(). initRecycler sets up the list, marks the page prepared and tries the first load, which the
 * presenter runs once the page is both visible and prepared; later showings only report the first
 * visible row. The floating buttons and the app bar are fetched from the parent's static fields,
 * and the parent's last app bar offset decides whether a downward drag expands the bar or allows a
 * refresh.
 */
package com.qualatec.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.model.RushBuyRoundBean;
import com.qualatec.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.qualatec.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.qualatec.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.qualatec.shoppingguide.util.track.PageTracker;

public class IndexDdqNewListFragment extends
        BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {

    /**
     * Shared by all instances: r_() sets it to 1 and s_() sets it back to 0, so it reflects the
     * last such call on any page.
     */
    public static int pageVisibleState = 0;

    /**
     * 下拉刷新&上拉加载
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /*
    * RecyclerView
    * */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * Created in initRecycler; loadDataIfVisible reads it on later showings, so it must exist
     * before that branch runs.
     */
    private LinearLayoutManager layoutManager;

    /*EmptyBase*/
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /*
    LoadingBase
     */
    // LoadingBase control
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    // ErrorNetBase control
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /*DDQ属性*/
    private String roundShow;
    /**
     * Both values are filled from the arguments in inflateLayout; pageIndex is zero-based and is
     * tracked as pageIndex + 1.
     */
    private int pageIndex;

    /**
     * MotionEvent处理TAG
     */
    int lastTouchX = 0;
    /**
     * Raw screen coordinates from the previous touch event; each move computes its delta against
     * them and then replaces them.
     */
    int lastTouchY = 0;

    private IndexDdqListPresenter presenter;

    /*
    * Construction Part
    * */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int currentIndex = 0;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        // putSerializable boxes pageIndex as an Integer, which Bundle.getInt still reads back as
        // an int.
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inject Views
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position)
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
    }

    @Override
    protected void loadArgumentsAndTrack()
    {
        super.loadArgumentsAndTrack();
        // Tracking runs only while the page is visible to the user. The page number is sent
        // one-based, so index 0 is reported as "1".
        if (isUserVisible) {
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                // 页码
                pageIndex = getArguments().getInt("page_index");
            }
            // Track 页码标题
            PageTracker.trackPage(getContext(), "" + roundShow);
            PageTracker.trackPageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    protected void trackPageShown()
    {
        super.trackPageShown();
        if (isUserVisible && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void loadDataIfVisible()
    {
        if (isVisible && isPrepared) {
            // The position is reset to 1 on every visible pass. Then either the first load runs,
            // or, when an adapter already exists, the position is replaced by the first visible
            // row, for example 12 after scrolling down.
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // No load is started while the fragment has no attached activity.
                if (mActivity != null) {
                    presenter.prepareData();
                    // The initial load uses code 70004, while pull-to-refresh in onRefresh uses
                    // 70001.
                    presenter.loadData(70004);
                }
            }
            else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void createPresenter()
    {
        // The presenter receives this fragment as its IndexDdqNewListView.
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public void r_()
    {
        super.r_();
        pageVisibleState = 1;
    }

    @Override
    public void s_()
    {
        super.s_();
        pageVisibleState = 0;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean()
    {
        return roundBean;
    }

    @Override
    public String getPageTitle()
    {
        return null;
    }

    @Override
    public String getPageSubtitle()
    {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout()
    {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnContainer()
    {
        // The float button and app bar getters forward to the parent's static fields. They return
        // null until the parent inflates its views, and again after the parent's h() runs.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout()
    {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout()
    {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout()
    {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout()
    {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout()
    {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton()
    {
        return btnErrorReload;
    }

    @Override
    public void b(Bundle savedInstanceState)
    {
        super.b(savedInstanceState);
    }

    @Override
    public Activity getHostActivity()
    {
        return mActivity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The arguments must have been set by newInstance. roundBean is replaced with the passed
        // round, and its display text is cached for tracking.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // 初始化RoundBean
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        // 页码
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initRecycler()
    {
        // A fixed size lets RecyclerView skip measuring itself again when its items change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // The layout manager is attached before isPrepared is set, because loadDataIfVisible may
        // read it straight away. The refresh listener is registered only after this first attempt.
        isPrepared = true;
        loadDataIfVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 下滑时若AppBarLayout未完全展开则先展开它并禁用下拉刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A down event only records the starting point of the gesture.
                        lastTouchX = (int) event.getRawX();
                        lastTouchY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int currentTouchX = (int) event.getRawX();
                        int currentTouchY = (int) event.getRawY();
                        // offsetY is positive when the finger moves down: moving from y 400 to y
                        // 430 gives 30.
                        int offsetX = currentTouchX - lastTouchX;
                        int offsetY = currentTouchY - lastTouchY;
                        lastTouchX = currentTouchX;
                        lastTouchY = currentTouchY;
                        if (offsetY > 0) {
                            // A negative parent offset, such as -120, means the bar is partly
                            // collapsed. The drag then expands it with animation and blocks
                            // refresh for this move; at offset 0, refresh is enabled again.
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            }
                            else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false lets SwipeToLoadLayout still handle the event itself, so this
                // listener only observes the gesture and adjusts the refresh flag.
                return false;
            }
        });
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads the list with code 70001.
        presenter.loadData(70001);
    }

    @Override
    public void h()
    {
        super.h();
        // After the base version runs, this unbinds the views that onCreateView bound.
        ButterKnife.unbind(this);
    }

}
