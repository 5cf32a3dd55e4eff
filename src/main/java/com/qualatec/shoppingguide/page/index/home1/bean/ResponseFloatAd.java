package com.qualatec.shoppingguide.page.index.home1.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

/** Reply of the route home/float-ad: the running float ad, or no data. */
public class ResponseFloatAd extends ApiResponse<ResponseFloatAd.FloatAd> {

    public static class FloatAd {

        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
