package com.qualatec.shoppingguide.model.db;

/**
 * A hot search word; assign 1 marks the word shown in the search bars.
 */
public class Goods_Search_Hot_New {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
