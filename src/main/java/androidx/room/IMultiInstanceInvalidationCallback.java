/*
 * Defines a Binder callback that carries an array of names across processes. A caller holding a
 * Proxy wraps the remote binder and sends the array as a one-way transaction with code 1. The Stub
 * on the receiving side unpacks the same array and hands it to onInvalidated. Both sides use the
 * interface token DESCRIPTOR, so a call carrying another token is rejected before its payload is
 * read.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    /**
     * The '$' characters are replaced by dots when the interface loads, giving
     * androidx.room.IMultiInstanceInvalidationCallback.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    public static abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = IMultiInstanceInvalidationCallback.DESCRIPTOR;
            // Codes 1 through 16777215 must carry the matching interface token, because
            // enforceInterface throws when it differs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            // Only code 1 is handled here; every other code falls back to Binder's default
            // handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            String[] names = data.createStringArray();
            onInvalidated(names);
            return true;
        }

        public static final class Proxy implements IMultiInstanceInvalidationCallback {
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // androidx.room.IMultiInstanceInvalidationCallback
            public final void onInvalidated(String[] names) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
                    parcel.writeStringArray(names);
                    // Flag 1 makes the call one-way, so no reply parcel is passed and the caller
                    // does not wait for the receiver.
                    this.remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    void onInvalidated(String[] names) throws RemoteException;
}
