package utils

import app.resource.ResourceProvider

/** Device checks used at start (SplashActivity's orientation lock). */
object DeviceUtil {
    /** A screen diagonal of at least seven inches (ResourceProvider's tablet check). */
    @JvmStatic
    fun isTablet(): Boolean = ResourceProvider.TABLET_CHECK.isTablet()
}
