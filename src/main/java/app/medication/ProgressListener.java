/*
 * Callback receiving each new integer value when a watched value changes.
 */
package app.medication;

public interface ProgressListener {
    public void onValueChanged(int value);
}
