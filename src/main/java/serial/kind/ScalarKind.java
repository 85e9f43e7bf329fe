/*
 * Single shared instance, built with 3; the constructor only forwards its argument.
 */
package serial.kind;

public final class ScalarKind extends com.bumptech.glide.e {

    public static final ScalarKind INSTANCE = new ScalarKind(3);

    public ScalarKind(int i) {
        super(i);
    }
}
