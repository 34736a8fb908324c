package app.ui.tool

import com.galterel.shufa.ui.tool.JiziPageViewModel

/**
 * Closes or toggles the two boolean flags of [JiziPageViewModel].
 *
 * `action`: 0 = close A, 1 = close B, 2 = close B and toggle A,
 * otherwise close A and toggle B.
 */
internal class JiziFlagToggle(
    private val action: Int,
    private val  viewModel: JiziPageViewModel
): () -> Unit {
    override fun invoke() {
        // Any action other than 0, 1 or 2, including negative values, takes the else branch.
        when (action) {
            0 -> {
                // close A
                viewModel.flagA.value = false
            }
            1 -> {
                // close B
                viewModel.flagB.value = false
            }
            // This case and the else case clear the other flag before toggling, so afterwards at
            // most one flag is true.
            2 -> {
                // close B, toggle A
                viewModel.flagB.value = false
                viewModel.flagA.value = !viewModel.flagA.value
            }
            else -> {
                // close A, toggle B
                viewModel.flagA.value = false
                viewModel.flagB.value = !viewModel.flagB.value
            }
        }
    }
}
