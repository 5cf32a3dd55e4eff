package com.qualatec.shoppingguide.model.db;

/** One of today's classifications: a page of the today screen. */
public class Today_Classify {

    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
