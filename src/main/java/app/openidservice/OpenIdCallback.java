package app.openidservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.calligraphy.OpenIdClient;
import app.openid.OpenIdProxy;

/**
 * The connection to the OpenID service: once bound, the client's binder becomes the service's
 * proxy and threads waiting on the client's lock are woken; on disconnect the binder is cleared.
 */
public final class OpenIdCallback implements ServiceConnection {
    public final OpenIdClient client;
    public final int kind;

    public OpenIdCallback(OpenIdClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.binder = new OpenIdProxy(service);
        synchronized (client.lock) {
            client.lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.binder = null;
    }
}
