package app.util.codec

import androidx.compose.runtime.MutableState

/** A setter that stores each value it is given in this state ([index] names the call site). */
fun <T> MutableState<T>.rememberIndexedValue(index: Int): (T) -> Unit = { value = it }
