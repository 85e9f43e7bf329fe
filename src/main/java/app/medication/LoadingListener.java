/*
 * Callback pair for signalling readiness and reporting an integer progress value.
 */
package app.medication;

public interface LoadingListener {
    public void isReady();

    public void setProgress(int value);
}
