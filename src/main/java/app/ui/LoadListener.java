/*
 * Callbacks for a load: cleared, or finished with a MeasureType.
 */
package app.ui;

import news.MeasureType;

public interface LoadListener {

    void onCleared();

    void onResult(MeasureType measureType);
}
