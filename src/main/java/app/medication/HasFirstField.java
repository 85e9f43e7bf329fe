/*
 * Contract for turning an int into a zero-padded two-digit string.
 */
package app.medication;

public interface HasFirstField {
    String formatTwoDigits(int value);
}
