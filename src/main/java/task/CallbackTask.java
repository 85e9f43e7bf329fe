/*
 * Runnable that defers a call on c with the stored renderer, listener and text: type 0 calls the
 * static b, every other type calls the static a.
 */
package task;

import com.anythink.basead.webtemplet.a.c;
import com.anythink.basead.webtemplet.e;

public final class CallbackTask implements Runnable {
    public final c callback;
    public final e listener;
    public final String text;
    public final int type;

    public CallbackTask(c renderer, e listener, String text, int type) {
        this.type = type;
        this.callback = renderer;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                c.b(this.callback, this.listener, this.text);
                return;
            default:
                c.a(this.callback, this.listener, this.text);
                return;
        }
    }
}
