package com.qualatec.shoppingguide.page.favorite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.page.favorite.ResponseFavorite.Goods;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites: one row per goods, marked when invalid. While managing, each row shows its check box and a
 * click on the row checks or unchecks it.
 */
public class FavoriteGoodsAdapter extends RecyclerView.Adapter<FavoriteGoodsAdapter.GoodsVH> {

    private final Context context;
    private final Runnable onCheckChanged;
    private List<Goods> list = new ArrayList<>();
    private final Set<String> checked = new HashSet<>();
    private boolean manage;

    /** {@code onCheckChanged} runs after a click on a row has changed what is checked. */
    public FavoriteGoodsAdapter(Context context, Runnable onCheckChanged) {
        this.context = context;
        this.onCheckChanged = onCheckChanged;
    }

    /** Replaces the rows; a row still listed stays checked, so that a reload keeps the selection. */
    public void setData(List<Goods> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Shows or hides the rows' check boxes; none stays checked. */
    public void setManage(boolean manage) {
        this.manage = manage;
        checked.clear();
        notifyDataSetChanged();
    }

    /** Checks or unchecks every row, or only the invalid ones. */
    public void check(boolean invalidOnly, boolean check) {
        for (Goods goods : list) {
            if (!invalidOnly || goods.isInvalid()) {
                if (check) {
                    checked.add(goods.getId());
                } else {
                    checked.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Whether every row (or every invalid row) is checked; false when there is none. */
    public boolean isChecked(boolean invalidOnly) {
        return count(invalidOnly, false) > 0 && count(invalidOnly, true) == count(invalidOnly, false);
    }

    /** The rows, or the invalid rows; with {@code checkedOnly} just the checked ones among them. */
    public int count(boolean invalidOnly, boolean checkedOnly) {
        int n = 0;
        for (Goods goods : list) {
            if ((!invalidOnly || goods.isInvalid()) && (!checkedOnly || checked.contains(goods.getId()))) {
                n++;
            }
        }
        return n;
    }

    /** The ids of the checked rows, in list order. */
    public List<String> getCheckedIds() {
        List<String> ids = new ArrayList<>();
        for (Goods goods : list) {
            if (checked.contains(goods.getId())) {
                ids.add(goods.getId());
            }
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsVH holder, int position) {
        final Goods goods = list.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText(context.getString(R.string.favorite_price, goods.getPrice()));
        holder.coupon.setText(context.getString(R.string.favorite_coupon, goods.getCoupon_value()));
        holder.invalid.setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
        holder.checkBox.setVisibility(manage ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(checked.contains(goods.getId()));
        PicLoader.load(context, goods.getPic(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manage) {
                    if (!checked.remove(goods.getId())) {
                        checked.add(goods.getId());
                    }
                    holder.checkBox.setChecked(checked.contains(goods.getId()));
                    onCheckChanged.run();
                }
            }
        });
    }

    public static class GoodsVH extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView coupon;
        final TextView invalid;

        GoodsVH(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox_favorite_goods);
            pic = itemView.findViewById(R.id.iv_favorite_goods_pic);
            title = itemView.findViewById(R.id.tv_favorite_goods_title);
            price = itemView.findViewById(R.id.tv_favorite_goods_price);
            coupon = itemView.findViewById(R.id.tv_favorite_goods_coupon);
            invalid = itemView.findViewById(R.id.tv_favorite_goods_invalid);
        }
    }
}
