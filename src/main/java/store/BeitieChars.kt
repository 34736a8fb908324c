package store

import com.galterel.shufa.data.LanrotiaSingle

/** A well-kept character of a work: at most slightly damaged (broken level 0 or 1). */
fun LanrotiaSingle.isGoodBeitieChar(): Boolean = brokenLevel < 2
