package com.qualatec.shoppingguide.model;

import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** The reply of the route goods/list: one page of goods and the number of goods in all. */
public class ResponseGoodsList extends ApiResponse<ResponseGoodsList.Page> {

    public static class Page {
        private int total;
        private List<GoodsBean> list;

        public int getTotal() {
            return total;
        }

        public List<GoodsBean> getList() {
            return list;
        }
    }
}
