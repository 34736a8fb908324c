// Replacement of OpenCV's Android loader callback for the JVM host (the Android OpenCV package can't load here).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
