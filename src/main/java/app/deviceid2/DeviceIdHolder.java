/*
 * Shared state for one device-id service binding: context, connection and current interface.
 */
package app.deviceid2;

import android.content.Context;

import app.deviceid.DeviceIdInterface;

public final class DeviceIdHolder {

    public Context context = null;

    public DeviceIdServiceConnection connection;

    public DeviceIdInterface service;
}
