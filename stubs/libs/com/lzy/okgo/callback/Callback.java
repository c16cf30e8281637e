/*
 * Stand-in for OkGo's callback (see com.lzy.okgo.OkGo): turns the OkHttp response into T and
 * hears how the request went.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class Callback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    public void onStart() {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
