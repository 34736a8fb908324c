package app.ui.home

import com.galterel.shufa.data.LanrotiaSingle

/**
 * Handler that ignores the selected LanrotiaSingle.
 */
object NoOpLanrotiaSingleAction : (LanrotiaSingle) -> Unit {
    override fun invoke(p1: LanrotiaSingle) = Unit
}
