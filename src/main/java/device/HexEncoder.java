package device;

/** Lower-case hex digits used to print digests. */
public final class HexEncoder {
    public static final char[] digits = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }
}
