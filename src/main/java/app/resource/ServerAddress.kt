package app.resource

/**
 * The one setting that points the app's server addresses at another machine: the Java system
 * property `shufa.server`, e.g. `http://127.0.0.1:8080/`. When it is set, the scheme, host and
 * port of an http(s) address written in the code or the data (the hosts there are placeholders)
 * are replaced by it and the path is kept, so one server answers every base URL. When it is not
 * set, addresses are used as written.
 */
object ServerAddress {
    const val PROPERTY = "shufa.server"

    @JvmStatic
    fun url(address: String): String {
        val server = System.getProperty(PROPERTY)?.trim()
        if (server.isNullOrEmpty()) return address
        if (!address.startsWith("http://") && !address.startsWith("https://")) return address
        val hostStart = address.indexOf("://") + 3
        val pathStart = address.indexOf('/', hostStart)
        val path = if (pathStart < 0) "" else address.substring(pathStart + 1)
        return server.trimEnd('/') + "/" + path
    }
}
