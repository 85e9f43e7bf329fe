/*
 * Adapts a zzds object to the zzkq interface: each override hands its arguments straight to the
 * wrapped delegate and returns its result unchanged, and the class keeps no state beyond that
 * reference. Most methods keep the same name on both sides, but the no-argument getters do not, so
 * the mapping has to be read method by method.
 */
package app.analytics4;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzds;
import com.google.android.gms.measurement.internal.zzix;
import com.google.android.gms.measurement.internal.zziy;
import com.google.android.gms.measurement.internal.zzkq;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzkq {

    /**
     * Target of every forwarded call; a null delegate makes each method throw
     * NullPointerException.
     */
    public final zzds delegate;

    public MeasurementBridge(zzds delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String string) {
        return this.delegate.zza(string);
    }

    @Override
    public final void zzb(String string) {
        this.delegate.zzb(string);
    }

    @Override
    public final void zzc(String string) {
        this.delegate.zzc(string);
    }

    /**
     * zzf reads the delegate's zza, and the next four getters shift by one letter as well: zzg to
     * zzf, zzh to zzg, zzi to zzh and zzj to zzi.
     */
    @Override
    public final long zzf() {
        return this.delegate.zza();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzi();
    }

    @Override
    public final Object zza(int index) {
        return this.delegate.zza(index);
    }

    @Override
    public final void zzb(String first, String second, Bundle bundle) {
        this.delegate.zzb(first, second, bundle);
    }

    @Override
    public final List zza(String first, String second) {
        return this.delegate.zza(first, second);
    }

    @Override
    public final void zzb(zzix listener) {
        this.delegate.zzb(listener);
    }

    @Override
    public final Map zza(String first, String second, boolean flag) {
        return this.delegate.zza(first, second, flag);
    }

    @Override
    public final void zza(String first, String second, Bundle bundle) {
        this.delegate.zza(first, second, bundle);
    }

    /**
     * Same as the three-argument zza above plus a long, which is passed through as is.
     */
    @Override
    public final void zza(String first, String second, Bundle bundle, long value) {
        this.delegate.zza(first, second, bundle, value);
    }

    @Override
    public final void zza(zzix listener) {
        this.delegate.zza(listener);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(zziy interceptor) {
        this.delegate.zza(interceptor);
    }
}
