/*
 * Collects message parts for a math exception and renders them in a given locale. addMessage
 * stores each pattern with its arguments flattened. getMessage formats the parts in order and
 * joins them with ": ". For example, DIMENSIONS_MISMATCH_SIMPLE with 2, 3 and then ILLEGAL_STATE
 * gives "2 != 3: illegal state".
 */
package mathutil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Message parts of a math exception: each added pattern is formatted with its arguments (nested
 * argument arrays are flattened), and the parts are joined with ": ".
 */
public final class MessageFormatter {
    public final Throwable owner;
    private final List<ErrorCode> patterns = new ArrayList<>();
    private final List<Object[]> arguments = new ArrayList<>();

    public MessageFormatter(Throwable owner) {
        this.owner = owner;
    }

    public void addMessage(ErrorCode pattern, Object... args) {
        patterns.add(pattern);
        List<Object> flat = new ArrayList<>();
        // Nested arrays are flattened depth-first, so (5, {0, 3}) becomes 5, 0, 3, matching {0},
        // {1}, {2} in order.
        flatten(args, flat);
        arguments.add(flat.toArray());
    }

    public String getMessage(Locale locale) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < patterns.size(); i++) {
            if (i > 0) {
                builder.append(": ");
            }
            // The locale drives number formatting, so 1234 prints as "1,234" in English; a
            // placeholder with no matching argument stays as literal text, such as "{1}".
            builder.append(new MessageFormat(patterns.get(i).pattern, locale).format(arguments.get(i)));
        }
        return builder.toString();
    }

    private static void flatten(Object[] args, List<Object> out) {
        // A null varargs array adds no arguments at all.
        if (args == null) {
            return;
        }
        for (Object arg : args) {
            if (arg instanceof Object[]) {
                flatten((Object[]) arg, out);
            } else {
                out.add(arg);
            }
        }
    }
}
