package app.ui.compose

/*
 * Public form of the Compose runtime's internal updateChangedFlags, for bodies that call compiled
 * composables with an explicit composer: a "same" (low) bit of each 3-bit parameter slot becomes
 * "unknown" after a forced recomposition, as the runtime does when it re-runs a restart group.
 */
private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return ((flags and changedMask) or
        (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits))
}
