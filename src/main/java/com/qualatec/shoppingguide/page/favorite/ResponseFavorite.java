package com.qualatec.shoppingguide.page.favorite;

import com.qualatec.shoppingguide.model.GoodsBean;
import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the routes user/favorite and user/favorite-del: the logged-in user's favourites. */
public class ResponseFavorite extends ApiResponse<List<ResponseFavorite.Goods>> {

    /** A favourite goods item: the goods fields, its coupon's value, and whether it is still valid. */
    public static class Goods extends GoodsBean {

        private String coupon_value;
        /** The coupon or the offer has ended. */
        private boolean invalid;

        public String getCoupon_value() {
            return coupon_value;
        }

        public boolean isInvalid() {
            return invalid;
        }
    }
}
