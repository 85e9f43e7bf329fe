/*
 * Runnable that passes its stored context to ProfileInstallerInitializer.b when n is 0 and to
 * ProfileInstallerInitializer.a for every other n.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class d_2 implements Runnable {

    public final int n;
    public final Context u;

    public d_2(Context context, int id) {
        this.n = id;
        this.u = context;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                Context context = this.u;
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.a(this.u);
                return;
        }
    }
}
