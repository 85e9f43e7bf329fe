/*
 * Callback interface that receives the subscription handle, each item, an error and completion.
 */
package rx.observable;

import disposable.Disposable;

public interface Observer2 {

    void onComplete();

    void onSubscribe(Disposable disp);

    void onNext(Object result);

    void onError(Throwable error);
}
