/*
 * Abstract base that only forwards its int argument to the superclass constructor.
 */
package serial.kind;

public abstract class AbstractClassifierKind extends com.bumptech.glide.e {

    public AbstractClassifierKind(int i) {
        super(i);
    }
}
