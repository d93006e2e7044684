package com.google.android.gms.internal.ads;

import debug.DebugLog;

public final class l11 implements qq2 {
    /**
     * Kind 1: zzb pairs the source value with executor sd0.a in a new cx0.
     */
    public l11(zq2 source, int i) {
        ek0 fallback = wc2.e;
        this.a = 1;
        this.b = source;
        this.c = fallback;
    }

    @Override
    public final Object zzb() {
        switch (this.a) {
            case 0:
                i11 value = (i11) this.b.zzb();
                DebugLog.checkNotNull(value);
                return value;
            default:
                h51 provided = (h51) this.b.zzb();
                rd0 executor = sd0.a;
                DebugLog.checkNotNull(executor);
                return new cx0(provided, executor);
        }
    }

    /**
     * Kind 0: zzb returns the source value after a not-null check.
     */
    public l11(zq2 source) {
        this.a = 0;
        this.b = source;
    }

    public final int a;
    public final zq2 b;
    public zq2 c;
}
