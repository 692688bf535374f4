// Stand-in for Firebase Functions (com.google.firebase:firebase-functions), which no registry serves:
// one callable function, called over HTTPS with the callable protocol.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpsCallableReference {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final URL url;

    HttpsCallableReference(URL url) {
        this.url = url;
    }

    /**
     * Posts {"data": data} to the function; the task ends with the answer's "result" (maps, lists
     * and values), or fails with a FirebaseFunctionsException.
     */
    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.call(EXECUTOR, () -> {
            JSONObject body = new JSONObject();
            body.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
            // No auth or App Check headers are sent here, unlike the real SDK.
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body.toString(), JSON)).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                // Every HTTP failure becomes INTERNAL here with the raw body as details; the real
                // SDK takes the code, message and details from the body's "error" object.
                if (!response.isSuccessful()) {
                    throw new FirebaseFunctionsException("HTTP " + response.code() + ": " + text,
                            FirebaseFunctionsException.Code.INTERNAL, text);
                }
                // A body that is not a JSON object fails the task with a plain JSONException here;
                // the real SDK reports a FirebaseFunctionsException with code INTERNAL.
                JSONObject answer = new JSONObject(text);
                Object result = answer.has("result") ? answer.get("result") : answer.opt("data");
                return new HttpsCallableResult(toJava(result));
            } catch (IOException e) {
                throw new FirebaseFunctionsException(String.valueOf(e.getMessage()),
                        FirebaseFunctionsException.Code.UNAVAILABLE, null);
            }
        });
    }

    private static Object toJava(Object value) throws org.json.JSONException {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.get(i)));
            return list;
        }
        return value;
    }
}
