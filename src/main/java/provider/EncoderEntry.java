/*
 * Immutable pairing of a data class with an encoder of type c.
 */
package provider;

import a4.c;

public final class EncoderEntry {
    public final Class dataClass;
    public final c encoder;

    public EncoderEntry(Class cls, c encoder) {
        this.dataClass = cls;
        this.encoder = encoder;
    }
}
