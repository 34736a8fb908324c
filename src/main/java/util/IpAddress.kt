package util

import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's first non-loopback IPv4 address, sent with feedback; "" when there is none. */
fun ipAddress(): String = try {
    NetworkInterface.getNetworkInterfaces().toList()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""
} catch (e: Exception) {
    ""
}
