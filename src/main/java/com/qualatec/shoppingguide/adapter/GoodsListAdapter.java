package com.qualatec.shoppingguide.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

    private final List<GoodsBean> goods = new ArrayList<>();
    private CharSequence footerText;

    /** Replaces the goods. */
    public void setData(List<GoodsBean> list) {
        goods.clear();
        addData(list);
    }

    /** Adds goods after those shown. */
    public void addData(List<GoodsBean> list) {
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
        return goods.size() + (footerText == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < goods.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new GoodsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsVH) {
            ((GoodsVH) holder).bind(goods.get(position));
        } else {
            ((TextView) holder.itemView).setText(footerText);
        }
    }

    static class GoodsVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView pic;
        private final TextView title;
        private final TextView price;
        private final TextView originalPrice;
        private final TextView coupon;
        private final TextView sales;
        private GoodsBean bean;

        GoodsVH(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_goods_pic);
            title = (TextView) itemView.findViewById(R.id.item_goods_title);
            price = (TextView) itemView.findViewById(R.id.item_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.item_goods_original_price);
            coupon = (TextView) itemView.findViewById(R.id.item_goods_coupon);
            sales = (TextView) itemView.findViewById(R.id.item_goods_sales);
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView.setOnClickListener(this);
        }

        void bind(GoodsBean goods) {
            bean = goods;
            PicLoader.load(itemView.getContext(), goods.getPic(), pic);
            title.setText(goods.getTitle());
            price.setText(itemView.getContext().getString(R.string.goods_price, goods.getPrice()));
            originalPrice.setText(itemView.getContext().getString(R.string.goods_original_price, goods.getOriginal_price()));
            coupon.setText(itemView.getContext().getString(R.string.goods_coupon, goods.getCoupon()));
            coupon.setVisibility(TextUtils.isEmpty(goods.getCoupon()) ? View.GONE : View.VISIBLE);
            sales.setText(itemView.getContext().getString(R.string.goods_sales, goods.getSales()));
        }

        @Override
        public void onClick(View v) {
            IntentLauncher.openUrl(v.getContext(), bean.getUrl());
        }
    }
}
