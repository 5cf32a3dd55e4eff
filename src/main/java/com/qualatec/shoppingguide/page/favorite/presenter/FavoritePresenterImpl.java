/*
 * Drives the favourites page: setup binds the adapter and click handlers once, then loadData and
 * delete both go through request. Each reply reaches onAnswer or onError and, on success, show.
 * The adapter's rows and checks, the manage flag and a request counter are shared by these steps,
 * and the counter lets only the newest reply through. setup must run before loadData, since show,
 * setManage and showFloatBtn use the adapter and layout manager it creates.
 */
package com.qualatec.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.favorite.IFavoriteView;
import com.qualatec.shoppingguide.page.favorite.ResponseFavorite;
import com.qualatec.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.util.common.LoginUtil;
import com.qualatec.shoppingguide.util.intent.NetworkSettingLauncher;
import com.qualatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's favourites from the routes user/favorite and user/favorite-del, with the count of all and
 * of the invalid ones. Managing shows check boxes: "all" checks every row, "invalid" the invalid ones, delete
 * removes the checked ones.
 */
public class FavoritePresenterImpl implements FavoritePresenter {

    /** The first load: shows the loading view. */
    public static final int LOAD_FIRST = 70002;

    private final IFavoriteView view;
    /**
     * Created in setup, as is layoutManager; both are null before it.
     */
    private FavoriteGoodsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean manage;
    /**
     * Counts the requests sent; each reply compares its own number with it to tell whether a newer
     * request has gone out since.
     */
    private int requests;

    public FavoritePresenterImpl(IFavoriteView view) {
        this.view = view;
    }

    @Override
    public void setup() {
        final Activity activity = view.getHostActivity();
        // A click on a row calls showChecks, so the "all" and "invalid" boxes follow single-row
        // changes.
        adapter = new FavoriteGoodsAdapter(activity.getApplicationContext(), this::showChecks);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view.getRecyclerGoodsList().setLayoutManager(layoutManager);
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(v -> setManage(!manage));
        // Toggles from the box's current state: a checked box means uncheck them all. check does
        // nothing outside manage mode.
        view.getLinearAllBase().setOnClickListener(v -> check(false, !view.getCheckboxCollectAll().isChecked()));
        view.getLinearInvalidBase().setOnClickListener(v -> check(true, !view.getCheckboxCollectInvalid().isChecked()));
        view.getLinearCollectDelete().setOnClickListener(v -> delete());
        view.getBtnErrorReload().setOnClickListener(v -> loadData(LOAD_FIRST));
        View root = view.getView();
        root.findViewById(R.id.btn_to_login).setOnClickListener(
                v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
        root.findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(v -> NetworkSettingLauncher.launch(activity));
        root.findViewById(R.id.linear_float_btn_to_top).setOnClickListener(v -> {
            view.getRecyclerGoodsList().scrollTo(0, 0);
            showFloatBtn();
        });
    }

    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        boolean loggedIn = LoginUtil.isLoggedIn(activity);
        view.getLinearNotLogin().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // When logged out it leaves manage mode and shows an empty list, so the counts read 0 and
        // the float button hides, and it sends no request.
        if (!loggedIn) {
            setManage(false);
            show(new ArrayList<ResponseFavorite.Goods>());
            return;
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Only LOAD_FIRST shows the loading view; a refresh keeps the current rows on screen until
        // the reply.
        if (type == LOAD_FIRST) {
            view.getTvLoadingMessage().setText(R.string.favorite_loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        request("user/favorite");
    }

    /** Asks the route; only the answer to the latest request is shown, so a late one cannot undo a later change. */
    private void request(String route, String... params) {
        // Example: a refresh sends request 3, then a delete sends 4; when 3's reply arrives
        // requests is 4, so it is dropped.
        int request = ++requests;
        ApiClient.route(view.getHostActivity(), route, ResponseFavorite.class, params).subscribe(response -> {
            if (request == requests) {
                onAnswer(response);
            }
        }, error -> {
            if (request == requests) {
                onError(error);
            }
        });
    }

    private void delete() {
        List<String> ids = adapter.getCheckedIds();
        if (ids.isEmpty()) {
            Toast.makeText(view.getHostActivity(), R.string.favorite_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // Ids are joined with commas, so 12 and 15 give "12,15". The reply is handled like a load:
        // its list replaces the rows, and rows still listed keep their checks.
        request("user/favorite-del", "ids", TextUtils.join(",", ids));
    }

    private void onAnswer(ResponseFavorite response) {
        // A null root means the page has no view any more, so nothing is updated.
        if (view.getView() == null) {
            return;
        }
        // A nonzero status or missing data counts as an error carrying the server's msg, and the
        // rows stay as they were.
        if (response.getStatus() != 0 || response.getData() == null) {
            onError(new IllegalStateException(response.getMsg()));
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        show(response.getData());
    }

    private void onError(Throwable error) {
        LogUtil.e("FavoritePresenterImpl-error-->" + error);
        if (view.getView() == null) {
            return;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
    }

    private void show(List<ResponseFavorite.Goods> list) {
        adapter.setData(list);
        view.getTvCollectAllNum().setText(String.valueOf(list.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(adapter.count(true, false)));
        // Hidden only when the list is empty and not managing, so manage mode can still be left on
        // an empty list.
        view.getLinearCollectManage().setVisibility(list.isEmpty() && !manage ? View.GONE : View.VISIBLE);
        showFloatBtn();
        showChecks();
    }

    /** The float button, while there are rows: the first row in view and the count, and the way back to the top. */
    private void showFloatBtn() {
        int count = adapter.getItemCount();
        View root = view.getView();
        // If the first visible index is 4, it shows 5. Before layout the manager gives -1, which
        // shows as 0.
        root.findViewById(R.id.relative_float_btn).setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        ((TextView) root.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(count == 0 ? 0 : layoutManager.findFirstVisibleItemPosition() + 1));
        ((TextView) root.findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(count));
    }

    private void setManage(boolean on) {
        manage = on;
        view.getTvCollectManage().setText(on ? R.string.favorite_manage_done : R.string.favorite_manage);
        int visibility = on ? View.VISIBLE : View.GONE;
        view.getLinearAllCbx().setVisibility(visibility);
        view.getLinearInvalidCbx().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        // The adapter clears every check, and showChecks then unchecks both boxes.
        adapter.setManage(on);
        showChecks();
    }

    private void check(boolean invalidOnly, boolean check) {
        if (manage) {
            adapter.check(invalidOnly, check);
            showChecks();
        }
    }

    /** The "all" and "invalid" boxes show whether every row, or every invalid row, is checked. */
    private void showChecks() {
        // isChecked is false when no rows match, so with no invalid rows the invalid box stays
        // unchecked even when every row is checked.
        view.getCheckboxCollectAll().setChecked(adapter.isChecked(false));
        view.getCheckboxCollectInvalid().setChecked(adapter.isChecked(true));
    }
}
