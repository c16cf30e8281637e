/*
 * Plain fields with getters and setters for a price answer: a status code and a data object with
 * an int price and a list of courses that carry only a name.
 */
package com.example.zhixueproject.special;

import java.util.List;

/**
 * Answer of /pay/sale_order: the price of a special topic and its courses.
 */
public class SpecialSellPriceBean {
    /**
     * Stays 0 if the answer has no code key.
     */
    private int code;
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

    public static class DataBean {
        private int price;
        /**
         * The course entries; each is shown by name in one row of SpecialSellAdapter.
         */
        private List<CourseBean> course;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class CourseBean {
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
