package com.google.android.gms.internal.ads;

import debug.DebugLog;

import java.util.Collections;
import java.util.Set;

public final class oo0 implements qq2 {
    /**
     * kind selects what zzb returns: 0 gives a one-element set, any other value a bare cx0.
     */
    public oo0(Object value, zq2 source, int kind) {
        this.a = kind;
        this.c = value;
        this.b = source;
    }

    @Override
    public final Object zzb() {
        switch (this.a) {
            case 0:
                oq0 entry = (oq0) this.b.zzb();
                // Both branches pair the source value with executor sd0.f.
                Set singleton = Collections.singleton(new cx0(entry, sd0.f));
                DebugLog.checkNotNull(singleton);
                return singleton;
            default:
                c41 item = (c41) this.b.zzb();
                return new cx0(item, sd0.f);
        }
    }

    public final int a;
    public final Object c;
    public final zq2 b;
}
