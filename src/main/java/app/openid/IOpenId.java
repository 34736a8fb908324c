package app.openid;

import android.os.IInterface;

/** The OpenID service's binder interface (descriptor com.heytap.openid.IOpenID) as OpenIdClient holds it. */
public interface IOpenId extends IInterface {
}
