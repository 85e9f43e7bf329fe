/*
 * IllegalArgumentException whose message comes from a MessageFormatter fed an error pattern and
 * arguments. getMessage formats it in the US locale, and getLocalizedMessage uses the default
 * locale.
 */
package math.exception;

import java.util.Locale;

import mathutil.ErrorCode;
import mathutil.MessageFormatter;

public class MathIllegalArgumentException extends IllegalArgumentException {

    /**
     * Field initializers run before the constructor body, so helper already exists when addMessage
     * is called.
     */
    public final MessageFormatter helper = new MessageFormatter(this);

    public MathIllegalArgumentException(ErrorCode pattern, Object ... arguments) {
        helper.addMessage(pattern, arguments);
    }

    @Override
    public final String getMessage() {
        return helper.getMessage(Locale.US);
    }

    @Override
    public final String getLocalizedMessage() {
        return helper.getMessage(Locale.getDefault());
    }

    
}
