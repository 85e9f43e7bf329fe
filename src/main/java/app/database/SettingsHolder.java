/*
 * Holds one shared static AdCallbackHub, constructed with 19 and false.
 */
package app.database;

import ads.callback.AdCallbackHub;

public abstract class SettingsHolder {

    public static final AdCallbackHub settings = new AdCallbackHub(19, false);
}
