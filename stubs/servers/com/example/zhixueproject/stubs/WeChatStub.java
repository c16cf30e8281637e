/*
 * Stand-in for WeChat's sign-in server (the two URLs of WXEntryActivity), which can't be had
 * here: a code is exchanged for an access token and openid, and that token for the user's info.
 */
package com.example.zhixueproject.stubs;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatStub implements HttpHandler {

    /** access_token -> openid */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = StubServer.fields(exchange.getRequestURI().getRawQuery());
        JSONObject answer = new JSONObject(true);
        String path = exchange.getRequestURI().getPath();
        // Unlike WeChat, this checks neither appid nor secret and lets a code be used again; the
        // openid is just the code with a prefix.
        if (path.equals("/sns/oauth2/access_token") && !query.getOrDefault("code", "").isEmpty()
                && "authorization_code".equals(query.get("grant_type"))) {
            String openId = "o-" + query.get("code");
            String accessToken = "at-" + openId;
            tokens.put(accessToken, openId);
            answer.put("access_token", accessToken);
            answer.put("expires_in", 7200);
            answer.put("openid", openId);
            answer.put("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo") && query.get("openid") != null
                && query.get("openid").equals(tokens.get(query.get("access_token")))) {
            String openId = query.get("openid");
            answer.put("openid", openId);
            answer.put("nickname", "用户" + openId.substring(2));
            answer.put("sex", 1);
            answer.put("province", "广东");
            answer.put("city", "深圳");
            answer.put("country", "中国");
            answer.put("headimgurl", "head/" + openId + ".png");
            answer.put("unionid", "u-" + openId);
        } else {
            answer.put("errcode", 40029);
            answer.put("errmsg", "invalid code or token");
        }
        StubServer.reply(exchange, answer.toJSONString());
    }
}
