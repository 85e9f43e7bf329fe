package checksum;

import java.util.EnumMap;

import grid.CodeMatrix;
import writer.SymbolWriter;

/**
 * The EAN/UPC writers; kind picks the symbology: 0 EAN-13 (format 8), 1 EAN-8 (format 7),
 * 2 UPC-E (format 16). Contents may leave out the check digit, which is then computed; a given
 * check digit must be right. The code is drawn one module high with a quiet zone of 9 modules
 * split over both sides.
 */
public final class BarcodeWriter implements SymbolWriter {
    private static final int QUIET_ZONE = 9;
    private static final int[] START_END = {1, 1, 1};
    private static final int[] MIDDLE = {1, 1, 1, 1, 1};
    private static final int[] UPCE_END = {1, 1, 1, 1, 1, 1};
    /** Bar widths of the digits in the L set; the G set is each reversed. */
    private static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /** EAN-13: which of the six left digits use the G set, by the first digit. */
    private static final int[] FIRST_DIGIT_PARITIES = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
    /** UPC-E: which digits use the G set, by number system (0 or 1) and check digit. */
    private static final int[][] UPCE_PARITIES = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

    public final int kind;

    public BarcodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public CodeMatrix encodeFormat(String contents, int format, EnumMap hints) {
        if (contents == null || contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        for (int i = 0; i < contents.length(); i++) {
            if (!Character.isDigit(contents.charAt(i))) {
                throw new IllegalArgumentException("Input should only contain digits 0-9");
            }
        }
        boolean[] code;
        switch (kind) {
            case 0:
                requireFormat(format, 8, "EAN_13");
                code = encodeEan13(withCheckDigit(contents, 12, contents));
                break;
            case 1:
                requireFormat(format, 7, "EAN_8");
                code = encodeEan8(withCheckDigit(contents, 7, contents));
                break;
            default:
                requireFormat(format, 16, "UPC_E");
                code = encodeUpcE(contents);
                break;
        }
        return render(code);
    }

    private static void requireFormat(int format, int expected, String name) {
        if (format != expected) {
            throw new IllegalArgumentException("Can only encode " + name + ", but got " + format);
        }
    }

    /**
     * Contents of dataLength digits get their check digit appended; contents one longer must end
     * in the right one. checked are the digits the check digit is computed over.
     */
    private static String withCheckDigit(String contents, int dataLength, String checked) {
        if (contents.length() == dataLength) {
            return contents + checkDigit(checked);
        }
        if (contents.length() != dataLength + 1) {
            throw new IllegalArgumentException("Requested contents should be " + dataLength + " or " + (dataLength + 1)
                    + " digits long, but got " + contents.length());
        }
        if (checkDigit(checked.substring(0, checked.length() - 1)) != checked.charAt(checked.length() - 1) - '0') {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        return contents;
    }

    /** The GS1 check digit: weights 3 and 1 from the right. */
    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            sum += (digits.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10;
    }

    private static boolean[] encodeEan13(String contents) {
        int parities = FIRST_DIGIT_PARITIES[contents.charAt(0) - '0'];
        boolean[] result = new boolean[95];
        int pos = appendPattern(result, 0, START_END, true);
        for (int i = 1; i <= 6; i++) {
            int digit = contents.charAt(i) - '0';
            boolean g = ((parities >> (6 - i)) & 1) == 1;
            pos += appendPattern(result, pos, g ? reversed(L_PATTERNS[digit]) : L_PATTERNS[digit], false);
        }
        pos += appendPattern(result, pos, MIDDLE, false);
        for (int i = 7; i <= 12; i++) {
            pos += appendPattern(result, pos, L_PATTERNS[contents.charAt(i) - '0'], true);
        }
        appendPattern(result, pos, START_END, true);
        return result;
    }

    private static boolean[] encodeEan8(String contents) {
        boolean[] result = new boolean[67];
        int pos = appendPattern(result, 0, START_END, true);
        for (int i = 0; i <= 3; i++) {
            pos += appendPattern(result, pos, L_PATTERNS[contents.charAt(i) - '0'], false);
        }
        pos += appendPattern(result, pos, MIDDLE, false);
        for (int i = 4; i <= 7; i++) {
            pos += appendPattern(result, pos, L_PATTERNS[contents.charAt(i) - '0'], true);
        }
        appendPattern(result, pos, START_END, true);
        return result;
    }

    /** UPC-E: number system, six digits, check digit (computed over the UPC-A expansion). */
    private static boolean[] encodeUpcE(String contents) {
        String full;
        if (contents.length() == 7) {
            full = contents + checkDigit(expandUpcE(contents));
        } else if (contents.length() == 8) {
            String upcA = expandUpcE(contents.substring(0, 7));
            if (checkDigit(upcA) != contents.charAt(7) - '0') {
                throw new IllegalArgumentException("Contents do not pass checksum");
            }
            full = contents;
        } else {
            throw new IllegalArgumentException("Requested contents should be 7 or 8 digits long, but got " + contents.length());
        }
        int numberSystem = full.charAt(0) - '0';
        if (numberSystem != 0 && numberSystem != 1) {
            throw new IllegalArgumentException("Number system must be 0 or 1");
        }
        int parities = UPCE_PARITIES[numberSystem][full.charAt(7) - '0'];
        boolean[] result = new boolean[51];
        int pos = appendPattern(result, 0, START_END, true);
        for (int i = 1; i <= 6; i++) {
            int digit = full.charAt(i) - '0';
            boolean g = ((parities >> (6 - i)) & 1) == 1;
            pos += appendPattern(result, pos, g ? reversed(L_PATTERNS[digit]) : L_PATTERNS[digit], false);
        }
        appendPattern(result, pos, UPCE_END, false);
        return result;
    }

    /** The UPC-A digits (without check digit) a UPC-E code stands for. */
    private static String expandUpcE(String upce) {
        char[] d = upce.substring(1, 7).toCharArray();
        StringBuilder result = new StringBuilder(11);
        result.append(upce.charAt(0));
        char last = d[5];
        switch (last) {
            case '0':
            case '1':
            case '2':
                result.append(d, 0, 2).append(last).append("0000").append(d, 2, 3);
                break;
            case '3':
                result.append(d, 0, 3).append("00000").append(d, 3, 2);
                break;
            case '4':
                result.append(d, 0, 4).append("00000").append(d[4]);
                break;
            default:
                result.append(d, 0, 5).append("0000").append(last);
                break;
        }
        return result.toString();
    }

    private static int[] reversed(int[] pattern) {
        int[] result = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            result[i] = pattern[pattern.length - 1 - i];
        }
        return result;
    }

    /** Writes bars of the given widths, alternating from startColor; returns the width written. */
    private static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos++] = color;
            }
            numAdded += len;
            color = !color;
        }
        return numAdded;
    }

    private static CodeMatrix render(boolean[] code) {
        CodeMatrix matrix = new CodeMatrix(code.length + QUIET_ZONE, 1);
        int left = QUIET_ZONE / 2;
        for (int i = 0; i < code.length; i++) {
            if (code[i]) {
                matrix.setRegion(left + i, 0, 1, 1);
            }
        }
        return matrix;
    }
}
