/*
 * IllegalStateException that always starts with the ILLEGAL_STATE pattern. Subclasses can add
 * further messages through the public helper, and the message is formatted in the US or default
 * locale on request.
 */
package math.exception;

import java.util.Locale;

import mathutil.ErrorCode;
import mathutil.MessageFormatter;

public class MathIllegalStateException extends IllegalStateException {

    public final MessageFormatter helper = new MessageFormatter(this);

    public MathIllegalStateException() {
        helper.addMessage(ErrorCode.ILLEGAL_STATE);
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
