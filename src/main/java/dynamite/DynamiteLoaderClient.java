/*
 * Client for a binder with the interface name com.google.android.gms.dynamite.IDynamiteLoader.
 * Each method takes the parcel returned by h0 and passes it and a wrapper to h8.c_2.c. It then
 * writes a module name and numbers in a fixed order, passes the parcel to t with a number of its
 * own, and returns what i0_2.c gives for the reply.
 */
package dynamite;

import a7.i0_2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderClient extends h8.a_2 {
    public DynamiteLoaderClient(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * The write order is wrapper, name, then int; changing the order changes what the receiving
     * side reads.
     */
    public final c8.a_2 getModuleVersion(c8.b_2 wrapper, String name, int value) throws RemoteException {
        Parcel parcel = h0();
        h8.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        return i0_2.c(t(parcel, 4));
    }

    public final c8.a_2 getModuleVersionInfo(c8.b_2 wrapper, String name, int value) throws RemoteException {
        Parcel parcel = h0();
        h8.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        return i0_2.c(t(parcel, 2));
    }

    public final c8.a_2 loadVersionedModule(c8.b_2 wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = h0();
        h8.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        // The boolean goes into the parcel as int 1 or 0.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return i0_2.c(t(parcel, 7));
    }

    public final c8.a_2 loadModuleWithCache(c8.b_2 wrapper, String name, int value, c8.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = h0();
        h8.c_2.c(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(value);
        // The second wrapper is written last, after the int.
        h8.c_2.c(parcel, extraWrapper);
        return i0_2.c(t(parcel, 8));
    }
}
