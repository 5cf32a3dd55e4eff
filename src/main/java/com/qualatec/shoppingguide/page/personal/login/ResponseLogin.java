package com.qualatec.shoppingguide.page.personal.login;

import com.qualatec.shoppingguide.net.ApiResponse;

/** Reply of the route user/login: the user of the phone number, with the token that later requests carry. */
public class ResponseLogin extends ApiResponse<ResponseLogin.User> {

    public static class User {

        private String user_id;
        private String phone;
        private String nickname;
        private String avatar;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }
    }
}
