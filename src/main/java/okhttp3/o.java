package okhttp3;

/**
 * Start-up parameters of the ad reporting SDK: debug (a), test mode (b), the application
 * context (c) and the dispatcher that started it (d). The int only selects the call site.
 */
public final class o {
    public final int kind;
    public boolean a;
    public boolean b;
    public Object c;
    public Object d;

    public o(int kind) {
        this.kind = kind;
    }
}
