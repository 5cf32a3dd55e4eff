/*
 * Shows the user's favourites list and leaves loading, list contents and checkbox state to a
 * FavoritePresenter, which works on the bound views it gets through the IFavoriteView getters.
 * inflateView inflates the layout, a(...) binds the views into the fields, and initPresenter
 * creates the presenter. init then registers the refresh listener, calls presenter.setup and
 * starts the first load. When the fragment becomes visible, when it is pulled to refresh, or when
 * s_ runs while visible, it reloads with code 70001. init, onRefresh, onVisible and s_ all use
 * presenter and bound views without null checks, so initPresenter and binding must run before any
 * of them.
 */
package com.qualatec.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.favorite.IFavoriteView;
import com.qualatec.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.qualatec.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualatec.shoppingguide.util.common.LoginUtil;
import com.qualatec.shoppingguide.util.log.LogUtil;
import com.qualatec.shoppingguide.util.track.PageTracker;

import rx.subscriptions.CompositeSubscription;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        IFavoriteView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Assigned only in initPresenter and never cleared, so it outlives h() unbinding the views.
     */
    private FavoritePresenter presenter;

    /**
     * Starts as "Title", but init replaces it with an empty string before writing it to the title
     * view, so the view shows empty text.
     */
    private String title = "Title";

    /**
     * False until the first checkLogin call, then true for the rest of this instance's life. The
     * login check therefore runs at most once per fragment instance.
     */
    private boolean loginChecked = false;

    // Opens the login screen once if the user is not logged in yet
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtil.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                // Set in both branches, so a user who leaves the login screen without logging in
                // is not sent there again by this instance.
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Stores the tag in the arguments bundle under the key "tag". Arguments survive fragment
     * re-creation, unlike constructor parameters.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each getter returns a bound view for the presenter. Each returns null before a(...) binds
     * the views and after h() unbinds them.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }


    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    /**
     * Binding must use the view that super.a returns, because the ViewBinder looks up every id
     * inside that view. Binding throws if a required id is missing.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Acts only when both prepared and inited are set. init sets inited before calling this
     * method, so only the prepared flag decides the outcome there.
     */
    @Override
    protected void loadIfReady() {
        if (prepared && inited) {
            try {
                prepared = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Runs the base visibility handling first. When visible, it reloads, then runs the one-time
     * login check, then records a page view with an empty page name. Because the load request goes
     * out first, it is sent even when the login screen opens.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (visible) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageTracker.track(getContext(), "");
        }
    }

    /**
     * Only logs, and only when the visible flag is still set.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Order matters here. inited is set first so the loadIfReady call at the end passes its inited
     * check. The listener is registered before any load, and presenter.setup runs before the first
     * load with LOAD_FIRST.
     */
    @Override
    protected void init() {
        inited = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        presenter.setup();
        presenter.loadData(FavoritePresenterImpl.LOAD_FIRST);
        loadIfReady();
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each inflation creates a new CompositeSubscription and replaces the one in helper.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new CompositeSubscription();
    }

    protected CompositeSubscription helper;

    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    /**
     * Called by the swipe layout because init registered this fragment as its refresh listener. It
     * reloads with the same code that onVisible uses.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    /**
     * After the base call, unbinding nulls every view field through the ViewBinder, so later
     * getter calls return null.
     */
    @Override
    public void h() {
        super.h();
        ButterKnife.unbind(this);
    }

    /**
     * Returns getActivity(), which is null while the fragment is not attached.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Calls the base method and then logs; it does nothing more.
     */
    @Override
    public void r_() {
        super.r_();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /**
     * After the base call, it reloads only when visible. Unlike onVisible, it skips the login
     * check and page tracking. It logs in every case.
     */
    @Override
    public void s_() {
        super.s_();
        if (visible) {
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }
}
