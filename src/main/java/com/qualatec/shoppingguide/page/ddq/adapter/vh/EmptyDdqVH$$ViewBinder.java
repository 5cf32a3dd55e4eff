/*
 * Connects the three view fields of EmptyDdqVH to views in the item layout through ButterKnife,
 * then clears them again. bind looks up each id as a required view and casts it to its field's
 * type; unbind sets the same three fields back to null.
 */
package com.qualatec.shoppingguide.page.ddq.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app567293.R;

public class EmptyDdqVH$$ViewBinder<T extends com.qualatec.shoppingguide.page.ddq.adapter.vh.EmptyDdqVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife throws if source has no view with this id, and puts the quoted field
        // description in the message, so every id must exist in the layout.
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        // castView casts to the field's declared type, so a view of a different class at this id
        // fails here.
        target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
        view = finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.img_empty_reminder = finder.castView(view, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }
}
