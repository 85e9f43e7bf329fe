/*
 * Holds a request's outcome as a value and an exception, both fixed at construction.
 */
package net.telvavel;

public final class RequestResult {
    public final Exception error;
    public final Object value;

    public RequestResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
