package app.ui.compose

import com.galterel.shufa.ui.article.PdfActivity

/** Click action of PdfActivity's top bar; kind 0 (the back icon) goes back as a system back press. */
class PdfActivityClickAction(private val activity: PdfActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.finish()
        }
    }
}
