/*
 * Binder interface for posting a notification to a remote side channel. DESCRIPTOR is made by
 * replacing each $ with a dot. Proxy2 writes the arguments into a Parcel in a fixed order and
 * sends them through its remote binder as transaction code 1.
 */
package support.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void postNotification(String packageName, int id, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements NotificationSideChannel {

        public static final int NONE;

        static {
            NONE = 0;
        }

        public static final class Proxy2 implements NotificationSideChannel {

            /**
             * The no-argument constructor leaves remote null. It must be assigned before
             * postNotification runs, or the transact call throws NullPointerException.
             */
            public IBinder remote;

            public Proxy2() {
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void postNotification(String packageName, int id, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // The receiver reads fields in this exact order: the token, the package name,
                    // the id, a null string, the int 1, then the notification. Changing the order
                    // breaks the reader.
                    obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(packageName);
                    obtain.writeInt(id);
                    obtain.writeString(null);
                    obtain.writeInt(1);
                    int flags = NotificationSideChannel.Stub.NONE;
                    // notification must be non-null, because writeToParcel is called on it
                    // directly.
                    notification.writeToParcel(obtain, flags);
                    // Flags value 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting
                    // and no reply parcel is passed.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    // Recycling in finally returns the parcel even when transact throws
                    // RemoteException.
                    obtain.recycle();
                }
            }
        }
    }
}
