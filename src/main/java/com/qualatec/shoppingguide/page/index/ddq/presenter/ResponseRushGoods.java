package com.qualatec.shoppingguide.page.index.ddq.presenter;

import com.qualatec.shoppingguide.model.EveryRushGoodsBean;
import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the route ddq/goods: the goods of one round. */
public class ResponseRushGoods extends ApiResponse<List<EveryRushGoodsBean>> {
}
