/*
 * jsonPost serializes the map to JSON, sends it on a new thread with HttpURLConnection, and posts
 * the outcome back through a main-looper Handler. Callbacks therefore run on the main thread and
 * can touch views. Calls are independent of each other; no state is shared between them.
 */
package com.zendalia.chal_zhuyue.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendalia.service.entity.BLHttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 网络请求: posts a map as a JSON object on a background thread and answers on the main thread.
 */
public class ZYHttpKit {

    /**
     * successFul gets the whole reply when its "code" is 0; otherwise failFul gets that code and
     * the reply's "err". A network or parse error gives failFul(-1, message).
     */
    public static void jsonPost(Context context, String url, Map<String, String> map, BLHttpCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String body = JSON.toJSONString(map);
        // Each call starts its own thread with no queue, so concurrent requests may finish in any
        // order.
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                // Connecting and reading each give up after 10 seconds, which lands in the catch
                // as failFul(-1, ...).
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                // HttpURLConnection throws here for an error status such as 404 or 500, so those
                // replies also reach the catch with code -1 rather than the server's code.
                try (InputStream in = conn.getInputStream()) {
                    byte[] b = new byte[4096];
                    for (int n; (n = in.read(b)) > 0; ) {
                        buf.write(b, 0, n);
                    }
                }
                String reply = buf.toString("UTF-8");
                ZYLogUtils.i(url + " -> " + reply);
                JSONObject json = JSON.parseObject(reply);
                // getIntValue gives 0 when "code" is absent, so a JSON reply without it counts as
                // success.
                int code = json.getIntValue("code");
                mainHandler.post(() -> {
                    if (code == 0) {
                        callback.successFul(reply);
                    } else {
                        callback.failFul(code, json.getString("err"));
                    }
                });
            } catch (Exception e) {
                ZYLogUtils.e(url + " failed: " + e);
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null.
                mainHandler.post(() -> callback.failFul(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
