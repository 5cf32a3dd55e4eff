package com.qualatec.shoppingguide.ui.widget.tablayout;

/** A tab of a {@link CustomTabLayout}: its title. */
public class TabItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
