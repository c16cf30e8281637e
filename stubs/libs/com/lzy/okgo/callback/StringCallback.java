/*
 * Stand-in for OkGo's StringCallback (see com.lzy.okgo.OkGo): the answer's body as a String.
 */
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body().string();
    }
}
