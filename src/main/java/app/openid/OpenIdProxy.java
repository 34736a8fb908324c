package app.openid;

import android.os.IBinder;

/** The client side of the OpenID service: OpenIdClient.getOpenId transacts on remote directly. */
public class OpenIdProxy implements IOpenId {
    public final IBinder remote;

    public OpenIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
