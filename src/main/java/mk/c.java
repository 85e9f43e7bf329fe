package mk;

/** Raw bit patterns of positive and negative zero, from which ApproximateNumber counts ulps across zero. */
public final class c {
    public static final long a = Double.doubleToRawLongBits(0.0);
    public static final long b = Double.doubleToRawLongBits(-0.0);
    public static final int c = Float.floatToRawIntBits(0.0f);
    public static final int d = Float.floatToRawIntBits(-0.0f);
}
