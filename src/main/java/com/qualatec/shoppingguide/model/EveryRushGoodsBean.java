/*
 * Holds one goods item of a rush round as plain fields read through getters. Only countTag can be
 * written, through setCountTag, and no other member changes state.
 */
package com.qualatec.shoppingguide.model;

/** Goods of a rush round; countTime counts the seconds to the round's start, 0 once it has started. */
public class EveryRushGoodsBean {

    private String name;
    private String pic_url;
    private String url;
    private String activity_type;
    private String yijuhua;
    private String hd_leixing;
    private String substract;
    /**
     * A double, unlike the String prices of GoodsBean.
     */
    private double sale_price;
    private int item_sold_num;
    private String rushRoundTag;
    private long countTime;
    /**
     * Transient, so Java serialization and Gson's default settings both leave it out. It holds
     * only what setCountTag puts in, and 0 until then.
     */
    private transient int countTag;

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public String getSubstract() {
        return substract;
    }

    public double getSale_price() {
        return sale_price;
    }

    public int getItem_sold_num() {
        return item_sold_num;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public long getCountTime() {
        return countTime;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }
}
