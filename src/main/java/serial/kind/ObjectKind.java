/*
 * Single shared instance, built with 3; the constructor only forwards its argument.
 */
package serial.kind;

public final class ObjectKind extends com.bumptech.glide.e {
 
    public static final ObjectKind INSTANCE = new ObjectKind(3);

    public ObjectKind(int i) {
        super(i);
    }
}
