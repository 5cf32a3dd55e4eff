/*
 * Reply shape for the category route: a status, a message and a list of categories. Each category
 * carries its own jump target and a nested list of sub-classes. The classes have getters only, so
 * their values are never set through these classes' own methods.
 */
package com.qualatec.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * Reply of the route home/agg-class: the categories with their banner and sub-classes.
 */
public class ResponseCategoryPro {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category: its id and name, a banner picture with the jump_type and jump_value pair for
     * that banner, and its sub-classes.
     */
    public static class DataBean {

        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub-class: a name, an icon picture and the same kind of jump_type and jump_value
         * pair the category carries.
         */
        public static class SubClassBean {

            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
