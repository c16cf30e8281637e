/*
 * Reads and writes string values in the private "config" SharedPreferences file, which is opened
 * again on every call.
 */
package com.example.zhixueproject.custom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values, such as the sign-in "token".
 */
public class SPUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static Object getData(Context context, String key, Object defValue) {
        // defValue must be a String or null, because it is cast for getString.
        return preferences(context).getString(key, (String) defValue);
    }

    public static void putData(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
