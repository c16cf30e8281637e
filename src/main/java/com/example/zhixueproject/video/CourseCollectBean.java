/*
 * Holds the only field read from a collect answer, its int code.
 */
package com.example.zhixueproject.video;

/**
 * Answer of /course/collect.
 */
public class CourseCollectBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
