/*
 * Mutable retry setting; maxRetries starts at 4 and may be changed.
 */
package app.model;

public final class RetryConfig {
    public int maxRetries = 4;
}
