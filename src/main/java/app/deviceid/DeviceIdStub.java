/*
 * Abstract Binder base for the service side of DeviceIdService, with one constant.
 */
package app.deviceid;

import android.os.Binder;

public abstract class DeviceIdStub extends Binder implements DeviceIdService {

    public static final int transactionCode = 0;
}
