/*
 * UnsupportedOperationException whose message comes from the UNSUPPORTED_OPERATION pattern through
 * a MessageFormatter. getMessage formats it in the US locale, and getLocalizedMessage uses the
 * default locale.
 */
package math.exception;

import java.util.Locale;

import mathutil.ErrorCode;
import mathutil.MessageFormatter;

public final class MathUnsupportedOperationException extends UnsupportedOperationException {
    public final MessageFormatter helper = new MessageFormatter(this);

    public MathUnsupportedOperationException() {
        helper.addMessage(ErrorCode.UNSUPPORTED_OPERATION);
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
