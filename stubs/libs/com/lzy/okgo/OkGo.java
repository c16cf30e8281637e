/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: only the members this app calls.
 * Requests are handed on to OkHttp; the callback answers on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

public class OkGo {

    public static final OkHttpClient client = new OkHttpClient();

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }
}
