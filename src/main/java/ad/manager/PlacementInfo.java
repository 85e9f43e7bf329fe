/*
 * Plain holder that pairs a placement key string with its PlacementSettings.
 */
package ad.manager;

import adunit.PlacementSettings;

public final class PlacementInfo {

    public PlacementSettings settings;

    public String key;
}
