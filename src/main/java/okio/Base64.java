package okio;

import platform.Platform;

public abstract class Base64 {
    /**
     * The bytes of the standard Base64 alphabet, where index i holds the character for the six-bit
     * value i.
     */
    public static final byte[] BASE64 = Platform.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

    static {
        Platform.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
