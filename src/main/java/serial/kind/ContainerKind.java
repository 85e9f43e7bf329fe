/*
 * Abstract base that only forwards its int argument to the superclass constructor.
 */
package serial.kind;

public abstract class ContainerKind extends com.bumptech.glide.e {

    public ContainerKind(int i) {
        super(i);
    }
}
