/*
 * subscribe runs the subclass's subscribeActual for the observer. A NullPointerException passes
 * through unchanged. Any other Throwable is also handed to Closeables.onError and then rethrown as
 * a NullPointerException with the original as its cause.
 */
package rx.observable;

import app.codec.Closeables;

public abstract class AbstractObservable<T>  {

    public final void subscribe(Observer2 observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            com.bumptech.glide.f.u(e);
            Closeables.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer2 observer);
}
