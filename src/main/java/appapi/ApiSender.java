package appapi;

import android.content.Context;
import android.util.Log;

import analytics2.TimeUtils;
import app.event2.EventCallback;
import network.HttpClientHolder;
import app.util2.CommonUtils;

import com.google.gson.j;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.e0_2;
import okhttp3.i0;
import okhttp3.j0_2;
import okhttp3.l0_2;
import okhttp3.m0;
import okhttp3.o0_2;

public abstract class ApiSender {

    /**
     * If building the body throws, the callback gets onFailure with a null call and an IOException
     * carrying the message. Nothing is sent in that case.
     */
    public static void send(Context context, j data,
                            String serverUrl, int appVersionCode, EventCallback callback) {
        final String requestBody;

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

        final l0_2 request = new l0_2();
        request.i(serverUrl);
        // The JSON media type is parsed once and kept in a shared static for later sends.
        if (CommonUtils.jsonMediaType == null) {
            CommonUtils.jsonMediaType = e0_2.e.parse("application/json; charset=utf-8");
        }

        request.f(o0_2.create(CommonUtils.jsonMediaType, requestBody));
        request.c("Content-Encoding", "gzip");

        final m0 builtRequest = request.b();
        // The client is created lazily under the class lock so later sends reuse one instance. The
        // builder sets timeouts of 10, 30 and 30 seconds.
        if (HttpClientHolder.client == null) {
            synchronized (HttpClientHolder.class) {
                if (HttpClientHolder.client == null) {
                    i0 builder = new i0();
                    builder.a(TimeUtils.requestInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.b(10L, unit);
                    builder.d(30L, unit);
                    builder.c(30L, unit);
                    HttpClientHolder.client = new j0_2(builder);
                }
            }
        }
        HttpClientHolder.client.a(builtRequest).c(callback);
    }

}
