package app.text

/** The part of this text inside [range] (both ends included), keeping its spans. */
fun CharSequence.applySpans(range: IntRange): CharSequence = subSequence(range.first, range.last + 1)
