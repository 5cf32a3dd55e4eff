package com.qualatec.shoppingguide.aapush.bean;

import java.io.Serializable;

/** What a push hands the app in its intent ("intentBean"): its type and the URL it points at. */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
