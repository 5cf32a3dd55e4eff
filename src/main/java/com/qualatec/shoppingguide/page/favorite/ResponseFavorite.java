package com.qualatec.shoppingguide.page.favorite;

import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the routes user/favorite and user/favorite-del: the logged-in user's favourites. */
public class ResponseFavorite extends ApiResponse<List<ResponseFavorite.Goods>> {

    public static class Goods {

        private String id;
        private String title;
        private String pic;
        private String price;
        private String coupon_value;
        /** The coupon or the offer has ended. */
        private boolean invalid;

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

        public String getCoupon_value() {
            return coupon_value;
        }

        public boolean isInvalid() {
            return invalid;
        }
    }
}
