/*
 * Defines a Binder callback interface together with both of its ends: Proxy2 turns each method
 * call into Parcels and a transact, and Stub.onTransact reads them back and dispatches to a local
 * object. Callers get an instance from Stub.asInterface, which gives back a same-process object
 * directly and wraps any other binder in Proxy2. Each method has a fixed transaction code, and the
 * proxy and onTransact must agree on that code and on the order in which the arguments are
 * written. Every nullable Parcelable goes through ParcelHelper, which puts a presence int before
 * it.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface TabsCallback extends IInterface {
    /**
     * The replace turns each $ into a dot, giving android.support.customtabs.ICustomTabsCallback;
     * both ends write or check this token, so it must match the peer's exactly.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    /**
     * The receiving end: a Binder whose onTransact decodes incoming calls and invokes the matching
     * methods on this object.
     */
    abstract class Stub extends Binder implements TabsCallback {

        /**
         * The sending end: wraps a remote IBinder. remote is assigned by asInterface right after
         * construction and must be set before any method is called.
         */
        public static final class Proxy2 implements TabsCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Code 4 is a two-way call (flags 0): it blocks for the reply, and readException
             * rethrows any exception the stub reported. Both parcels are recycled in finally even
             * when transact throws.
             */
            @Override
            public final void onBundleAck(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 9 is one-way (flags 1, FLAG_ONEWAY): no reply parcel is passed, so the call
             * returns without waiting, and exceptions on the far side are not reported back.
             */
            @Override
            public final void onBundleEvent(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(9, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 11, carrying a single nullable bundle.
             */
            @Override
            public final void onBundleSignal(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(11, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 2; the int is written before the bundle, the order that onTransact
             * case 2 reads them in.
             */
            @Override
            public final void onIntBundle(int i, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(2, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 8; both ints go first, in argument order, then the bundle.
             */
            @Override
            public final void onIntPairBundle(int i, int i2, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(8, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 10; five ints in argument order, then the bundle, read back in the
             * same order by case 10.
             */
            @Override
            public final void onLayoutChanged(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    obtain.writeInt(i4);
                    obtain.writeInt(i5);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(10, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 12, carrying a single nullable bundle.
             */
            @Override
            public final void onSecondBundleSignal(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(12, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * Two-way, code 5: writes the string, then the bundle, and waits for the reply, so an
             * exception on the far side surfaces here through readException.
             */
            @Override
            public final void onStringBundleSignal(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 3; the string is written first, then the bundle.
             */
            @Override
            public final void onStringSignal(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * Two-way, code 7, and the only call with a result: after readException it reads the
             * returned Bundle, which comes back null when the stub wrote a 0 flag. The Bundle is
             * read before finally recycles the reply parcel.
             */
            @Override
            public final Bundle requestStringBundle(String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(7, obtain, obtain2, 0);
                    obtain2.readException();
                    return (Bundle) ParcelHelper.readParcelable(obtain2, Bundle.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * One-way, code 6; the boolean travels as an int, 1 for true and 0 for false, between
             * the nullable Uri and the bundle.
             */
            @Override
            public final void onUriRelation(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(TabsCallback.DESCRIPTOR);
                    obtain.writeInt(i);
                    ParcelHelper.writeParcelable(obtain, uri, 0);
                    obtain.writeInt(z ? 1 : 0);
                    ParcelHelper.writeParcelable(obtain, bundle, 0);
                    this.remote.transact(6, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder. If the binder yields a local TabsCallback for
         * DESCRIPTOR, that object is returned as is, so same-process calls skip parceling;
         * otherwise a new Proxy2 wraps the binder, so each such call makes a fresh proxy.
         */
        public static TabsCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(TabsCallback.DESCRIPTOR);
            if (queryLocalInterface instanceof TabsCallback) {
                return (TabsCallback) queryLocalInterface;
            }
            Proxy2 proxy22 = new Proxy2();
            proxy22.remote = iBinder;
            return proxy22;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Codes from 1 to 16777215 (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION) must
            // start with the interface token; enforceInterface throws SecurityException when the
            // token does not match DESCRIPTOR.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(TabsCallback.DESCRIPTOR);
            }
            // 1598968902 is Binder's INTERFACE_TRANSACTION, the standard query for a binder's
            // descriptor; it is answered with DESCRIPTOR and no token check.
            if (i == 1598968902) {
                parcel2.writeString(TabsCallback.DESCRIPTOR);
                return true;
            }
            boolean z = false;
            // Each case reads its arguments in the exact order the matching Proxy2 method wrote
            // them and casts this to s.c_2 before the call, so a Stub of another type fails with
            // ClassCastException. Only codes 4, 5 and 7 are two-way and write writeNoException
            // into the reply; the one-way codes write nothing back.
            switch (i) {
                case 2:
                    ((s.c_2) this).onIntBundle(parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 3:
                    ((s.c_2) this).onStringSignal(parcel.readString(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 4:
                    ((s.c_2) this).onBundleAck((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    z = true;
                    break;
                case 5:
                    ((s.c_2) this).onStringBundleSignal(parcel.readString(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    z = true;
                    break;
                case 6:
                    ((s.c_2) this).onUriRelation(parcel.readInt(), (Uri) ParcelHelper.readParcelable(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 7:
                    Bundle requestStringBundle = ((s.c_2) this).requestStringBundle(parcel.readString(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    // The result goes out with flags 1 (PARCELABLE_WRITE_RETURN_VALUE) after its
                    // presence int, which is what readParcelable in the proxy expects.
                    ParcelHelper.writeParcelable(parcel2, requestStringBundle, 1);
                    z = true;
                    break;
                case 8:
                    ((s.c_2) this).onIntPairBundle(parcel.readInt(), parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 9:
                    ((s.c_2) this).onBundleEvent((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 10:
                    ((s.c_2) this).onLayoutChanged(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 11:
                    ((s.c_2) this).onBundleSignal((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
                case 12:
                    ((s.c_2) this).onSecondBundleSignal((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                    z = true;
                    break;
            }
            // Codes that no case handles, including 1, go to Binder.onTransact.
            return z ? z : super.onTransact(i, parcel, parcel2, i2);
        }
    }

    /**
     * Encodes a nullable Parcelable as an int flag followed by the object: 0 on its own means
     * null, 1 means the object follows. Both ends must use these helpers for the same argument, or
     * the reader would take the flag for data and every later field would shift.
     */
    final class ParcelHelper {
        /**
         * Reads the flag first; on 0 nothing more is consumed and null is returned, so the next
         * field starts right after the flag.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * The flags value goes straight to writeToParcel; this code passes 0 for arguments and 1
         * for the return value of code 7.
         */
        public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }

    /**
     * Two-way through Proxy2, code 4: the sender waits until this returns.
     */
    void onBundleAck(Bundle bundle) throws RemoteException;

    void onBundleEvent(Bundle bundle) throws RemoteException;

    void onBundleSignal(Bundle bundle) throws RemoteException;

    void onIntBundle(int i, Bundle bundle) throws RemoteException;

    void onIntPairBundle(int i, int i2, Bundle bundle) throws RemoteException;

    void onLayoutChanged(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException;

    void onSecondBundleSignal(Bundle bundle) throws RemoteException;

    /**
     * Two-way through Proxy2, code 5: the sender waits until this returns.
     */
    void onStringBundleSignal(String str, Bundle bundle) throws RemoteException;

    void onStringSignal(String str, Bundle bundle) throws RemoteException;

    /**
     * The only method that returns a value; a null result crosses the binder as a single 0 flag
     * and arrives as null.
     */
    Bundle requestStringBundle(String str, Bundle bundle) throws RemoteException;

    /**
     * z crosses the binder as an int, and uri and bundle may each arrive as null.
     */
    void onUriRelation(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException;
}
