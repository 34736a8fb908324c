// Replacement of OpenCV's Android loader for the JVM host: loads the natives that org.openpnp:opencv ships.
package org.opencv.android;

import android.content.Context;

public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    /** Loads the bundled OpenCV library; false when it can't be loaded on this machine. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** There is no OpenCV Manager app to bind to on this host. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        return false;
    }
}
