package util;

/** Argument checks of the pay layer. */
public final class _Assert {
    private _Assert() {
    }

    /** The value itself; a missing one fails here instead of later. */
    public static String checkValue(String value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
        return value;
    }
}
