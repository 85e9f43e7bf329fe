package app.ui.handlers

import android.app.Activity

/**
 * What a row tap of the temperature-unit popup needs: the owning activity (nothing changes once it
 * is finishing) and the callback that gets the chosen unit (0 Fahrenheit, 1 Celsius).
 */
class UnitOptionClickHandler(val activity: Activity, val callback: (Int) -> Unit)
