/*
 * Two shared constants built with the same argument 3, distinct only by identity.
 */
package serial.kind;

public final class PrimitiveKind extends AbstractKind {

    public static final PrimitiveKind FIRST_KIND = new PrimitiveKind(3);

    public static final PrimitiveKind SECOND_KIND = new PrimitiveKind(3);

    public PrimitiveKind(int i) {
        super(i);
    }
}
