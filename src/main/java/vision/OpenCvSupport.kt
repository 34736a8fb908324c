/*
 * Keeps whether OpenCV's loader reported success; the callback sets loaded on connection and
 * prints the outcome.
 */
package vision

import org.opencv.android.LoaderCallbackInterface

/** Receives the result of OpenCV's start in MainActivity. */
object OpenCvSupport {
    @JvmField
    var loaded = false

    @JvmField
    val loaderCallback = object : LoaderCallbackInterface {
        override fun onManagerConnected(status: Int) {
            // Any status other than SUCCESS leaves loaded false.
            loaded = status == LoaderCallbackInterface.SUCCESS
            println(if (loaded) "OpenCV loaded successfully" else "OpenCV failed to load: $status")
        }
    }
}
