package com.qualatec.shoppingguide.model;

/**
 * A goods item of the goods lists: its price after the coupon, the price before, the coupon's amount,
 * the number sold, and the URL its click opens.
 */
public class GoodsBean {

    private String id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String coupon;
    private int sales;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public String getUrl() {
        return url;
    }
}
