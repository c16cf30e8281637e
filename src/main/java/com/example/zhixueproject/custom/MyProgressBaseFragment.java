package com.example.zhixueproject.custom;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment that talks to the backend through the request of MyProgressBaseActivity.
 */
public abstract class MyProgressBaseFragment extends BaseFragment {

    protected Map<String, String> mapParam = new HashMap<>();

    protected void requestPostToken(String url, Map<String, String> map, boolean showProgress, RequestCallbackData callback) {
        MyProgressBaseActivity.request(context, url, map, (String) SPUtil.getData(context, "token", ""), showProgress, callback);
    }

    /**
     * Gives the status bar the colour of that name, e.g. "colorFF".
     */
    protected void onTheFirstLayout(String colourName) {
        int colour = getResources().getIdentifier(colourName, "color", context.getPackageName());
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(context, colour));
    }

    public interface RequestCallbackData extends MyProgressBaseActivity.RequestCallbackData {
    }
}
