/*
 * Receives close events, flagged true when horizontal, and reset events.
 */
package app.medication;

public interface SwipeBackListener {
    void onClose(boolean horizontal);
    void onReset();
}
