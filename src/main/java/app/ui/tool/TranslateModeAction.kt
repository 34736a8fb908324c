/*
 * A no-argument click action that converts text through the view model: mode 0 converts
 * traditional to simplified, and any other value converts simplified to traditional.
 */
package app.ui.tool

import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.util.TranslateMode

internal class TranslateModeAction(private val modeIndex: Int, private val viewModel: JfConvertViewModel) : () -> Unit {
    /** The converter's buttons pass the view model first (JfConverterContentLambda). */
    constructor(viewModel: JfConvertViewModel, modeIndex: Int) : this(modeIndex, viewModel)

    override fun invoke() {
        // Negative and larger values all take the else branch.
        if (modeIndex == 0) {
            viewModel.convert(TranslateMode.HantToHans)
        } else {
            viewModel.convert(TranslateMode.HansToHant)
        }
    }
}
