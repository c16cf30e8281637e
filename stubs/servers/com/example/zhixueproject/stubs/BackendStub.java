/*
 * Stand-in for the app's backend (UrlConstant.BaseUrl), which can't be had here: it answers the
 * paths the app calls from in-memory state (a few courses, one category tree, one special topic
 * with its courses). Paths the app calls with a token want a signed-in user's. Payment stays
 * unpaid: it only reads each user's bought ids, and only the tests' own code adds to them.
 */
package com.example.zhixueproject.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub implements HttpHandler {

    public static final int TOPIC_ID = 1;
    static final int PAGE_SIZE = 2;

    private final Map<Integer, JSONObject> courses = new LinkedHashMap<>();
    private final JSONObject topic = new JSONObject(true);
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private int orders;
    /** The category tree; null makes /course_category answer an empty body. */
    public JSONArray categories;

    private static class User {
        final Set<Integer> bought = new LinkedHashSet<>();
        final Set<Integer> collected = new LinkedHashSet<>();
    }

    BackendStub() {
        reset();
    }

    /** Back to the state it starts with: no users, nothing bought or collected. */
    public synchronized void reset() {
        users.clear();
        courses.clear();
        course(101, "Java 入门", 0, "张老师");
        course(102, "Android 实战", 99, "李老师");
        course(103, "算法精讲", 199, "王老师");
        topic.put("id", TOPIC_ID);
        topic.put("title", "移动开发专题");
        topic.put("summary", "从 Java 到 Android");
        topic.put("price", 249);
        topic.put("hits", 36);
        topic.put("video", "video/topic-1.mp4");
        topic.put("content", "三门课程，一次学完");
        categories = JSON.parseArray("[{\"cate\":[{\"name\":\"后端\",\"children\":[{\"name\":\"Java\"},{\"name\":\"Go\"}]},"
                + "{\"name\":\"移动\",\"children\":[{\"name\":\"Android\"}]}]},"
                + "{\"cate\":[{\"name\":\"基础\",\"children\":[{\"name\":\"算法\"},{\"name\":\"网络\"},{\"name\":\"数据库\"}]}]}]");
    }

    private void course(int id, String name, int price, String teacher) {
        JSONObject course = new JSONObject(true);
        course.put("id", id);
        course.put("name", name);
        course.put("short_title", name);
        course.put("price", price);
        course.put("app_pic", "pic/" + id + ".png");
        course.put("false_buy_count", id * 3);
        course.put("viewer", id * 2);
        course.put("lecturer_name", teacher);
        course.put("teacher_name", teacher);
        course.put("intro", name + "：从零开始");
        courses.put(id, course);
    }

    /** Signs in the WeChat user of that openid, once, and gives the user's token. */
    public String signIn(String openId) {
        String token = "tk-" + openId;
        users.putIfAbsent(token, new User());
        return token;
    }

    /** The ids bought by the user of that token, which this stand-in only reads. */
    public synchronized Set<Integer> bought(String token) {
        return users.get(token).bought;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        Map<String, String> form = StubServer.fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        User user = users.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
        String id = form.getOrDefault("id", "");
        Object data;
        switch (path) {
            case "/index":
                data = new JSONObject().fluentPut("vocat_course", courses.values()).fluentPut("zb", courses.values())
                        .fluentPut("sale", new JSONObject[]{new JSONObject().fluentPut("id", TOPIC_ID).fluentPut("title", topic.get("title"))});
                break;
            case "/course_category":
                StubServer.reply(exchange, categories == null ? "" : answer(categories));
                return;
            case "/course/detail":
                data = courses.get(number(id));
                break;
            case "/wx_sign_in":
                data = form.getOrDefault("openid", "").isEmpty() ? null : new JSONObject().fluentPut("token", signIn(form.get("openid")));
                break;
            default:
                data = user == null ? null : userPath(path, user, form, id);
        }
        StubServer.reply(exchange, answer(data));
    }

    private Object userPath(String path, User user, Map<String, String> form, String id) {
        boolean isTopic = id.equals(String.valueOf(TOPIC_ID));
        switch (path) {
            case "/sale/detail":
                return isTopic ? ((JSONObject) topic.clone()).fluentPut("pay", user.bought.contains(TOPIC_ID) ? 1 : 0)
                        .fluentPut("collect", user.collected.contains(TOPIC_ID) ? 1 : 0) : null;
            case "/course/collect":
                if (!isTopic && !courses.containsKey(number(id))) {
                    return null;
                }
                if ("0".equals(form.get("type"))) {
                    user.collected.remove(number(id));
                } else {
                    user.collected.add(number(id));
                }
                return new JSONObject();
            case "/pay/sale_order":
                return isTopic ? new JSONObject().fluentPut("price", topic.get("price")).fluentPut("course", courses.values()) : null;
            case "/pay/sale_pay":
                return isTopic ? payRequest() : null;
            case "/my/course_order":
                Set<Integer> bought = new LinkedHashSet<>(user.bought);
                if (bought.remove(TOPIC_ID)) {
                    bought.addAll(courses.keySet());
                }
                return page(bought, form.get("page"));
            case "/my/collect_list":
                return page(user.collected, form.get("page"));
            default:
                return null;
        }
    }

    /** One page of rows, each with the course of its id (none for the topic). */
    private JSONObject page(Set<Integer> ids, String page) {
        Integer[] all = ids.toArray(new Integer[0]);
        JSONArray rows = new JSONArray();
        int from = (Math.max(number(page), 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, all.length); i++) {
            rows.add(new JSONObject().fluentPut("id", all[i]).fluentPut("course", courses.get(all[i])));
        }
        return new JSONObject().fluentPut("total", all.length)
                .fluentPut("last_page", Math.max(1, (all.length + PAGE_SIZE - 1) / PAGE_SIZE)).fluentPut("data", rows);
    }

    /** An unpaid WeChat order for the topic, signed as WeChat asks: MD5 of the sorted values and a key. */
    private JSONObject payRequest() {
        Map<String, String> values = new TreeMap<>();
        values.put("appid", "YOUR_WX_APP_ID");
        values.put("partnerid", "1900000109");
        // The prepay id and nonce are made up here; in WeChat Pay the prepay id comes from
        // WeChat's order API, so the WeChat app would not complete a payment with this order.
        values.put("prepayid", "wx-prepay-" + (++orders));
        values.put("noncestr", Long.toHexString(System.nanoTime()));
        values.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        values.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        values.forEach((key, value) -> signed.append(key).append('=').append(value).append('&'));
        JSONObject pay = new JSONObject(true);
        pay.putAll(values);
        pay.put("nonceStr", pay.remove("noncestr"));
        pay.put("sign", md5(signed.append("key=stub-key").toString()));
        return pay;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String answer(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", data == null ? 0 : 1);
        answer.put("msg", data == null ? "请求无效" : "成功");
        answer.put("data", data);
        return JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
    }
}
