package app.support

import java.io.InputStream

/** Reads the whole stream as UTF-8 text and closes it. */
fun readAllText(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
