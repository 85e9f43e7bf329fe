/*
 * Abstract base that only forwards its int argument to the superclass constructor.
 */
package serial.kind;

public abstract class AbstractKind extends com.bumptech.glide.e {

    public AbstractKind(int i) {
        super(i);
    }
}
