/*
 * Backs a RecyclerView of goods rows plus an optional footer line. setData and addData fill one
 * list that is never replaced, and setFooterText decides whether one more row exists. Item count,
 * view type and binding all split on goods.size(), so the footer is always the row at that
 * position.
 */
package com.qualatec.shoppingguide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.model.GoodsBean;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods lists' rows: one row per goods, whose click opens the goods' URL, and below them a footer line
 * (the paging state) while its text is set.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Final and only cleared or appended to, so getData returns the live list; changing it from
     * outside redraws nothing until a notify call.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    private CharSequence footerText;

    /** Replaces the goods. */
    public void setData(List<GoodsBean> list) {
        goods.clear();
        // Reusing addData after the clear means one notifyDataSetChanged covers both steps.
        addData(list);
    }

    /** Adds goods after those shown. */
    public void addData(List<GoodsBean> list) {
        // ArrayList.addAll throws on a null list, so callers pass an empty list instead.
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public List<GoodsBean> getData() {
        return goods;
    }

    /** The footer's text; null hides the footer. */
    public void setFooterText(CharSequence text) {
        footerText = text;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 3 goods and footer text set, the count is 4 and position 3 is the footer; with null
        // text the count is 3.
        return goods.size() + (footerText == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < goods.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row;
        if (viewType == TYPE_FOOTER) {
            row = new TextView(parent.getContext());
            ((TextView) row).setGravity(Gravity.CENTER);
            row.setPadding(0, 30, 0, 30);
        } else {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_goods, parent, false);
            TextView originalPrice = row.findViewById(R.id.item_goods_original_price);
            // The strike-through is set once when the row is created, and a recycled row keeps its
            // paint flags across binds.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        // This matches the view-type split: position goods.size() exists only while footerText is
        // set, and its row is the bare TextView.
        if (position == goods.size()) {
            ((TextView) row).setText(footerText);
            return;
        }
        final GoodsBean bean = goods.get(position);
        final Context context = row.getContext();
        PicLoader.load(context, bean.getPic(), row.findViewById(R.id.item_goods_pic));
        setText(row, R.id.item_goods_title, bean.getTitle());
        setText(row, R.id.item_goods_price, context.getString(R.string.goods_price, bean.getPrice()));
        setText(row, R.id.item_goods_original_price,
                context.getString(R.string.goods_original_price, bean.getOriginal_price()));
        setText(row, R.id.item_goods_coupon, context.getString(R.string.goods_coupon, bean.getCoupon()));
        // The coupon text is set even when the coupon is empty, and the view is then hidden for a
        // null or empty coupon.
        row.findViewById(R.id.item_goods_coupon)
                .setVisibility(TextUtils.isEmpty(bean.getCoupon()) ? View.GONE : View.VISIBLE);
        setText(row, R.id.item_goods_sales, context.getString(R.string.goods_sales, bean.getSales()));
        // bean and context are captured on each bind, so a recycled row's click opens the goods it
        // shows now.
        row.setOnClickListener(v -> IntentLauncher.openUrl(context, bean.getUrl()));
    }

    private static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
