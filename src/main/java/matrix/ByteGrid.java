/*
 * Wraps a grid of bytes indexed as data[y][x], with a kind tag that decides how data is built and
 * whether toString draws it. The three-argument constructor creates row-major byte[height][width]
 * storage for any kind other than 1. get, set and setFlag cast data to byte[][], so they need a
 * grid built that way.
 */
package matrix;

public final class ByteGrid {

    /**
     * The runtime type depends on the constructor: byte[] for kind 2, an array of 256 ByteGrid
     * slots for the no-argument form, null for three-argument kind 1, and byte[][] otherwise.
     */
    public final Object data;
    public final int width, height;
    public final int kind;

    public ByteGrid(byte[] data, int width, int height) {
        kind = 2;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public ByteGrid() {
        kind = 1;
        data = new ByteGrid[0x100];
        this.width = 0;
        this.height = 0;
    }

    public ByteGrid(int width, int height, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                // no backing array; height is kept in the range 1..8
                data = null;
                this.width = width;
                // Keeps the low three bits, so 9 becomes 1, 16 becomes 8 and 5 stays 5.
                height &= 7;
                if (height == 0) {
                    height = 8;
                }
                this.height = height;
                break;
            default:
                data = new byte[height][width];
                this.width = width;
                this.height = height;
                break;
        }
    }

    public byte get(int x, int y) {
        return ((byte[][]) data)[y][x];
    }

    public void set(int x, int y, int value) {
        ((byte[][]) data)[y][x] = (byte) value;
    }

    /**
     * Stores 1 or 0, the only two values toString prints as digits.
     */
    public void setFlag(int selfX, int selfY, boolean isSet) {
        ((byte[][]) data)[selfY][selfX] = (byte) (isSet ? 1 : 0);
    }

    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 0:
                final int width = this.width;
                final int height = this.height;
                // Only kind 0 is drawn, and other kinds fall back to Object.toString. Each cell
                // takes two characters: " 1", " 0", or two spaces for any other value, with a
                // newline after each row. A 2x1 grid holding {1, 5} gives " 1  \n".
                final StringBuilder result = new StringBuilder(2 * width * height + 2);
                for (int y = 0; y < height; y++) {
                    final byte[] bytes = ((byte[][]) data)[y];
                    for (int x = 0; x < width; x++) {
                        switch (bytes[x]) {
                            case 1:
                                result.append(" 1");
                                break;
                            case 0:
                                result.append(" 0");
                                break;
                            default:
                                result.append("  ");
                                break;
                        }
                    }
                    result.append('\n');
                }
                return result.toString();
        }
    }

}
