package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the Play Billing library's internal billing log event: an encoded log entry.
 */
public class zzhe {
    private final byte[] data;

    public zzhe(byte[] data) {
        this.data = data;
    }

    /** The encoded entry. */
    public byte[] zzc() {
        return data;
    }
}
