/*
 * Check-digit and bar-pattern tables for numeric codes. computeCheckDigit weights the digits at
 * odd positions, counting from the right, by 3 and the rest by 1; isValid compares the result with
 * the code's last digit. The static block builds the pattern tables once.
 */
package checksum;

import scan.FormatError;
import scan.ScanError;
import storage.StoragePrefs;

public abstract class LuhnCheck extends StoragePrefs {
    public static final int[] weights3 = new int[]{1, 1, 1};
    public static final int[] weights5 = new int[]{1, 1, 1, 1, 1};
    public static final int[] weights6 = new int[]{1, 1, 1, 1, 1, 1};

    /**
     * Bar width patterns for the digits 0..9. Each pattern holds the widths
     * of four bars in sequence, adding up to a total width of 7 units.
     */
    public static final int patterns[][] = {
            { 3, 2, 1, 1 }, { 2, 2, 2, 1 },
            { 2, 1, 2, 2 }, { 1, 4, 1, 1 },
            { 1, 1, 3, 2 }, { 1, 2, 3, 1 },
            { 1, 1, 1, 4 }, { 1, 3, 1, 2 },
            { 1, 2, 1, 3 }, { 3, 1, 1, 2 }, //0-9
    };

    /**
     * The digit patterns, followed by the same patterns in reverse order.
     */
    public static final int allPatterns[][] = new int[patterns.length *
            2][];

    static {
        System.arraycopy(patterns, 0, allPatterns, 0, patterns.length);
        // Index 10+n holds digit n's pattern reversed, e.g. index 13 gets {1, 1, 4, 1} from {1, 4,
        // 1, 1}.
        for (int i = patterns.length; i < allPatterns.length; i++) {
            int[] pattern = patterns[i - patterns.length];
            int[] reversed = new int[pattern.length];
            for (int k = 0; k < pattern.length; k++) {
                reversed[k] = pattern[pattern.length - k - 1];
            }
            allPatterns[i] = reversed;
        }
    }

    public static boolean isValid(String contents) throws FormatError {
        int len = contents.length();
        if (len == 0) {
            return false;
        }
        // A non-digit last character gives -1, which no computed digit matches, so isValid returns
        // false; a non-digit anywhere else makes computeCheckDigit throw FormatError.
        int chkDigit = Character.digit(contents.charAt(len - 1), 10);
        return computeCheckDigit(contents.subSequence(0, len - 1)) == chkDigit;
    }

    public static int computeCheckDigit(CharSequence code) throws FormatError {
        // For "12345": sr = 5+3+1 = 9, times 3 is 27; sl = 4+2 = 6; (1000-6-27) % 10 = 7, so
        // "123457" is valid.
        int sl = 0, sr = 0, len = code.length();
        for (int i = len - 1; i >= 0; i -= 2) {
            int d = (int) code.charAt(i) - (int) '0';
            // A fresh FormatError is created only when ScanError.traceEnabled is set; otherwise
            // the shared instance is thrown.
            if ((d < 0) || (d > 9))
                throw ScanError.traceEnabled ? new FormatError() : FormatError.INSTANCE;
            sr += d;
        }
        sr *= 3;
        for (int i = len - 2; i >= 0; i -= 2) {
            int d = (int) code.charAt(i) - (int) '0';
            if ((d < 0) || (d > 9))
                throw ScanError.traceEnabled ? new FormatError() : FormatError.INSTANCE;
            sl += d;
        }
        // Adding 1000 keeps the difference non-negative while the weighted sum is at most 1000, so
        // the result is the digit in 0 to 9 that brings the total to a multiple of 10.
        return (1000 - sl - sr) % 10;
    }
}
