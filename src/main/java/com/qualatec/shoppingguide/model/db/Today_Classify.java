package com.qualatec.shoppingguide.model.db;

/** One of today's classifications: a page of the today screen, the goods of its goods tab. */
public class Today_Classify {

    private String cid;
    private String name;
    private int tab;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public int getTab() {
        return tab;
    }
}
