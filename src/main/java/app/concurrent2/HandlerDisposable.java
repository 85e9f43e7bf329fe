/*
 * Cancels a posted Runnable by removing every pending post of that same instance from the
 * dispatcher's handler; once it has run, dispose does nothing.
 */
package app.concurrent2;

import async.Disposable;

public final class HandlerDisposable implements Disposable {
    public final IoDispatcher dispatcher;
    public final Runnable block;

    public HandlerDisposable(IoDispatcher dispatcher, Runnable block) {
        this.dispatcher = dispatcher;
        this.block = block;
    }

    @Override
    public final void dispose() {
        this.dispatcher.handler.removeCallbacks(this.block);
    }
}
