/*
 * Holds a nested answer in plain fields with getters and setters. It is a list of groups, each
 * group holds a cate list, and each cate has a name and a list of children that carry only a name.
 * ClassifyThirdlyDetailsFragment reads the children lists.
 */
package com.example.zhixueproject.details;

import java.util.List;

/**
 * Answer of /course_category: groups of cates, each cate with its children.
 */
public class ClassifyDetailsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; only its cate list is kept.
     */
    public static class DataBean {
        private List<CateBean> cate;

        public List<CateBean> getCate() {
            return cate;
        }

        public void setCate(List<CateBean> cate) {
            this.cate = cate;
        }

        /**
         * A category with a display name and the child categories listed under it.
         */
        public static class CateBean {
            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A leaf category; its name is what a category page's list shows.
             */
            public static class ChildrenBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
