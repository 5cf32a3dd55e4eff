package com.qualatec.shoppingguide.page.point.bean;

/** An order of the user: what was bought, its state and the commission it earns. */
public class OrderBean {

    private String order_no;
    private String title;
    private int status;
    private String status_name;
    private double price;
    private double commission;
    private String created;

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public double getPrice() {
        return price;
    }

    public double getCommission() {
        return commission;
    }

    public String getCreated() {
        return created;
    }
}
