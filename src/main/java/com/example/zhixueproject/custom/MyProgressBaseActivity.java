/*
 * Wraps OkGo POST requests for activities. requestPost sends no token and requestPostToken sends
 * the saved one; both go through the static request, which the fragment base also calls with its
 * own context. request can show a progress dialog, adds the map as form params and the token as a
 * header, and relays each OkGo callback to a RequestCallbackData.
 */
package com.example.zhixueproject.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.zhixueproject.okgo.UrlConstant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

import java.util.Map;

/**
 * Base of the screens that talk to the backend: POSTs a map to UrlConstant.BaseUrl + url and
 * answers on the main thread, with a progress dialog while it runs when asked.
 */
public class MyProgressBaseActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void requestPost(String url, Map<String, String> map, boolean showProgress, RequestCallbackData callback) {
        // A null token means no token header is added.
        request(this, url, map, null, showProgress, callback);
    }

    /**
     * The same request, also sending the token saved at sign-in.
     */
    protected void requestPostToken(String url, Map<String, String> map, boolean showProgress, RequestCallbackData callback) {
        // If no token has been saved, the default empty string is still non-null, so a token
        // header with an empty value is sent.
        request(this, url, map, (String) SPUtil.getData(this, "token", ""), showProgress, callback);
    }

    /**
     * The one request of the activities and the fragments.
     */
    static void request(Context context, String url, Map<String, String> map, String token,
                        boolean showProgress, final RequestCallbackData callback) {
        // The dialog is created on the calling thread before the request starts, so request must
        // be called from the UI thread when showProgress is true.
        final ProgressDialog progressDialog = showProgress ? ProgressDialog.show(context, null, "加载中...") : null;
        Request<String> request = OkGo.<String>post(UrlConstant.BaseUrl + url).params(map);
        if (token != null) {
            request.headers("token", token);
        }
        request.execute(new StringCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError();
            }

            @Override
            public void onFinish() {
                // The dialog is closed before the caller's onFinish runs, so that callback never
                // sees it still showing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                callback.onFinish();
            }
        });
    }

    public interface RequestCallbackData {
        void onStart();

        void onSuccess(String data);

        void onError();

        void onFinish();
    }
}
