/*
 * Android service connection that keeps the holder's service field in step with the bound service.
 * It sets the field on connect and clears it on disconnect.
 */
package app.deviceid2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceid.DeviceIdInterface;
import app.deviceid.DeviceIdInterfaceProxy;
import app.deviceid.DeviceIdInterfaceStub;

public final class DeviceIdServiceConnection implements ServiceConnection {

    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder deviceIdHolder) {
        this.holder = deviceIdHolder;
    }

    @Override // android.content.ServiceConnection
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdInterface deviceIdInterface;
        DeviceIdHolder deviceIdHolder = this.holder;
        int code = DeviceIdInterfaceStub.TRANSACTION_CODE;
        // A null binder leaves the holder with no service instead of wrapping it.
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // Use the in-process interface when available, otherwise talk to the binder through a proxy.
            IInterface queryLocalInterface = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // An object of any other type returned for the descriptor also falls back to a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
                deviceIdInterface = new DeviceIdInterfaceProxy(service);
            } else {
                deviceIdInterface = (DeviceIdInterface) queryLocalInterface;
            }
        }
        // Overwrites any earlier interface, so a reconnect replaces the old one.
        deviceIdHolder.service = deviceIdInterface;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        DeviceIdHolder deviceIdHolder = this.holder;
        // Callers must treat null as not connected; nothing here binds again.
        deviceIdHolder.service = null;
    }
}
