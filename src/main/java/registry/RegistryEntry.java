/*
 * Mutable pair of a String key and a RegistryValue, both null until assigned.
 */
package registry;

import model.RegistryValue;

public final class RegistryEntry {
    public String key;
    public RegistryValue value;
}
