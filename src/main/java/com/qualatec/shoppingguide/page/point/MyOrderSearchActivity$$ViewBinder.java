/*
 * Binds the ten view fields of MyOrderSearchActivity: title bar, search input and button, loading
 * view and message, and the network error views. bind looks up each ID with findRequiredView,
 * which in ButterKnife fails with an error quoting the field text when the ID is missing, and
 * casts each result to its field type. unbind nulls all ten fields.
 */
package com.qualatec.shoppingguide.page.point;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.ui.widget.CleanableEditText;

/**
 * ButterKnife finds this binder by the target class name followed by $$ViewBinder.
 */
public class MyOrderSearchActivity$$ViewBinder<T extends MyOrderSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
        target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
        // view_title_cut_line is declared as a plain View, so the found view is assigned without
        // castView.
        view = finder.findRequiredView(source, R.id.view_title_cut_line, "field 'view_title_cut_line'");
        target.view_title_cut_line = view;

        // These two fields are what the activity returns from getSearchEditText and
        // getSearchButton.
        view = finder.findRequiredView(source, R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'");
        target.edt_order_search_order_no = finder.castView(view, R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'");
        view = finder.findRequiredView(source, R.id.linear_order_search_do_search, "field 'linear_order_search_do_search'");
        target.linear_order_search_do_search = finder.castView(view, R.id.linear_order_search_do_search, "field 'linear_order_search_do_search'");

        // The loading layout and its message text are looked up separately, so both IDs must exist
        // in the activity's layout.
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'custom_dialog_progress_message'");
        target.custom_dialog_progress_message = finder.castView(view, R.id.custom_dialog_progress_message, "field 'custom_dialog_progress_message'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same ten fields that bind sets, in the same order.
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.view_title_cut_line = null;
        target.edt_order_search_order_no = null;
        target.linear_order_search_do_search = null;
        target.linearLoading = null;
        target.custom_dialog_progress_message = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
