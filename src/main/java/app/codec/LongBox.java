/*
 * Immutable holder for one boxed Long value, which may be null.
 */
package app.codec;

public final class LongBox {
    public final Long value;

    public LongBox(Long value) {
        this.value = value;
    }
}
