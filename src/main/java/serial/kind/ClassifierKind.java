/*
 * Nine shared constants, each a separate instance built with the same argument 3, so they can be
 * told apart only by reference identity.
 */
package serial.kind;

public final class ClassifierKind extends AbstractClassifierKind {

    /**
     * Compare these constants with ==, since their construction arguments are identical.
     */
    public static final ClassifierKind ENTRY_1 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_2 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_3 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_4 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_5 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_6 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_7 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_8 = new ClassifierKind(3);

    public static final ClassifierKind ENTRY_9 = new ClassifierKind(3);

    public ClassifierKind(int i) {
        super(i);
    }
}
