/*
 * Client for a binder with the interface name com.google.android.gms.dynamite.IDynamiteLoaderV2.
 * Both methods write the same layout into the parcel returned by h0: a wrapper, a name, an int and
 * a second wrapper. They differ only in the number passed to t, 2 or 3.
 */
package dynamite;

import a7.i0_2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Client extends h8.a_2 {
    public DynamiteLoaderV2Client(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final c8.a_2 getModuleVersionInfoV2(c8.b_2 wrapper, String name, int value, c8.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = h0();
        h8.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        h8.c_2.c(parcel, extraWrapper);
        return i0_2.c(t(parcel, 2));
    }

    public final c8.a_2 loadModuleWithCacheV2(c8.b_2 wrapper, String name, int value, c8.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = h0();
        h8.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        h8.c_2.c(parcel, extraWrapper);
        return i0_2.c(t(parcel, 3));
    }
}
