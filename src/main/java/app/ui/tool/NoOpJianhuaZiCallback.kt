package app.ui.tool

import com.galterel.shufa.data.JianhuaZi

/**
 * Stateless shared instance for callers that must pass a JianhuaZi handler.
 */
object NoOpJianhuaZiCallback : (JianhuaZi) -> Unit {
    override fun invoke(jianhuaZi: JianhuaZi) {
        // Do nothing - this is a no-op callback
    }
}
