/*
 * Binder interface declaring two remote calls, each able to throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface o00 extends IInterface {
    void zzf() throws RemoteException;

    void a(String message) throws RemoteException;
}
