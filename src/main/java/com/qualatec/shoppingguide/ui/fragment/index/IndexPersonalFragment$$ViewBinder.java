/*
 * ButterKnife binder for IndexPersonalFragment: bind looks up seventeen views by id in the source
 * tree, checks each against its field's type and assigns it to the fragment's package-private
 * field, and unbind sets the same seventeen fields back to null. The fragment binds in a, using
 * the view super.a returns, and unbinds in f, so the fields are non-null only between those two
 * calls.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;

/**
 * ================================================
 * 首页 - 个人中心 界面绑定
 * ================================================
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in declaration order; the first id missing from the layout aborts the call with
     * an error naming that field, leaving every field after it unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // temp is reused for every lookup; each value only lives until its castView.
        View temp;
        // The eleven linear rows bound first are exactly the ones initView registers as click
        // targets.
        temp=(View)finder.findRequiredView( source, R.id.linear_to_myorder, "field 'linearToMyorder'" );
        target.linearToMyorder=(LinearLayout)finder.castView( temp, R.id.linear_to_myorder, "field 'linearToMyorder'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_to_mycar, "field 'linearToMycar'" );
        target.linearToMycar=(LinearLayout)finder.castView( temp, R.id.linear_to_mycar, "field 'linearToMycar'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_to_logistics, "field 'linearToLogistics'" );
        target.linearToLogistics=(LinearLayout)finder.castView( temp, R.id.linear_to_logistics, "field 'linearToLogistics'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_to_after_sale, "field 'linearToAfterSale'" );
        target.linearToAfterSale=(LinearLayout)finder.castView( temp, R.id.linear_to_after_sale, "field 'linearToAfterSale'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_foot, "field 'linearPersonalFoot'" );
        target.linearPersonalFoot=(LinearLayout)finder.castView( temp, R.id.linear_personal_foot, "field 'linearPersonalFoot'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'" );
        target.linearPersonalSuggestion=(LinearLayout)finder.castView( temp, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_service, "field 'linearPersonalService'" );
        target.linearPersonalService=(LinearLayout)finder.castView( temp, R.id.linear_personal_service, "field 'linearPersonalService'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'" );
        target.linearPersonalAboutUs=(LinearLayout)finder.castView( temp, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'" );
        target.linearPersonalClearCache=(LinearLayout)finder.castView( temp, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_share, "field 'linearPersonalShare'" );
        target.linearPersonalShare=(LinearLayout)finder.castView( temp, R.id.linear_personal_share, "field 'linearPersonalShare'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_personal_update, "field 'linearPersonalUpdate'" );
        target.linearPersonalUpdate=(LinearLayout)finder.castView( temp, R.id.linear_personal_update, "field 'linearPersonalUpdate'" );
        // The remaining six views are exposed through the PersonalView getters and get no click
        // listener.
        temp=(View)finder.findRequiredView( source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'" );
        target.imagePersonalTopLogo=(ImageView)finder.castView( temp, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'" );
        // Casting to TextView here means a layout that reuses one of these ids for another widget
        // type fails at bind time rather than later when the presenter uses the view.
        temp=(View)finder.findRequiredView( source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'" );
        target.tvPersonalCacheSize=(TextView)finder.castView( temp, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'" );
        temp=(View)finder.findRequiredView( source, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'" );
        target.tvPersonalVersionNameRemind=(TextView)finder.castView( temp, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'" );
        temp=(View)finder.findRequiredView( source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'" );
        target.tvPersonalVersionName=(TextView)finder.castView( temp, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'" );
        temp=(View)finder.findRequiredView( source, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'" );
        target.tvPersonalVersionNameNotification=(TextView)finder.castView( temp, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'" );
        temp=(View)finder.findRequiredView( source, R.id.linear_version_name, "field 'linearVersionName'" );
        target.linearVersionName=(LinearLayout)finder.castView( temp, R.id.linear_version_name, "field 'linearVersionName'" );
    }

    /**
     * Only references are cleared; the views keep whatever listeners initView set on them.
     */
    @Override
    public void unbind(T target) {
        // Same order as bind, so a new field needs a line in both methods or it keeps pointing at
        // a released view after f.
        target.linearToMyorder=null;
        target.linearToMycar=null;
        target.linearToLogistics=null;
        target.linearToAfterSale=null;
        target.linearPersonalFoot=null;
        target.linearPersonalSuggestion=null;
        target.linearPersonalService=null;
        target.linearPersonalAboutUs=null;
        target.linearPersonalClearCache=null;
        target.linearPersonalShare=null;
        target.linearPersonalUpdate=null;
        target.imagePersonalTopLogo=null;
        target.tvPersonalCacheSize=null;
        target.tvPersonalVersionNameRemind=null;
        target.tvPersonalVersionName=null;
        target.tvPersonalVersionNameNotification=null;
        target.linearVersionName=null;
    }
}
