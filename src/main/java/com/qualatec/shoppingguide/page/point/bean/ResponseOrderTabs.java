package com.qualatec.shoppingguide.page.point.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the route order/tabs: the order states the server lists orders by. */
public class ResponseOrderTabs extends ApiResponse<List<OrderTabBean>> {
}
