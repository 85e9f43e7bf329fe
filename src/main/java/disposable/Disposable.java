package disposable;

/** A running piece of work (a subscription) that can be cancelled. */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
