package com.example.zhixueproject.custom;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Util {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The body of a GET of url, read on the calling thread.
     */
    public static String httpGet(String url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
