/*
 * Lists rush-sale goods in a RecyclerView, followed by one trailing footer row. getItemCount adds
 * the footer slot to the goods count. getItemViewType gives that last slot type -2 and each goods
 * row its own position as type, and onCreateViewHolder turns the type into a footer holder or a
 * goods row built from item_recycler_half_fare. onBindViewHolder works out each goods row's
 * display state from its countdown value, then fills round, tag, image, price and sold-count views
 * and records the holder in the public viewHolders list. Row taps go to the listener from
 * setOnItemClickListener, which must be set before any goods row is tapped.
 */
package com.qualatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.qualatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.qualatec.shoppingguide.model.EveryRushGoodsBean;
import com.qualatec.shoppingguide.util.format.PriceFormatter;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * Each row's state, not started or rushing, is decided at bind time from its goods, not when the
 * list is built.
 */
public class RecEveryRushReadyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, so its size when called fixes getItemCount, and each goods row reads the
     * entry at its own position.
     */
    private List<EveryRushGoodsBean> goods;
    /**
     * Null until setOnItemClickListener is called; every goods-row tap is forwarded through it.
     */
    private ReadyItemClickListener clickListener;
    /**
     * Both are written by getItemViewType, footerCount to 1 and headerOffset to 0, the int
     * default, so a goods index always equals its adapter position.
     */
    private int footerCount, headerOffset;
    private Context context;
    private Activity activity;
    /**
     * Not assigned in this class. A caller must set it before the first goods row binds, since
     * onBindViewHolder calls contains and add on it. It collects each distinct goods holder that
     * has been bound.
     */
    public List<RecEveryRushReadyListAdapter.ReadyViewHolder> viewHolders;

    public RecEveryRushReadyListAdapter(List<EveryRushGoodsBean> goods, Context context, Activity activity) {
        this.goods = goods;
        this.context = context;
        this.activity = activity;
    }

    public void setOnItemClickListener(ReadyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //定义接口
    public interface ReadyItemClickListener {
        /**
         * Called with the tapped row view and that row's adapter position, read at tap time.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Every child view is looked up once in field initializers, which Java runs right after
     * super(itemView) has set itemView, so binds only change properties and never search the view
     * tree.
     */
    class ReadyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Goods index written by setPosition on each bind.
         */
        private int position;
        RelativeLayout progressBase = itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        RelativeLayout ovalLayout = itemView.findViewById(R.id.item_relative_every_rush_oval);
        View progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        View progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        View progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        View viewLeft = itemView.findViewById(R.id.item_view_left);
        View viewMiddle = itemView.findViewById(R.id.item_view_middle);
        View viewRight = itemView.findViewById(R.id.item_view_right);
        LinearLayout roundBase = itemView.findViewById(R.id.item_linear_round_base);
        ImageView rushingIcon = itemView.findViewById(R.id.item_iv_rushing_icon);//正在疯抢图标
        TextView roundTag = itemView.findViewById(R.id.item_tv_round_tag);
        TextView roundIng = itemView.findViewById(R.id.item_tv_round_ing);
        LinearLayout countdownBase = itemView.findViewById(R.id.item_linear_countdown_base);
        TextView countRemind = itemView.findViewById(R.id.item_tv_count_remind);//距开抢
        LinearLayout countdownHourLayout = itemView.findViewById(R.id.item_linear_countdown_hour);
        TextView countdownHourText = itemView.findViewById(R.id.item_countdown_view_tv_hour);
        LinearLayout countdownMinuteLayout = itemView.findViewById(R.id.item_linear_countdown_minute);
        TextView countdownMinuteText = itemView.findViewById(R.id.item_countdown_view_tv_minute);
        LinearLayout countdownSecondLayout = itemView.findViewById(R.id.item_linear_countdown_second);
        TextView countdownSecondText = itemView.findViewById(R.id.item_countdown_view_tv_second);
        ImageView goodsPic = itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        ImageView goodsTag1 = itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        TextView goodsName = itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        LinearLayout goodsTag2Layout = itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        ImageView goodsTag2Icon = itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        TextView goodsTag2Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        LinearLayout goodsTag3Layout = itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        TextView goodsTag3Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        TextView goodsPrice = itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        LinearLayout soldVolumeLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        TextView soldVolumeText = itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        LinearLayout statusLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_status);//去抢购
        TextView statusText = itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        ImageView statusIngIcon = itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);//现在抢

        public ReadyViewHolder(View itemView) {
            super(itemView);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * The footer test footerCount + position == goods.size() + 1 reduces to position ==
     * goods.size(). With 3 goods, position 3 returns -2 and positions 0, 1 and 2 return
     * themselves. Each goods row therefore has its own view type, and RecyclerView reuses a goods
     * holder only for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        footerCount = 1;
        if (footerCount + position == goods.size() + 1) {
            return -2;
        } else {
            headerOffset = 0;
            return position;
        }
    }

    @Override
    public int getItemCount() {
        // One slot more than the goods for the trailing footer; an empty list still shows one row,
        // the footer.
        return goods.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecEveryRushReadyListAdapter.ReadyViewHolder) {
            final RecEveryRushReadyListAdapter.ReadyViewHolder readyViewHolder = (RecEveryRushReadyListAdapter.ReadyViewHolder) holder;
            //绑定位置
            readyViewHolder.setPosition(position - this.headerOffset);
            // A holder is bound again each time it scrolls back into view, so this check keeps it
            // in the list only once.
            if (!viewHolders.contains(readyViewHolder)) {
                //绑定viewHolder
                viewHolders.add(readyViewHolder);
            }
            // With headerOffset at 0 this reads goods at the adapter position, e.g. position 2
            // shows goods.get(2).
            EveryRushGoodsBean goodsBean = goods.get(position - this.headerOffset);
            // A round tag counts as absent when null, empty or the literal text "null"; absent
            // hides both the progress base and the oval, anything else shows them.
            if (goodsBean.getRushRoundTag() != null
                    && !goodsBean.getRushRoundTag().equals("")
                    && !goodsBean.getRushRoundTag().equals("null")) {
                readyViewHolder.progressBase.setVisibility(View.VISIBLE);
                readyViewHolder.ovalLayout.setVisibility(View.VISIBLE);
            } else {
                readyViewHolder.progressBase.setVisibility(View.GONE);
                readyViewHolder.ovalLayout.setVisibility(View.GONE);
            }

            //进度条
            //是否在秒杀时间内
            if (goodsBean.getCountTime() > 1L) {//未开始
                // The tag is recomputed on every bind and written back into the bean. A countTime
                // of 5000 is above 1 and gives 10000003, the not-started state, while 0 or 1 gives
                // 10000002, the rushing state.
                goodsBean.setCountTag(10000003);
            } else {//正在秒杀
                goodsBean.setCountTag(10000002);
            }
            // Every state branch sets the progress bar, markers, countdown, round, sold-count and
            // status-button views, so a rebound holder carries nothing over from its previous
            // state.
            if (goodsBean.getCountTag() == 10000001) {
                readyViewHolder.progressBac3.setVisibility(View.GONE);
                readyViewHolder.viewRight.setVisibility(View.VISIBLE);
                readyViewHolder.viewMiddle.setVisibility(View.GONE);
                readyViewHolder.countdownBase.setVisibility(View.GONE);
                readyViewHolder.rushingIcon.setVisibility(View.GONE);//开抢不显示正在疯抢icon
                readyViewHolder.roundTag.setText(goodsBean.getRushRoundTag() + " 场");
                readyViewHolder.roundIng.setVisibility(View.GONE);
                readyViewHolder.roundBase.setVisibility(View.VISIBLE);//显示场次
                readyViewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);//显示已抢
                readyViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started);//去抢购
                readyViewHolder.statusText.setText("去购买");
                readyViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
                readyViewHolder.statusIngIcon.setVisibility(View.GONE);
            } else if (goodsBean.getCountTag() == 10000002) {
                readyViewHolder.progressBac3.setVisibility(View.VISIBLE);
                readyViewHolder.viewRight.setVisibility(View.GONE);
                readyViewHolder.viewMiddle.setVisibility(View.GONE);
                readyViewHolder.rushingIcon.setVisibility(View.VISIBLE);//显示正在疯抢icon
                readyViewHolder.roundIng.setVisibility(View.VISIBLE);
                readyViewHolder.countdownBase.setVisibility(View.GONE);
                readyViewHolder.roundBase.setVisibility(View.VISIBLE);//显示场次
                readyViewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);//显示已抢
                readyViewHolder.roundTag.setText(goodsBean.getRushRoundTag());
                readyViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);//现在抢
                readyViewHolder.statusText.setText("现在抢");
                readyViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
                readyViewHolder.statusIngIcon.setVisibility(View.VISIBLE);
            } else if (goodsBean.getCountTag() == 10000003) {
                readyViewHolder.progressBac3.setVisibility(View.GONE);
                readyViewHolder.viewRight.setVisibility(View.GONE);
                readyViewHolder.viewMiddle.setVisibility(View.VISIBLE);
                readyViewHolder.roundTag.setText(goodsBean.getRushRoundTag());
                readyViewHolder.rushingIcon.setVisibility(View.GONE);
                readyViewHolder.roundIng.setVisibility(View.GONE);
                readyViewHolder.soldVolumeLayout.setVisibility(View.GONE);
                readyViewHolder.countdownBase.setVisibility(View.VISIBLE);//显示倒计时
                readyViewHolder.countRemind.setText("距开始还有");
                readyViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);//即将开始
                readyViewHolder.statusText.setText("即将开始");
                readyViewHolder.roundBase.setVisibility(View.VISIBLE);//显示场次
                readyViewHolder.roundTag.setText(goodsBean.getRushRoundTag());
                readyViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                readyViewHolder.statusIngIcon.setVisibility(View.GONE);
            }


            // The goods picture goes through PicLoader, while the tag icons below are local
            // drawables loaded with Glide into the holder's image views.
            PicLoader.load(context, goodsBean.getPic_url(), readyViewHolder.goodsPic);
            //商品顶部标签
            if (goodsBean.getActivity_type().equals("3")) {
                // activity_type "3" or "2" each choose one top tag icon and any other value hides
                // the tag; getActivity_type must not be null, as equals is called on it.
                readyViewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_ju)).into(readyViewHolder.goodsTag1);
            } else if (goodsBean.getActivity_type().equals("2")) {
                readyViewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_qiang)).into(readyViewHolder.goodsTag1);
            } else {
                readyViewHolder.goodsTag1.setVisibility(View.GONE);
            }
            readyViewHolder.goodsName.setText(goodsBean.getName());

            //商品标签
            if (goodsBean.getYijuhua() != null && !goodsBean.getYijuhua().equals("") && !goodsBean.getYijuhua().equals("null")) {
                // The second tag needs getYijuhua text under the same null, empty or "null" rule,
                // and a getHd_leixing of "1", "2" or "3" to pick the time, cart or gift icon. Any
                // other case hides it, so a rebound holder keeps no old tag.
                if (goodsBean.getHd_leixing().equals("1")) {
                    readyViewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_item_time)).into(readyViewHolder.goodsTag2Icon);
                    readyViewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else if (goodsBean.getHd_leixing().equals("2")) {
                    readyViewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_item_cart)).into(readyViewHolder.goodsTag2Icon);
                    readyViewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else if (goodsBean.getHd_leixing().equals("3")) {
                    readyViewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_item_gift)).into(readyViewHolder.goodsTag2Icon);
                    readyViewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else {
                    readyViewHolder.goodsTag2Layout.setVisibility(View.GONE);
                }
            } else {
                readyViewHolder.goodsTag2Layout.setVisibility(View.GONE);
            }
            // The third tag shows getSubstract text under the same null, empty or "null" rule and
            // is hidden otherwise.
            if (goodsBean.getSubstract() != null && !goodsBean.getSubstract().equals("") && !goodsBean.getSubstract().equals("null")) {
                readyViewHolder.goodsTag3Layout.setVisibility(View.VISIBLE);
                readyViewHolder.goodsTag3Text.setText(goodsBean.getSubstract());
            } else {
                readyViewHolder.goodsTag3Layout.setVisibility(View.GONE);
            }

            //现价
            readyViewHolder.goodsPrice.setText(PriceFormatter.format(goodsBean.getSale_price()));
            //已抢
            readyViewHolder.soldVolumeText.setText(PriceFormatter.format(goodsBean.getItem_sold_num()));

            //设置点击item的监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, not captured at bind, so it follows later
                    // inserts and moves; during an adapter update it can be
                    // RecyclerView.NO_POSITION.
                    int position = holder.getAdapterPosition();
                    // Called with no null check, so clickListener must already be set.
                    clickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setState(10, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                }
            });
        }
    }

    /**
     * Type -1 builds a header from item_head_every_list and -2 the footer from
     * layout_refresh_load_footer. Both are inflated with no parent, so their root XML layout
     * params are not applied. Every other type inflates item_recycler_half_fare against parent
     * with attachToRoot false, keeping its params and leaving attachment to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;//先声明一个ViewHolder
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare, parent, false);
            holder = new RecEveryRushReadyListAdapter.ReadyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
}
