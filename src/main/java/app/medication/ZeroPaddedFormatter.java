/*
 * Formats an int with %02d in the default locale, reusing one StringBuilder, one Formatter writing
 * into it and a one-element argument array across calls. It caches the locale's zero digit and
 * rebuilds the Formatter when the default locale's zero digit changes. Because this state is
 * shared and mutable, concurrent calls on one instance can mix their outputs.
 */
package app.medication;

import formatting.Formattable;

import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

public final class ZeroPaddedFormatter implements HasFirstField, Formattable {
    public final int mode;
    /**
     * Zero digit of the locale the current formatter was built with; compared on each call to spot
     * a change.
     */
    public char zeroDigit;
    public final StringBuilder builder;
    public final Object[] args;
    public Formatter formatter;

    public ZeroPaddedFormatter(int mode) {
        this.mode = mode;
        // Both constructor branches build the same state, so mode only selects a branch in
        // formatTwoDigits.
        switch (mode) {
            case 1: {
                StringBuilder builder = this.builder = new StringBuilder();
                this.args = new Object[1];
                Locale locale = Locale.getDefault();
                this.formatter = new Formatter(builder, locale);
                this.zeroDigit = (new DecimalFormatSymbols(locale)).getZeroDigit();
                return;
            } default: {
                StringBuilder builder = this.builder = new StringBuilder();
                this.args = new Object[1];
                Locale locale = Locale.getDefault();
                this.formatter = new Formatter(builder, locale);
                this.zeroDigit = (new DecimalFormatSymbols(locale)).getZeroDigit();
            }
        }
    }

    @Override
    public final String formatTwoDigits(int value) {
        switch (this.mode) {
            case 0: {
                Locale locale = Locale.getDefault();
                char oldZero = this.zeroDigit;
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
                char newZero = symbols.getZeroDigit();
                // A locale switch that keeps the same zero digit reuses the old Formatter; a new
                // one writes into the same builder.
                if (oldZero != newZero) {
                    StringBuilder builder = this.builder;
                    this.formatter = new Formatter(builder, locale);
                    DecimalFormatSymbols newSymbols = new DecimalFormatSymbols(locale);
                    this.zeroDigit = newSymbols.getZeroDigit();
                }

                Object[] args = this.args;
                args[0] = value;
                StringBuilder builder = this.builder;
                // Formatter appends to its builder, so the builder is emptied first; otherwise
                // each result would include earlier ones.
                builder.delete(0, builder.length());
                this.formatter.format("%02d", args);
                // toString returns the builder's text: 7 becomes 07, 123 stays 123, and -5 stays
                // -5 because it already fills two places; each call returns a new string.
                return this.formatter.toString();
            }
            default: {
                Locale locale = Locale.getDefault();
                char oldZero = this.zeroDigit;
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
                char newZero = symbols.getZeroDigit();
                if (oldZero != newZero) {
                    StringBuilder builder = this.builder;
                    this.formatter = new Formatter(builder, locale);
                    DecimalFormatSymbols newSymbols = new DecimalFormatSymbols(locale);
                    this.zeroDigit = newSymbols.getZeroDigit();
                }

                Object[] args = this.args;
                args[0] = value;
                StringBuilder builder = this.builder;
                builder.delete(0, builder.length());
                this.formatter.format("%02d", args);
                return this.formatter.toString();
            }
        }
    }
}
