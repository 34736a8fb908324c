package core

/**
 * The companion object of LanrotiaSingle (LanrotiaSingle.Companion); it has no members of its own.
 */
class BeitieSingleCompanion
