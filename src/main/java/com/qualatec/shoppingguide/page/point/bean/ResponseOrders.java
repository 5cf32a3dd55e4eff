package com.qualatec.shoppingguide.page.point.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the route user/orders: the logged-in user's orders in one state. */
public class ResponseOrders extends ApiResponse<List<OrderBean>> {
}
