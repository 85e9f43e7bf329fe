/*
 * Immutable holder for one boolean flag, set once at construction.
 */
package app.codec;

public final class BooleanBox {
    public final boolean enabled;

    public BooleanBox(boolean enabled) {
        this.enabled = enabled;
    }
}
