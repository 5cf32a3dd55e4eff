package com.qualatec.shoppingguide.page.index.nine.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** The reply of the route nine/index: the 9块9 page's goods tabs and top navigation items. */
public class ResponseNineIndex extends ApiResponse<ResponseNineIndex.Data> {

    public static class Data {
        private List<NineNewTabBean> tabs;
        private List<Navigation> navigation;

        public List<NineNewTabBean> getTabs() {
            return tabs;
        }

        public List<Navigation> getNavigation() {
            return navigation;
        }
    }

    /** A top navigation item: it opens the goods list of its gather. */
    public static class Navigation {
        private String gather;
        private String title;
        private String pic;

        public String getGather() {
            return gather;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
