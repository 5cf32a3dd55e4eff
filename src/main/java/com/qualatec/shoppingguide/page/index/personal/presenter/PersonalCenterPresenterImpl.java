/*
 * Wires every click in init, shows the user in loadUserData, loads the sign state and points in
 * loadPageData, and loads the grids and links in loadModuleData. The modules field keeps the last
 * successful personal/modules reply, and the link entries read it at tap time. The stale flag is
 * set when login or sign-in opens, so the next loadUserData also reloads the page and module data.
 * Request errors and non-zero statuses are dropped, so the views keep whatever they showed before.
 */
package com.qualatec.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.page.index.personal.PersonalCenterView;
import com.qualatec.shoppingguide.page.index.personal.adapter.ModuleGridAdapter;
import com.qualatec.shoppingguide.page.index.personal.bean.ResponsePersonalModules;
import com.qualatec.shoppingguide.page.index.personal.bean.ResponsePersonalModules.ModuleItem;
import com.qualatec.shoppingguide.page.index.personal.bean.ResponsePersonalModules.Modules;
import com.qualatec.shoppingguide.page.index.personal.bean.ResponseUserPoints;
import com.qualatec.shoppingguide.page.personal.login.ResponseLogin;
import com.qualatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.qualatec.shoppingguide.page.point.MyOrderActivity;
import com.qualatec.shoppingguide.page.point.ResponseSignState;
import com.qualatec.shoppingguide.page.point.SignInActivity;
import com.qualatec.shoppingguide.ui.activity.IndexActivity;
import com.qualatec.shoppingguide.ui.widget.MyGridView;
import com.qualatec.shoppingguide.util.common.LoginUtil;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The personal centre: logged out, the logo placeholder and the login entry; logged in, the user, the
 * points and the sign block. The grids and links come from the server's modules, each item opening its URL.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;
    /**
     * Null until the first successful personal/modules reply; until then the link entries pass a
     * null URL to openUrl.
     */
    private Modules modules;
    /**
     * Set by open(), cleared in loadUserData once the reload has started.
     */
    private boolean stale;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getLoginRegisterText().setOnClickListener(v -> {
            // While logged in, a tap on the name does nothing.
            if (!LoginUtil.isLoggedIn(activity())) {
                open(UserLoginActivity.class);
            }
        });
        view.getSignInLayout().setOnClickListener(v ->
                open(LoginUtil.isLoggedIn(activity()) ? SignInActivity.class : UserLoginActivity.class));
        // Opened directly, not through open(), so coming back from orders doesn't mark the page
        // stale.
        view.getMyOrderLayout().setOnClickListener(v -> activity().startActivity(new Intent(activity(), MyOrderActivity.class)));
        view.getCollectLayout().setOnClickListener(v -> {
            // Only an IndexActivity host can switch tabs; with any other host the tap does
            // nothing.
            if (activity() instanceof IndexActivity) {
                ((IndexActivity) activity()).selectTab("收藏");
            }
        });
        // link() reads modules when tapped, so listeners set here use modules loaded later.
        view.getFootprintLayout().setOnClickListener(link(Modules::getFootprint));
        view.getPointRulesLayout().setOnClickListener(link(Modules::getPoint_rules));
        view.getPointWithdrawLayout().setOnClickListener(link(Modules::getPoint_withdraw));
        view.getPointStoreLayout().setOnClickListener(link(Modules::getPoint_store));
        for (MyGridView grid : new MyGridView[]{view.getTkToolsGrid(), view.getActivityGrid(), view.getToolsGrid()}) {
            // The item is read from whichever adapter the grid holds when tapped, which is the one
            // showGrid set last.
            grid.setOnItemClickListener((parent, cell, position, id) ->
                    openLink(((ModuleItem) parent.getAdapter().getItem(position)).getUrl()));
        }
    }

    /** Shows the user; back from login or sign-in, loads the page again. */
    @Override
    public void loadUserData() {
        ResponseLogin.User user = LoginUtil.getUser(activity());
        if (user == null) {
            // No stored user: the placeholder logo and the login/register text.
            view.getUserLogoView().setImageResource(R.drawable.personal_user_logo);
            view.getLoginRegisterText().setText(R.string.personal_login_register);
        } else {
            PicLoader.load(activity(), user.getAvatar(), view.getUserLogoView());
            view.getLoginRegisterText().setText(user.getNickname());
        }
        // Placed after the user is shown, so a return from login updates the name first and then
        // reloads the rest.
        if (stale) {
            stale = false;
            loadPageData();
            loadModuleData();
        }
    }

    @Override
    public void loadPageData() {
        // Resets the sign block to the plain remind first, which is what a logged-out user or a
        // failed request leaves in place.
        showSignState(null);
        if (!LoginUtil.isLoggedIn(activity())) {
            // Hidden when logged out; only a good user/points reply shows it again.
            view.getPointInfoLayout().setVisibility(View.GONE);
            return;
        }
        // The two requests are independent and may finish in either order; each fills only its own
        // block.
        ApiClient.route(activity(), "user/sign-state", ResponseSignState.class).subscribe(response -> {
            if (response.getStatus() == 0) {
                // With status 0 but no data, this passes null and keeps the plain remind.
                showSignState(response.getData());
            }
        }, error -> {
        });
        ApiClient.route(activity(), "user/points", ResponseUserPoints.class).subscribe(response -> {
            if (response.getStatus() != 0 || response.getData() == null) {
                return;
            }
            ResponseUserPoints.Points points = response.getData();
            view.getPointNumText().setText(String.valueOf(points.getPoints()));
            view.getEstimateMonthText().setText(money(points.getEstimate_month()));
            view.getEstimateTodayText().setText(money(points.getEstimate_today()));
            view.getPointInfoLayout().setVisibility(View.VISIBLE);
        }, error -> {
        });
    }

    @Override
    public void loadModuleData() {
        ApiClient.route(activity(), "personal/modules", ResponsePersonalModules.class).subscribe(response -> {
            if (response.getStatus() != 0 || response.getData() == null) {
                return;
            }
            modules = response.getData();
            showGrid(view.getTkToolsBaseLayout(), view.getTkToolsGrid(), modules.getTk_tools());
            showGrid(view.getActivityBaseLayout(), view.getActivityGrid(), modules.getActivities());
            showGrid(view.getToolsBaseLayout(), view.getToolsGrid(), modules.getTools());
        }, error -> {
        });
    }

    /** Signed today, the remind that sign-in is closed till tomorrow; else the sign-in entry with its remind. */
    private void showSignState(ResponseSignState.SignState state) {
        // Signed only with a state whose isSigned is true; a null state counts as not signed.
        boolean signed = state != null && state.isSigned();
        view.getSignInLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getNotSignRemindLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        if (signed) {
            // sign_state_signed is formatted with the state's day count.
            view.getNotSignRemindText().setText(activity().getString(R.string.sign_state_signed, state.getDays()));
        } else if (state != null) {
            // Not signed yet: the remind carries the points that signing gives.
            view.getSignRemindText().setText(activity().getString(R.string.personal_sign_points, state.getSign_points()));
        } else {
            view.getSignRemindText().setText(R.string.personal_sign_remind);
        }
    }

    /** A grid's block is shown only when it has items. */
    private void showGrid(LinearLayout base, MyGridView grid, List<ModuleItem> items) {
        // A new adapter on each load, so the grid shows exactly the latest list.
        grid.setAdapter(new ModuleGridAdapter(items));
        // For example, an empty activities list hides the whole activity block.
        base.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private String money(double amount) {
        // Locale.US keeps the decimal point a dot, with no grouping: 3.5 gives "¥3.50" and 1234.5
        // gives "¥1234.50".
        return String.format(Locale.US, "¥%.2f", amount);
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    /** Opens login or sign-in, which change what the page shows: back from it, the page loads again. */
    private void open(Class<? extends Activity> screen) {
        // Set before the screen starts, so the flag is already there when the user comes back and
        // loadUserData runs.
        stale = true;
        activity().startActivity(new Intent(activity(), screen));
    }

    /** Opens the link of the modules loaded last. */
    private View.OnClickListener link(Function<Modules, String> url) {
        // With no modules yet, the entry opens null instead of a link.
        return v -> openLink(modules == null ? null : url.apply(modules));
    }

    private void openLink(String url) {
        IntentLauncher.openUrl(activity(), url);
    }
}
