// Plain stand-in of the Pangle ad SDK's TTAdManager (com.bytedance.sdk.openadsdk), only the members the app calls.
package com.bytedance.sdk.openadsdk;

public final class TTAdManager {
    static final TTAdManager INSTANCE = new TTAdManager();

    private TTAdManager() {}

    public String getSDKVersion() {
        return "stand-in";
    }
}
