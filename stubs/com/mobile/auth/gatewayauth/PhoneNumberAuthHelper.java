// Plain stand-in for the one-tap phone login SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper):
// it never hands over a token that signs in by itself; one-tap login reports itself unavailable, so the
// app's SMS-code / password login is used.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    /** The SDK's result code for "one-tap login is not available in this environment". */
    public static final String CODE_UNAVAILABLE = "600024";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(listener);
        else if (listener != null) instance.listener = listener;
        return instance;
    }

    /** Reports to the listener, if any, that one-tap login is unavailable. */
    public void checkEnvAvailable(int type) {
        if (listener != null) listener.onTokenFailed("{\"code\":\"" + CODE_UNAVAILABLE + "\",\"msg\":\"one-tap login unavailable\"}");
    }
}
