package com.qualatec.shoppingguide.page.index.home1.bean;

import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the route home/hot-words. */
public class ResponseHotWords extends ApiResponse<List<Goods_Search_Hot_New>> {
}
