/*
 * Finite field arithmetic over power-of-two sizes, built from exponent and logarithm tables so
 * that multiplication becomes an addition of logs. The constructor fills both tables from the
 * reduction constant. Six shared static fields, sized 16 to 4096, are created once at class load.
 */
package app.math2;

import app.exception.StringUtils;

public final class GaloisField {

    public final int[] expTable;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final GaloisPolynomial zero;
    public static final GaloisField FIELD_4096;
    public static final GaloisField FIELD_1024;
    public static final GaloisField FIELD_64;
    public static final GaloisField FIELD_16;
    public static final GaloisField FIELD_256;
    public static final GaloisField FIELD_256_LEGACY;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // For FIELD_16 (19, size 16) the doubling gives 1, 2, 4 and 8; then 16 reaches the size
        // and (16 ^ 19) & 15 = 3.
        int value = 1;
        for (int i = 0; i < size; ++i) {
            this.expTable[i] = value;
            if ((value <<= 1) < size) continue;
            value = (value ^ primitive) & size - 1;
        }
        // Stops before size - 1, so each log comes from the first exponent that produced the
        // value; logTable[0] stays 0 and multiply never reads it.
        for (int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
    }

    public final int multiply(int left, int right) {
        if (left == 0 || right == 0) {
            return 0;
        }
        int exponent = this.logTable[left] + this.logTable[right];
        // Exponents wrap modulo size - 1; in FIELD_16, multiply(2, 8) adds logs 1 and 3 and
        // returns expTable[4] = 3.
        exponent %= this.size - 1;
        return this.expTable[exponent];
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GF(0x");
        stringBuilder.append(Integer.toHexString(this.primitive));
        stringBuilder.append(',');
        return StringUtils.appendIntChar(stringBuilder, this.size, ')');
    }

    static {
        FIELD_4096 = new GaloisField(4201, 4096, 1);
        FIELD_1024 = new GaloisField(1033, 1024, 1);
        FIELD_64 = new GaloisField(67, 64, 1);
        FIELD_16 = new GaloisField(19, 16, 1);
        FIELD_256_LEGACY = new GaloisField(285, 256, 0);
        FIELD_256 = new GaloisField(301, 256, 1);
    }
}
