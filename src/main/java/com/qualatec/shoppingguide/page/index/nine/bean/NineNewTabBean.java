package com.qualatec.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

/** A tab of goods: its id names the tab to the route goods/list. */
public class NineNewTabBean implements Serializable {

    private int id;
    private String title;

    public NineNewTabBean() {
    }

    public NineNewTabBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
