package net.telvavel;

/**
 * Immutable pair of a result value and an error, stored as passed.
 */
public final class BillingResult {
    public final Exception error;
    public final Object value;

    public BillingResult(Object obj, Exception exc) {
        this.value = obj;
        this.error = exc;
    }
}
