package com.qualatec.shoppingguide.page.index.ddq.presenter;

import com.qualatec.shoppingguide.model.RushBuyRoundBean;
import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the route ddq/rounds: today's rush rounds. */
public class ResponseRushRounds extends ApiResponse<List<RushBuyRoundBean>> {
}
