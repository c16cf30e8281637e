/*
 * Maps a paged list answer onto three nested levels. The top level holds code and a DataBeanX;
 * DataBeanX holds the paging counters and the page's rows; each row holds one CourseBean.
 * CollectListBean extends this class unchanged, so the same classes describe collected courses,
 * where a row's course can be null for a topic. Code that reads a row must therefore check course
 * before using it.
 */
package com.example.zhixueproject.vocational;

import java.util.List;

/**
 * Answer of /my/course_order: one page of the purchased courses, each with its intro.
 */
public class CourseOrderBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Holds the page itself: total and last_page arrive from the server beside data, which holds
     * only this page's rows.
     */
    public static class DataBeanX {
        private int total;
        private int last_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A row wraps its course rather than being one, which lets a collected topic arrive as a
         * row whose course is null.
         */
        public static class DataBean {
            private CourseBean course;

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            public static class CourseBean {
                /**
                 * The id is an int here, while the course page takes its id as a String extra, so
                 * a row's id 102 is passed on as "102".
                 */
                private int id;
                private String name;
                private String app_pic;
                private String lecturer_name;
                /**
                 * Holds the learner count, shown for example as "已有303人学习" in a purchased row when
                 * the count is 303.
                 */
                private int false_buy_count;
                private String intro;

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

                public String getLecturer_name() {
                    return lecturer_name;
                }

                public void setLecturer_name(String lecturer_name) {
                    this.lecturer_name = lecturer_name;
                }

                public int getFalse_buy_count() {
                    return false_buy_count;
                }

                public void setFalse_buy_count(int false_buy_count) {
                    this.false_buy_count = false_buy_count;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }
            }
        }
    }
}
