package math;

/** Math helpers of the heart-rate signal code. */
public final class MathHelper {
    private MathHelper() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }
}
