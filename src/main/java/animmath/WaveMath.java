package animmath;

/** Wave helper of the pulse animation. */
public final class WaveMath {
    private WaveMath() {
    }

    /** sin(x) scaled by [scale] and shifted by [offset]; with 0.5 and 0.5 it runs from 0 to 1. */
    public static double sinScaleOffset(double x, double scale, double offset) {
        return Math.sin(x) * scale + offset;
    }
}
