package com.qualatec.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualatec.shoppingguide.util.common.ScreenUtil;

/** Leaves {@code spaceDp} below every row of a list; {@code listType} names the list that asks (10018, 10026). */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        space = ScreenUtil.dpToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.bottom = space;
    }
}
