package com.qualatec.shoppingguide.page.point.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

/** Reply of the route order/search: the order of that number. */
public class ResponseOrder extends ApiResponse<OrderBean> {
}
