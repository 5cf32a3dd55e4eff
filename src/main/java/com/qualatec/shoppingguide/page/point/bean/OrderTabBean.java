package com.qualatec.shoppingguide.page.point.bean;

import java.io.Serializable;

/** One tab of the order lists: an order state of the server, or the orders kept on this device. */
public class OrderTabBean implements Serializable {

    private String name;
    private int status;
    private boolean local;

    public OrderTabBean() {
    }

    public OrderTabBean(String name, boolean local) {
        this.name = name;
        this.local = local;
    }

    public String getTabName() {
        return name;
    }

    /** The order state the server lists under this tab (0 = all states). */
    public int getStatus() {
        return status;
    }

    public boolean isLocal() {
        return local;
    }
}
