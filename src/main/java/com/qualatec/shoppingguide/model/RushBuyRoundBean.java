package com.qualatec.shoppingguide.model;

import java.io.Serializable;

/** A rush round of today: its time and whether it is over (0), running (1) or not started (2). */
public class RushBuyRoundBean implements Serializable {

    public static final int STATUS_RUNNING = 1;

    private String round_show;
    private int status;
    private String status_show;

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_show() {
        return status_show;
    }
}
