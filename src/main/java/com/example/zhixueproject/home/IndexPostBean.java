/*
 * Plain fields with getters and setters for the /index JSON answer, which HomeFragment parses with
 * fastjson. It has a code and a data object that holds three lists.
 */
package com.example.zhixueproject.home;

import java.util.List;

/**
 * Answer of /index: the hot courses, the special topics and the live lessons of the home tab.
 */
public class IndexPostBean {
    /**
     * A status code. If the answer has no code key it stays 0, which fails HomeFragment's check
     * for 1.
     */
    private int code;
    /**
     * Null if the answer has no data object; HomeFragment reads it only after the code check.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is null when its key is missing from the answer.
     */
    public static class DataBean {
        /**
         * The hot courses, which are handed to HotCourseHolderAdapter.
         */
        private List<VocatCourseBean> vocat_course;
        /**
         * The live lessons, which are handed to TeacherLiveHolderAdapter.
         */
        private List<ZbBean> zb;
        /**
         * The special topics; each one becomes a row in the home tab that opens that topic by id.
         */
        private List<SaleBean> sale;

        public List<VocatCourseBean> getVocat_course() {
            return vocat_course;
        }

        /**
         * Getter and setter names keep the JSON keys' underscores, as in vocat_course, so fastjson
         * matches them by name.
         */
        public void setVocat_course(List<VocatCourseBean> vocat_course) {
            this.vocat_course = vocat_course;
        }

        public List<ZbBean> getZb() {
            return zb;
        }

        public void setZb(List<ZbBean> zb) {
            this.zb = zb;
        }

        public List<SaleBean> getSale() {
            return sale;
        }

        public void setSale(List<SaleBean> sale) {
            this.sale = sale;
        }

        public static class VocatCourseBean {
            private int id;
            private String name;
            /**
             * The picture address, kept as the string the backend sends.
             */
            private String app_pic;
            private int price;
            private int false_buy_count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getApp_pic() {
                return app_pic;
            }

            public void setApp_pic(String app_pic) {
                this.app_pic = app_pic;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getFalse_buy_count() {
                return false_buy_count;
            }

            public void setFalse_buy_count(int false_buy_count) {
                this.false_buy_count = false_buy_count;
            }
        }

        /**
         * One live lesson: short title, teacher name, picture and viewer count.
         */
        public static class ZbBean {
            private String short_title;
            private String teacher_name;
            private String app_pic;
            /**
             * The viewer count; it stays 0 if the answer omits it.
             */
            private int viewer;

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getApp_pic() {
                return app_pic;
            }

            public void setApp_pic(String app_pic) {
                this.app_pic = app_pic;
            }

            public int getViewer() {
                return viewer;
            }

            public void setViewer(int viewer) {
                this.viewer = viewer;
            }
        }

        /**
         * One special topic; HomeFragment shows its title and passes its id on as the groupId
         * extra.
         */
        public static class SaleBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
