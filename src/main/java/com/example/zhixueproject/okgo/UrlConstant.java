/*
 * Holds the server base address and the endpoint paths as string constants. BaseUrl takes the
 * system property zhixue.base_url when it is set and falls back to a built-in default otherwise.
 * The activities pass the path constants, each starting with "/", to requestPostToken. PICTURE is
 * a separate host root for images and ends in "/".
 */
package com.example.zhixueproject.okgo;

/**
 * Description: ＜URL地址＞<p>
 */
public final class UrlConstant {

    /*
     * API_URL, or the setting zhixue.base_url where it is given
     */
    public static final String BaseUrl    =  System.getProperty("zhixue.base_url", "https://api.learnapp.example/api/v1");
    public static final String PICTURE    =  "http://www.learnapp.example/";//图片地址
    public static final String sms       =  "/sms" ;
    public static final String  wx_sign_in  =  "/wx_sign_in" ;
    public static final String  phone_sign_in = "/phone_sign_in";
    public static final String  bind_phone   = "/bind_phone";

    /**
     * Course paths: list, collect toggle, detail, categories, course order and course payment,
     * then the user's orders, profile, home and the sale (topic) detail, order and payment paths.
     */
    public static final String  course_index = "/course/index" ;
    public static final String  course_collect  = "/course/collect" ;
    public static final String  course_detail   = "/course/detail";
    public static final String  course_category = "/course_category";
    public static final String  pay_course      = "/pay/course" ;
    public static final String  pay_course_pay  = "/pay/course_pay";
    public static final String my_course_order  = "/my/course_order";
    public static final String  my_info         = "/my/info" ;
    public static final String  index           = "/index" ;
    public static final String  sale_detail     = "/sale/detail" ;
    public static final String  pay_sale_order  = "/pay/sale_order";
    public static final String  pay_sale_pay    = "/pay/sale_pay" ;

    /**
     * Paths for the user's collected items, profile editing and file upload.
     */
    public static final String  my_collect_list = "/my/collect_list";
    public static final String  my_set_info     = "/my/set_info";
    public static final String  upload   = "/upload";

}
