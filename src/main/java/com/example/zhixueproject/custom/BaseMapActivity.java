package com.example.zhixueproject.custom;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the parameters of the screen's requests.
 */
public class BaseMapActivity extends MyProgressBaseActivity {

    protected Map<String, String> mapParam = new HashMap<>();
}
