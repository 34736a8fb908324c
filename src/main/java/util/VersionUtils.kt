package util

/** Device/network facts sent along with requests; the IP is the one ipAddress() finds. */
object VersionUtils {
    @JvmStatic
    fun currentIp(): String = ipAddress()
}
