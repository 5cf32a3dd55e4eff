package com.qualatec.shoppingguide.page.index.home1.presenter;

import com.qualatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

public class HotSearchHolder {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
