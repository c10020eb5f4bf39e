// Stand-in for Firebase's com.google.firebase.functions.HttpsCallableReference (firebase-functions
// is not served by any registry here): one callable function. call() posts {"data": ...} as JSON
// and completes with the reply's "result", or fails with the reply's "error" status.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Posts each call on a shared thread pool and completes the returned task from the JSON reply.
 * Unlike the Firebase SDK, this stub sends no auth or App Check headers and sets no timeout, where
 * the SDK's timeout can be set and is 70 seconds by default.
 */
public class HttpsCallableReference {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        String url = functions.urlOf(name);
        if (url == null) {
            source.setException(new FirebaseFunctionsException(
                    "no functions host set (" + FirebaseFunctions.EMULATOR_HOST_SETTING + ")",
                    FirebaseFunctionsException.Code.UNAVAILABLE, null));
            return source.getTask();
        }
        EXECUTOR.execute(() -> {
            try {
                source.setResult(post(url, data));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            } catch (IOException | JSONException e) {
                source.setException(new FirebaseFunctionsException(e.getMessage(),
                        FirebaseFunctionsException.Code.UNAVAILABLE, e));
            }
        });
        return source.getTask();
    }

    private static HttpsCallableResult post(String url, Object data)
            throws IOException, JSONException, FirebaseFunctionsException {
        JSONObject body = new JSONObject();
        body.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : read(in);
            JSONObject reply = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (reply.has("error") || status >= 400) {
                JSONObject error = reply.optJSONObject("error");
                String statusName = error == null ? null : error.optString("status", null);
                // An error reply without a status gives INTERNAL whatever the HTTP code, while the
                // SDK first derives the code from the HTTP status, so a 404 there gives NOT_FOUND.
                FirebaseFunctionsException.Code code = FirebaseFunctionsException.Code.INTERNAL;
                if (statusName != null) {
                    try {
                        code = FirebaseFunctionsException.Code.valueOf(statusName);
                    } catch (IllegalArgumentException ignored) {
                        code = FirebaseFunctionsException.Code.UNKNOWN;
                    }
                }
                String message = error == null ? "HTTP " + status : error.optString("message", code.name());
                throw new FirebaseFunctionsException(message, code, null);
            }
            Object result = reply.opt("result");
            return new HttpsCallableResult(toJava(result));
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = input.read(chunk)) != -1; ) buf.write(chunk, 0, n);
            return buf.toString("UTF-8");
        }
    }

    /** JSON objects become maps and arrays lists; JSON null becomes null. */
    private static Object toJava(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(o.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(toJava(a.get(i)));
            return list;
        }
        return json;
    }
}
