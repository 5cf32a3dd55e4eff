/*
 * Builds the order screen from the route order/tabs. A status-0 reply with data goes to showTabs,
 * which appends a local tab after the server's tabs and hands the list to a FragmentPagerAdapter
 * and the tab strip. A refused reply shows its msg, and a failed call shows the tabs_failed text,
 * in the message view. The tabs list is shared by the adapter's getItem and getCount, and
 * localPage records the local tab's page so that onRestart can refresh it when the user returns
 * from order search.
 */
package com.qualatec.shoppingguide.page.point;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.point.bean.OrderTabBean;
import com.qualatec.shoppingguide.page.point.bean.ResponseOrderTabs;
import com.qualatec.shoppingguide.ui.activity.base.BaseActivity;
import com.qualatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: a tab per order state of the server, then the tab of the orders kept on this device, each an
 * order list page; the search entry opens order search.
 */
public class MyOrderActivity extends BaseActivity {

    private CustomTabLayout tab_my_order;
    private TextView tv_my_order_msg;
    private ViewPager viewpager_my_order;

    /**
     * Filled only by showTabs; the adapter reads it by position, so its order is the tab order.
     */
    private final List<OrderTabBean> tabs = new ArrayList<>();
    /**
     * Set only when the pager creates the local tab's fragment, and null until then.
     */
    private MyOrderListLocalFragment localPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tab_my_order = findViewById(R.id.tab_my_order);
        tv_my_order_msg = findViewById(R.id.tv_my_order_msg);
        viewpager_my_order = findViewById(R.id.viewpager_my_order);
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.my_order_title);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.linear_my_order_search).setOnClickListener(v -> startActivity(new Intent(this, MyOrderSearchActivity.class)));
        ApiClient.route(this, "order/tabs", ResponseOrderTabs.class).subscribe(response -> {
            if (response.getStatus() == 0 && response.getData() != null) {
                showTabs(response.getData());
            } else {
                showMessage(response.getMsg());
            }
        }, error -> showMessage(getString(R.string.my_order_tabs_failed)));
    }

    private void showMessage(String msg) {
        tv_my_order_msg.setText(msg);
        tv_my_order_msg.setVisibility(View.VISIBLE);
    }

    private void showTabs(List<OrderTabBean> serverTabs) {
        // Server tabs come first and the local tab last: with three server tabs, the local one is
        // at position 3 and getCount returns 4.
        tabs.addAll(serverTabs);
        tabs.add(new OrderTabBean(getString(R.string.my_order_local_tab), true));
        List<String> titles = new ArrayList<>();
        for (OrderTabBean tab : tabs) {
            titles.add(tab.getTabName());
        }
        viewpager_my_order.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                OrderTabBean tab = tabs.get(position);
                if (tab.isLocal()) {
                    // The assignment keeps a handle to the local page; if the pager creates that
                    // fragment again, localPage points at the newest one.
                    return localPage = MyOrderListLocalFragment.newInstance(tab, position, "my_order");
                }
                return MyOrderListFragment.newInstance(tab, position, "my_order");
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        tab_my_order.setTitles(viewpager_my_order, titles);
    }

    /** Back from order search, the local tab lists what it kept. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The refresh runs only once the local page exists and has a recycler view, so returning
        // before the tabs have loaded does nothing.
        if (localPage != null && localPage.getRecyclerView() != null) {
            localPage.onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back area is registered with this listener, so every click here closes the
        // screen.
        finish();
    }
}
