/*
 * Personal-centre tab: a column of rows whose clicks are forwarded to a PersonalPresenter, plus
 * cache-size, version and logo views that the presenter reaches through the PersonalView
 * interface. initPresenter creates the presenter, initView attaches the click listener and marks
 * the fragment prepared, and lazyLoad asks the presenter for data once the fragment is both
 * prepared and visible to the user. Views come from ButterKnife, bound in a and nulled in f.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.qualatec.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.qualatec.shoppingguide.ui.fragment.view.PersonalView;
import com.qualatec.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * ================================================
 * 个人中心
 * ================================================
 */
public class IndexPersonalFragment extends BaseFragment implements PersonalView, View.OnClickListener {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Dereferenced in lazyLoad and onClick without a null check, so initPresenter must have run
     * first.
     */
    private PersonalPresenter presenter;

    /**
     * The tag is stored in the arguments bundle under the key "tag"; nothing in this class reads
     * it back.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString( "tag", tag );
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments( args );
        return fragment;
    }

    public static boolean isBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }


    @Override
    protected void lazyLoad() {
        // Both flags are inherited; a call before initView, or while the fragment is not visible
        // to the user, does nothing.
        if (isVisibleToUser && isPrepared) {
            presenter.initData();
        }
    }

    @Override
    protected void initView() {
        linearToMyorder.setOnClickListener( this );
        linearToMycar.setOnClickListener( this );
        linearToLogistics.setOnClickListener( this );
        linearToAfterSale.setOnClickListener( this );
        linearPersonalFoot.setOnClickListener( this );
        linearPersonalSuggestion.setOnClickListener( this );
        linearPersonalService.setOnClickListener( this );
        linearPersonalAboutUs.setOnClickListener( this );
        linearPersonalClearCache.setOnClickListener( this );
        linearPersonalShare.setOnClickListener( this );
        linearPersonalUpdate.setOnClickListener( this );

        // isPrepared is set only after the listeners are attached, and lazyLoad is called right
        // away so a fragment that is already visible starts loading here.
        isPrepared = true;
        lazyLoad();


    }

    @Override
    public void initPresenter() {
        // Passes this as the PersonalView, letting the presenter fill the views returned by the
        // getters below.
        presenter = new PersonalPresenterImpl( this );
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a( inflater, container, savedInstanceState );
        // Binding must follow super.a, whose returned view is searched for every @Bind id.
        ButterKnife.bind( this, view );
        return view;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate( R.layout.fragment_index_personal, container, false );
    }

    @Override
    public void f() {
        super.f();
        // After unbind every @Bind field is null, so the getters below return null until the next
        // bind.
        ButterKnife.unbind( this );
    }

    @Override
    public void onClick(View v) {
        // Only the eleven rows given this listener in initView reach the switch; four rows pass a
        // code from 30001 to 30004 to openTradePage, four pass a code from 20005 to 20008 to
        // openPersonalPage, and clear-cache, share and update call presenter methods that take no
        // code.
        switch (v.getId()) {
            case R.id.linear_to_myorder:// 我的订单
                presenter.openTradePage( 30002 );
                break;
            case R.id.linear_to_mycar:// 购物车
                presenter.openTradePage( 30001 );
                break;
            case R.id.linear_to_logistics:// 物流
                presenter.openTradePage( 30003 );
                break;
            case R.id.linear_to_after_sale:// 售后
                presenter.openTradePage( 30004 );
                break;
            case R.id.linear_personal_foot:// 我的足迹
                presenter.openPersonalPage( 20005 );
                break;
            case R.id.linear_personal_suggestion:// 意见反馈
                presenter.openPersonalPage( 20006 );
                break;
            case R.id.linear_personal_service:// 客服中心
                presenter.openPersonalPage( 20007 );
                break;
            case R.id.linear_personal_about_us:// 关于我们
                presenter.openPersonalPage( 20008 );
                break;
            case R.id.linear_personal_clear_cache:// 清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:// 推荐一下
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            // Ignores any view id that has no case.
            default:
                break;
        }

    }

    /**
     * Each getter returns the bound field as is, so callers get null before bind and after f.
     */
    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public Activity getAttachedActivity() {
        // getActivity returns null while the fragment is not attached, so this can be null too.
        return getActivity();
    }

    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionRemindView() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getVersionNotificationView() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }


}
