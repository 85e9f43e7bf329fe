/*
 * Contract for one step that maps an IntervalSpec to a new one.
 */
package app.transform;

import signal.IntervalSpec;

public interface Transform {

    IntervalSpec apply(IntervalSpec intervalSpec);
}
