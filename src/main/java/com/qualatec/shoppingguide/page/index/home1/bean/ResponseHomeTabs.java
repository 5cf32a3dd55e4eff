package com.qualatec.shoppingguide.page.index.home1.bean;

import com.qualatec.shoppingguide.net.ApiResponse;
import com.qualatec.shoppingguide.page.index.nine.bean.NineNewTabBean;

import java.util.List;

/** Reply of the route home/tabs: one goods page per tab. */
public class ResponseHomeTabs extends ApiResponse<List<NineNewTabBean>> {
}
