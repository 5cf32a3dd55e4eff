/*
 * Plain bean for one level-1 category: an id that can only be set, and a title that
 * CategoryLevel1Adapter reads for the tab text.
 */
package com.qualatec.shoppingguide.page.index.category1.bean;

/**
 * One tab of the category column.
 */
public class CategoryLevel1 {

    private String c_id;
    private String title;

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
