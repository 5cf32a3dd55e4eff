package com.qualatec.shoppingguide.page.point;

import com.qualatec.shoppingguide.net.ApiResponse;

/** Reply of the routes user/sign-state and user/sign: the logged-in user's sign state today. */
public class ResponseSignState extends ApiResponse<ResponseSignState.SignState> {

    public static class SignState {

        private boolean signed;
        private int days;
        private int points;
        private int sign_points;

        /** Signed in today. */
        public boolean isSigned() {
            return signed;
        }

        /** Days signed in a row, up to today (or yesterday while today is not signed). */
        public int getDays() {
            return days;
        }

        public int getPoints() {
            return points;
        }

        /** Points one sign-in gives. */
        public int getSign_points() {
            return sign_points;
        }
    }
}
