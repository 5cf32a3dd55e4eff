/*
 * Connects the views of IndexHomeNewFragment's layout to that fragment's fields, and clears them
 * again. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on target. unbind sets the same 22 fields back to null. The
 * fragment's static view fields are not handled here; the fragment clears those itself in h().
 * bind has to run on the inflated layout before any of these fields is read.
 */
package com.qualatec.shoppingguide.page.index.home1;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;

/**
 * The type parameter lets the same binder serve IndexHomeNewFragment and any subclass of it, since
 * only the declared fields are written.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife
        .ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        target.linear_index_home_search_base = finder.castView(view, R.id.linear_index_home_search_base, "field " +
                "'linear_index_home_search_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field " +
                "'tv_index_home_search_recommend'");
        target.tv_index_home_search_recommend = finder.castView(view, R.id.tv_index_home_search_recommend, "field " +
                "'tv_index_home_search_recommend'");
        view = finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field " +
                "'relative_index_home_sign_base'");
        target.relative_index_home_sign_base = finder.castView(view, R.id.relative_index_home_sign_base, "field " +
                "'relative_index_home_sign_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field " +
                "'linear_index_home_not_sign_base'");
        target.linear_index_home_not_sign_base = finder.castView(view, R.id.linear_index_home_not_sign_base, "field " +
                "'linear_index_home_not_sign_base'");
        view = finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.img_index_home_not_sign_pic = finder.castView(view, R.id.img_index_home_not_sign_pic, "field " +
                "'img_index_home_not_sign_pic'");
        view = finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field " +
                "'tv_index_home_not_sign_remind'");
        target.tv_index_home_not_sign_remind = finder.castView(view, R.id.tv_index_home_not_sign_remind, "field " +
                "'tv_index_home_not_sign_remind'");
        // The same layout is also searched for the other sign-in containers. This field is the one
        // handed back by the fragment's getSignedLayout, while the not-signed container above is
        // handed back by getNotSignLayout.
        view = finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field " +
                "'linear_index_home_sign_base'");
        target.linear_index_home_sign_base = finder.castView(view, R.id.linear_index_home_sign_base, "field " +
                "'linear_index_home_sign_base'");
        view = finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        target.gf_index_home_sign_pic = finder.castView(view, R.id.gf_index_home_sign_pic, "field " +
                "'gf_index_home_sign_pic'");
        // The field is declared as a plain View, so no cast is needed and the found view is stored
        // directly.
        view = finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
        target.v_p_holder = view;
        // The same id is also looked up by the fragment's own initRootView into a static field.
        // Both refer to the view from this inflated layout.
        view = finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.index_home_strategy_base = finder.castView(view, R.id.index_home_strategy_base, "field " +
                "'index_home_strategy_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field " +
                "'linear_index_home_strategy_btn'");
        target.linear_index_home_strategy_btn = finder.castView(view, R.id.linear_index_home_strategy_btn, "field " +
                "'linear_index_home_strategy_btn'");
        view = finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.frame_index_home_tab_base = finder.castView(view, R.id.frame_index_home_tab_base, "field " +
                "'frame_index_home_tab_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field " +
                "'tv_index_home_pick_fixation1'");
        target.tv_index_home_pick_fixation1 = finder.castView(view, R.id.tv_index_home_pick_fixation1, "field " +
                "'tv_index_home_pick_fixation1'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field " +
                "'tv_index_home_pick_fixation2'");
        target.tv_index_home_pick_fixation2 = finder.castView(view, R.id.tv_index_home_pick_fixation2, "field " +
                "'tv_index_home_pick_fixation2'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.tv_index_home_pick_fixation = finder.castView(view, R.id.tv_index_home_pick_fixation, "field " +
                "'tv_index_home_pick_fixation'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field " +
                "'linear_index_home_pick_fixation_base'");
        target.linear_index_home_pick_fixation_base = finder.castView(view, R.id.linear_index_home_pick_fixation_base, "field " +
                "'linear_index_home_pick_fixation_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field " +
                "'linear_index_home_category_pick_open'");
        target.linear_index_home_category_pick_open = finder.castView(view, R.id.linear_index_home_category_pick_open, "field " +
                "'linear_index_home_category_pick_open'");
        // From here on the quoted names are the Java field names, not the id names, because these
        // fields are named differently from their ids. The error text therefore names the field,
        // for example linearFloatClose for id linear_float_close.
        view = finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
        target.linearFloatClose = finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
        view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.imageFloatContent = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");
        view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field " +
                "'tvNetErrorGoNetSetting'");
        target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field " +
                "'tvNetErrorGoNetSetting'");
        view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
