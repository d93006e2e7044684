package com.google.android.gms.internal.ads;

public final class ll1 implements tn1 {
    public final k82 a;

    public ll1(rd0 executor) {
        this.a = executor;
    }

    @Override
    public final int zza() {
        return 19;
    }

    @Override
    public final j82 zzb() {
        // Submits a new ek1 bound to this object to the executor given at construction.
        return this.a.n(new ek1(this, 1));
    }
}
