/*
 * Supplies one fixed integer limit, the same 1073741823 on every call.
 */
package app.concurrent2;

public final class MaxValueProvider {
    public int getMaxValue() {
        return 1073741823;
    }
}
