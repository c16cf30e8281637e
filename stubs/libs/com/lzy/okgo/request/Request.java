/*
 * Stand-in for OkGo's request builders (see com.lzy.okgo.OkGo): a GET, or a POST of form params,
 * run by OkHttp; onStart, then onSuccess or onError, then onFinish, on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

public class Request<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public Request<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Only a POST sends the params; a GET goes out with the bare URL, whereas OkGo appends a
        // GET's params to the URL as a query string.
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            builder.post(form.build());
        }
        OkGo.client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                try {
                    if (response.isSuccessful()) {
                        body = callback.convertResponse(response);
                    }
                } catch (IOException ignored) {
                    // delivered as an error below
                } finally {
                    response.close();
                }
                deliver(callback, body);
            }
        });
    }

    private void deliver(final Callback<T> callback, final T body) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (body != null) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    // onError gets a Response holding only a null body; OkGo's own Response also
                    // carries the exception and the raw response.
                    callback.onError(new Response<T>(null));
                }
                callback.onFinish();
            }
        });
    }
}
