/*
 * Declares the widget accessors that a personal-center presenter uses: the host activity, plus the
 * layouts, text views, image view and grids for the sign-in, points, order, tk tools, activity and
 * tool areas. IndexPersonalCenterFragment implements it by returning its bound fields, so callers
 * get null for any widget before binding or after unbinding.
 */
package com.qualatec.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.shoppingguide.ui.widget.MyGridView;

/**
 * Only getters are declared here, with no setters or callbacks, so a caller changes the screen by
 * acting directly on the widgets these methods return.
 */
public interface PersonalCenterView {
    /** 活动列表的base */
    LinearLayout getActivityBaseLayout();
    /** 活动的gridview */
    MyGridView getActivityGrid();
    /** 宿主activity */
    Activity getHostActivity();
    /** 积分模块的base */
    LinearLayout getPointInfoLayout();
    /** 积分模块的详细-text */
    TextView getPointNumText();
    /** 积分模块-估算 */
    TextView getEstimateMonthText();
    /** 网格布局：工具 */
    MyGridView getToolsGrid();
    /** 工具的base */
    LinearLayout getToolsBaseLayout();
    /** 用户头像logo的ImageView */
    ImageView getUserLogoView();
    /** 用户-登录注册 */
    TextView getLoginRegisterText();
    /** 签到模块的基础布局 */
    RelativeLayout getSignBaseLayout();
    /** 签到引导-提醒文字 */
    TextView getSignRemindText();
    /** 签到引导-点击签到 */
    LinearLayout getSignInLayout();
    /** 未开放签到提醒-layout */
    LinearLayout getNotSignRemindLayout();
    /** 未开放签到提醒-文字 */
    TextView getNotSignRemindText();
    /** 积分模块的-赚积分规则 */
    LinearLayout getPointRulesLayout();
    /** 积分模块的-提现集点 */
    LinearLayout getPointWithdrawLayout();
    /** 积分模块的-积分商城 */
    LinearLayout getPointStoreLayout();
    /** 积分模块的-今日收益text */
    TextView getEstimateTodayText();
    /** 我的订单状态区域的base */
    LinearLayout getGoodsStatusLayout();
    /** 我的订单的base */
    LinearLayout getMyOrderLayout();
    /** 我的收藏的base */
    LinearLayout getCollectLayout();
    /** 我的浏览足迹的base */
    LinearLayout getFootprintLayout();
    /** 淘客管理的基础布局 */
    LinearLayout getTkToolsBaseLayout();
    /** 淘客管理的网格布局 */
    MyGridView getTkToolsGrid();
}
