package com.qualatec.shoppingguide.page.index.personal.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

/** Reply of the route user/points: the logged-in user's points and the commission estimates. */
public class ResponseUserPoints extends ApiResponse<ResponseUserPoints.Points> {

    public static class Points {

        private int points;
        private double estimate_month;
        private double estimate_today;

        public int getPoints() {
            return points;
        }

        public double getEstimate_month() {
            return estimate_month;
        }

        public double getEstimate_today() {
            return estimate_today;
        }
    }
}
