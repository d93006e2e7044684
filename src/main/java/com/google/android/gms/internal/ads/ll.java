package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Holds three ints and an optional byte array. Equality and hash cover all four, with the array
 * compared by content and two nulls counted as equal.
 */
public final class ll implements Parcelable {
    public static final Parcelable.Creator<ll> CREATOR = new kl();
    public final int d;
    public final int b;
    public final int c;
    public int f;
    public final byte[] e;

    /**
     * Reads fields in the order writeToParcel writes them: b, c, d, a presence flag, then the
     * bytes. A zero flag leaves e null.
     */
    public ll(Parcel parcel) {
        this.b = parcel.readInt();
        this.c = parcel.readInt();
        this.d = parcel.readInt();
        this.e = parcel.readInt() != 0 ? parcel.createByteArray() : null;
    }

    public ll(int colorSpace, int colorTransfer, int colorRange, byte[] hdrStaticInfo) {
        this.b = colorSpace;
        this.c = colorTransfer;
        this.d = colorRange;
        this.e = hdrStaticInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj != null && ll.class == obj.getClass()) {
                ll other = (ll) obj;
                if (this.b == other.b && this.c == other.c && this.d == other.d && Arrays.equals(this.e, other.e)) {
                    return z;
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // f caches the hash. A value of 0 means not yet computed, so a real hash of 0 is
        // recomputed on every call.
        int i = this.f;
        if (i != 0) {
            return i;
        }
        // For example, b=1, c=2, d=3 and e=null give ((528*31+2)*31+3)*31+0 = 15731663.
        int hashCode = ((((((this.b + 527) * 31) + this.c) * 31) + this.d) * 31) + Arrays.hashCode(this.e);
        this.f = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        int colorSpace = this.b;
        int colorTransfer = this.c;
        int colorRange = this.d;
        boolean hasHdrInfo = this.e != null;
        // 55 is only the starting capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(55);
        sb.append("ColorInfo(");
        sb.append(colorSpace);
        sb.append(", ");
        sb.append(colorTransfer);
        sb.append(", ");
        sb.append(colorRange);
        sb.append(", ");
        sb.append(hasHdrInfo);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.b);
        parcel.writeInt(this.c);
        parcel.writeInt(this.d);
        byte[] data = this.e;
        // The flag lets a null array come back as null.
        parcel.writeInt(data != null ? 1 : 0);
        if (data != null) {
            parcel.writeByteArray(data);
        }
    }
}
