package net.telvavel;

/**
 * Single-method callback that is handed an Exception through onError.
 */
public interface ErrorCallback {
    void onError(java.lang.Exception exc);
}
