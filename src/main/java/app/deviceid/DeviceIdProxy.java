/*
 * Client side of a binder device-id interface: getDeviceId sends one call through the wrapped
 * remote binder and returns the string from the reply.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy for Samsung's device id service
public final class DeviceIdProxy implements DeviceIdService {
    public final IBinder remote;

    public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes the interface token first because the remote side checks it before reading anything.
     * readException rethrows any error sent back before the string is read. The finally block
     * recycles both parcels on success or failure.
     */
    public final String getDeviceId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            // Flags 0 makes a blocking two-way call, so the reply parcel is filled by the time
            // transact returns.
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
