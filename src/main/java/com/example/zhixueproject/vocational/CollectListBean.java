package com.example.zhixueproject.vocational;

/**
 * Answer of /my/collect_list: one page of the collected courses, in the shape of the purchased
 * ones; course is null for a collected topic.
 */
public class CollectListBean extends CourseOrderBean {
}
