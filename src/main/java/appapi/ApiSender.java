/*
 * Builds a signed JSON body for the given data, posts it to the server URL through one shared
 * OkHttp client, and reports the result through the callback. A new RequestBuilder is made for
 * each call, so device properties, the timestamp and the nonce are gathered fresh for every send.
 * If building the body fails, the callback gets onFailure with a null call and no network work
 * happens.
 */
package appapi;

import android.content.Context;
import android.util.Log;

import analytics2.TimeUtils;
import app.event2.EventCallback;
import network.HttpClientHolder;
import app.util2.CommonUtils;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class ApiSender {

    public static void send(Context context, JsonElement data,
                            String serverUrl, int appVersionCode, EventCallback callback) {
        final String requestBody;

        // Any exception from collecting device data or signing becomes an IOException, so the
        // callback sees the same failure type as a network error, and the early return stops the
        // send.
        try {
            requestBody = new RequestBuilder(context)
                    .buildRequestBody(data, appVersionCode);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(null, new IOException(e.getMessage()));
            return;
        }
        if (com.bumptech.glide.c.b) {
            Log.e("ServerApi", "send body: " + requestBody);
        }

        final Request.Builder request = new Request.Builder();
        request.url(serverUrl);
        // The media type is parsed once and kept in a shared static field that later sends reuse.
        if (CommonUtils.jsonMediaType == null) {
            CommonUtils.jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        }

        request.post(RequestBody.create(CommonUtils.jsonMediaType, requestBody));
        request.addHeader("Content-Encoding", "gzip");

        final Request builtRequest = request.build();
        // Double-checked locking. The outer check skips the lock once the client exists, and the
        // inner check stops two racing threads from each building a client. The interceptor and
        // the 10 s connect and 30 s read and write timeouts apply to every later request through
        // this holder.
        if (HttpClientHolder.client == null) {
            synchronized (HttpClientHolder.class) {
                if (HttpClientHolder.client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(TimeUtils.requestInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(10L, unit);
                    builder.readTimeout(30L, unit);
                    builder.writeTimeout(30L, unit);
                    HttpClientHolder.client = builder.build();
                }
            }
        }
        // enqueue returns at once, and OkHttp later calls onResponse or onFailure on the callback
        // from its own thread.
        HttpClientHolder.client.newCall(builtRequest).enqueue(callback);
    }

}
