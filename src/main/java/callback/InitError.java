/*
 * Holds an ad platform's init failure message and cannot be changed after creation. The
 * constructor is private, and create turns a null message into an empty string, so getMessage and
 * toString never return null.
 */
package callback;

/**
 * Why an ad platform failed to initialize.
 */
public final class InitError {
    private final String message;

    private InitError(String message) {
        this.message = message;
    }

    public static InitError create(String message) {
        return new InitError(message == null ? "" : message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "InitError{" + message + "}";
    }
}
