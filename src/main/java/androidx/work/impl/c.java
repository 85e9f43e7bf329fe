package androidx.work.impl;

/** Listener of the sleep music player; a(true) is called whenever its play state changed. */
public interface c {
    void a(boolean changed);
}
