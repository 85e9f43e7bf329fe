/*
 * Axes a swipe-back drag may use: vertical, horizontal, or both.
 */
package app.medication;

public enum SwipeDirection {
    VERTICAL,
    HORIZONTAL,
    ALL;
}
