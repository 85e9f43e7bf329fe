/*
 * Immutable record of a data class, a resource class and the decoder of type l kept for that pair.
 */
package provider;

import a4.l;

public final class DecoderEntry {
    public final Class dataClass;
    public final l decoder;
    public final Class resourceClass;

    public DecoderEntry(Class cls, Class cls2, l decoder) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.decoder = decoder;
    }
}
