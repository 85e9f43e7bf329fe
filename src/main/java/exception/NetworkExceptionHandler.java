/*
 * Error callback that sorts network failures: I/O errors, timeouts and unknown hosts included, go
 * to p with the tag ApiExceptionHandler and end there, an HttpException reaching the second check
 * is ignored, and anything else goes to p, followed by its cause when it is a
 * CancellationException that has one.
 */
package exception;

import com.bp.healthtracker.network.news.ApiNewsExceptionHandler;
import net.telvavel.ErrorCallback;
import net.telvavel.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

public final class NetworkExceptionHandler implements ErrorCallback {
    static {
        // Reading Companion forces ApiNewsExceptionHandler's class initialization when this class
        // loads.
        ApiNewsExceptionHandler.Companion companion = ApiNewsExceptionHandler.Companion;
    }

    @Override
    public final void onError(Exception exception) {
        if (exception instanceof SocketTimeoutException ||
                exception instanceof UnknownHostException ||
                exception instanceof IOException) {
            com.bumptech.glide.f.p("handle unknown exception: " + exception, "ApiExceptionHandler");
            return;
        }
        // Checked after the I/O test, so an HttpException that is also an IOException takes the
        // first branch instead.
        if (exception instanceof HttpException) {
            return;
        }
        com.bumptech.glide.f.p("handle unknown exception: " + exception, "ApiExceptionHandler");
        if (exception instanceof CancellationException && exception.getCause() != null) {
            Throwable cause = exception.getCause();
            if (cause instanceof SocketTimeoutException
                    || cause instanceof UnknownHostException
                    || cause instanceof IOException) {
                com.bumptech.glide.f.p("handle unknown exception: " + exception.getCause(), "ApiExceptionHandler");
            } else {
                com.bumptech.glide.f.p("handle unknown exception: " + exception.getCause(), "ApiExceptionHandler");
            }
        }
    }
}
