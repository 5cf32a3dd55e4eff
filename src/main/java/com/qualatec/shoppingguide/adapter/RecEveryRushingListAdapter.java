/*
 * Lists goods whose rush is already running in a RecyclerView, followed by one trailing footer
 * row. getItemCount adds the footer slot, getItemViewType gives that slot type -2 and each goods
 * row its own position as type, and onCreateViewHolder builds the footer or a goods row from
 * item_recycler_half_fare_ing. onBindViewHolder draws every goods row in one running state and
 * stretches the progress bar to the screen width less 20 dp. It then fills text, tags, price and
 * sold count, and records each holder in the public viewHolders list. Row taps go to the listener
 * from setOnItemClickListener, which must be set before any goods row is tapped.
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
import com.qualatec.shoppingguide.util.common.ScreenUtil;
import com.qualatec.shoppingguide.util.format.PriceFormatter;
import com.qualatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class RecEveryRushingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in; its size when called drives getItemCount, and each goods row reads the
     * entry at its own position.
     */
    private List<EveryRushGoodsBean> goods;
    private RushingItemClickListener clickListener;
    /**
     * getItemViewType sets footerCount to 1 and headerOffset to 0, so a goods index always equals
     * its adapter position.
     */
    private int footerCount, headerOffset;
    private Context context;
    private Activity activity;
    /**
     * A caller must assign this before the first goods row binds, since onBindViewHolder calls
     * contains and add on it; it holds each distinct goods holder bound so far.
     */
    public List<RecEveryRushingListAdapter.RushingViewHolder> viewHolders;

    public RecEveryRushingListAdapter(List<EveryRushGoodsBean> goods, Context context, Activity activity) {
        this.goods = goods;
        this.context = context;
        this.activity = activity;
    }

    public void setOnItemClickListener(RushingItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //定义接口
    public interface RushingItemClickListener {
        /**
         * Receives the tapped row view and that row's adapter position, read at tap time.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Child views are found once in field initializers, which run after super(itemView) has set
     * itemView, so binds only update them.
     */
    class RushingViewHolder extends RecyclerView.ViewHolder {
        private int position;

        RelativeLayout baseLayout = itemView.findViewById(R.id.item_relative_every_rush_base);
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

        public RushingViewHolder(View itemView) {
            super(itemView);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        footerCount = 1;
        // Only the last slot has position equal to goods.size(). With 4 goods, position 4 returns
        // -2 and positions 0 to 3 return themselves, so a goods holder is reused only for the same
        // position.
        if (footerCount + position == goods.size() + 1) {
            return -2;
        } else {
            headerOffset = 0;
            return position;
        }
    }

    @Override
    public int getItemCount() {
        // Goods plus one footer slot; an empty list shows only the footer.
        return goods.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RushingViewHolder) {
            final RushingViewHolder rushingViewHolder = (RushingViewHolder) holder;
            //绑定位置
            rushingViewHolder.setPosition(position - this.headerOffset);
            // Holders are rebound whenever they scroll back in, so the check adds each one only
            // once.
            if (!viewHolders.contains(rushingViewHolder)) {
                //绑定viewHolder
                viewHolders.add(rushingViewHolder);
            }
            // With headerOffset at 0, position 1 reads goods.get(1).
            EveryRushGoodsBean goodsBean = goods.get(position - this.headerOffset);
            // A null, empty or literal "null" round tag hides the progress base and the oval; any
            // other value shows them.
            if (goodsBean.getRushRoundTag() != null
                    && !goodsBean.getRushRoundTag().equals("")
                    && !goodsBean.getRushRoundTag().equals("null")) {
                rushingViewHolder.progressBase.setVisibility(View.VISIBLE);
                rushingViewHolder.ovalLayout.setVisibility(View.VISIBLE);
            } else {
                rushingViewHolder.progressBase.setVisibility(View.GONE);
                rushingViewHolder.ovalLayout.setVisibility(View.GONE);
            }

            //进度条
            rushingViewHolder.viewRight.setVisibility(View.VISIBLE);
            rushingViewHolder.viewMiddle.setVisibility(View.GONE);
            rushingViewHolder.rushingIcon.setVisibility(View.VISIBLE);
            rushingViewHolder.roundIng.setVisibility(View.VISIBLE);
            rushingViewHolder.progressBac1.setVisibility(View.VISIBLE);
            rushingViewHolder.progressBac2.setVisibility(View.GONE);
            rushingViewHolder.progressBac3.setVisibility(View.VISIBLE);
            rushingViewHolder.countdownBase.setVisibility(View.VISIBLE);
            rushingViewHolder.roundBase.setVisibility(View.GONE);

            RelativeLayout.LayoutParams rsProgressParam = (RelativeLayout.LayoutParams) rushingViewHolder.progressBac3.getLayoutParams();
            // Bar 3 gets a fixed height of 30 dp, converted to pixels.
            rsProgressParam.height = ScreenUtil.dpToPx(context, 30.0);
            // Width is the screen width less 20 dp in pixels. If getScreenWidth gives 1080 and
            // dpToPx gives 60 for 20 dp, the difference is 1020, which is multiplied by 1, cast to
            // float and passed through PriceFormatter.toInt.
            rsProgressParam.width = PriceFormatter.toInt((float) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 20.0)) * 1));
            // Setting the params back with setLayoutParams makes the bar take the new size at the
            // next layout pass.
            rushingViewHolder.progressBac3.setLayoutParams(rsProgressParam);
            // The countdown prompt reads "距福利结束还剩"; the hour, minute and second texts are not
            // filled here.
            rushingViewHolder.countRemind.setText("距福利结束还剩");
            rushingViewHolder.roundTag.setText(goodsBean.getRushRoundTag());
            // The status button always uses the running style, with white "现在抢" text and its icon
            // shown.
            rushingViewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);//现在抢
            rushingViewHolder.statusText.setText("现在抢");
            rushingViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            rushingViewHolder.statusIngIcon.setVisibility(View.VISIBLE);


            // The picture loads through PicLoader, while the tag icons below are local drawables
            // loaded with Glide.
            PicLoader.load(context, goodsBean.getPic_url(), rushingViewHolder.goodsPic);
            //商品顶部标签
            if (goodsBean.getActivity_type().equals("3")) {
                // activity_type "3" or "2" picks one top tag icon and other values hide it; equals
                // is called on getActivity_type, so it must not be null.
                rushingViewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_ju)).into(rushingViewHolder.goodsTag1);
            } else if (goodsBean.getActivity_type().equals("2")) {
                rushingViewHolder.goodsTag1.setVisibility(View.VISIBLE);
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_qiang)).into(rushingViewHolder.goodsTag1);
            } else {
                rushingViewHolder.goodsTag1.setVisibility(View.GONE);
            }
            rushingViewHolder.goodsName.setText(goodsBean.getName());

            //商品标签
            if (goodsBean.getYijuhua() != null && !goodsBean.getYijuhua().equals("") && !goodsBean.getYijuhua().equals("null")) {
                // Tag two needs getYijuhua text under the null, empty or "null" rule and a
                // getHd_leixing of "1", "2" or "3" to pick the time, cart or gift icon. Otherwise
                // it is hidden, so a rebound holder keeps no old tag.
                if (goodsBean.getHd_leixing().equals("1")) {
                    rushingViewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_item_time)).into(rushingViewHolder.goodsTag2Icon);
                    rushingViewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else if (goodsBean.getHd_leixing().equals("2")) {
                    rushingViewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_item_cart)).into(rushingViewHolder.goodsTag2Icon);
                    rushingViewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else if (goodsBean.getHd_leixing().equals("3")) {
                    rushingViewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_every_item_gift)).into(rushingViewHolder.goodsTag2Icon);
                    rushingViewHolder.goodsTag2Text.setText(goodsBean.getYijuhua());
                } else {
                    rushingViewHolder.goodsTag2Layout.setVisibility(View.GONE);
                }
            } else {
                rushingViewHolder.goodsTag2Layout.setVisibility(View.GONE);
            }
            // Tag three shows getSubstract text under the same null, empty or "null" rule and is
            // hidden otherwise.
            if (goodsBean.getSubstract() != null && !goodsBean.getSubstract().equals("") && !goodsBean.getSubstract().equals("null")) {
                rushingViewHolder.goodsTag3Layout.setVisibility(View.VISIBLE);
                rushingViewHolder.goodsTag3Text.setText(goodsBean.getSubstract());
            } else {
                rushingViewHolder.goodsTag3Layout.setVisibility(View.GONE);
            }

            //现价
            rushingViewHolder.goodsPrice.setText(PriceFormatter.format(goodsBean.getSale_price()));
            //已抢
            rushingViewHolder.soldVolumeText.setText(PriceFormatter.format(goodsBean.getItem_sold_num()));

            //设置点击item的监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than at bind, so it follows later changes;
                    // mid-update it can be RecyclerView.NO_POSITION.
                    int position = holder.getAdapterPosition();
                    // No null check here, so the listener must be set first.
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
     * -1 makes a header from item_head_every_list and -2 the footer from
     * layout_refresh_load_footer, both inflated without a parent, so their root XML layout params
     * are dropped. Other types inflate item_recycler_half_fare_ing against parent without
     * attaching, which keeps its params and leaves attachment to RecyclerView.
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_ing, parent, false);
            holder = new RecEveryRushingListAdapter.RushingViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
}
