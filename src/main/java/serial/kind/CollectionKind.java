/*
 * Four shared constants, each a separate instance built with 3, so they differ only by identity.
 */
package serial.kind;

public final class CollectionKind extends ContainerKind {

    public static final CollectionKind VARIANT_1 = new CollectionKind(3);

    public static final CollectionKind VARIANT_2 = new CollectionKind(3);

    public static final CollectionKind VARIANT_3 = new CollectionKind(3);

    public static final CollectionKind VARIANT_4 = new CollectionKind(3);

    public CollectionKind(int i) {
        super(i);
    }
}
