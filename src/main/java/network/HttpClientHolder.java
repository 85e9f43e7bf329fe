package network;

import okhttp3.OkHttpClient;

/** The shared client the analytics sender builds on its first send. */
public final class HttpClientHolder {
    public static volatile OkHttpClient client;

    private HttpClientHolder() {
    }
}
