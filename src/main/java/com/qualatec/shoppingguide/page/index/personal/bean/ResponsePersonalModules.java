/*
 * Holds the reply of personal/modules: Modules carries four link strings and three item lists.
 * PersonalCenterPresenterImpl opens each link through IntentLauncher.openUrl from a fixed entry,
 * and each list fills one grid whose block hides when that list is empty.
 */
package com.qualatec.shoppingguide.page.index.personal.bean;

import com.qualatec.shoppingguide.net.ApiResponse;

import java.util.List;

/** Reply of the route personal/modules: the personal centre's entries and its three grids. */
public class ResponsePersonalModules extends ApiResponse<ResponsePersonalModules.Modules> {

    /**
     * The reply's data; the getters keep the field names, underscores included.
     */
    public static class Modules {

        /**
         * URLs opened by the point rules, withdraw, store and footprint entries of the personal
         * centre.
         */
        private String point_rules;
        private String point_withdraw;
        private String point_store;
        private String footprint;
        /**
         * One list per grid: tk_tools, activities and tools, in that order.
         */
        private List<ModuleItem> tk_tools;
        private List<ModuleItem> activities;
        private List<ModuleItem> tools;

        public String getPoint_rules() {
            return point_rules;
        }

        public String getPoint_withdraw() {
            return point_withdraw;
        }

        public String getPoint_store() {
            return point_store;
        }

        public String getFootprint() {
            return footprint;
        }

        public List<ModuleItem> getTk_tools() {
            return tk_tools;
        }

        public List<ModuleItem> getActivities() {
            return activities;
        }

        public List<ModuleItem> getTools() {
            return tools;
        }
    }

    /** One grid item: a title, its icon and the URL it opens. */
    public static class ModuleItem {

        /**
         * The title is shown in the cell, the icon is loaded into it, and the url is opened on a
         * tap.
         */
        private String title;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
