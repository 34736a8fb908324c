// Plain stand-in of the Pangle ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk), only the members the app calls.
// It serves no ads: start() reports success at once and no splash ad is ever loaded.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private TTAdSdk() {}

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return TTAdManager.INSTANCE;
    }

    public static void start(Callback callback) {
        if (callback != null) {
            callback.success();
        }
    }
}
