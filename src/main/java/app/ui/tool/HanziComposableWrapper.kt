package app.ui.tool

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.BaseHanziViewModel

/** Shows [HanziResultView] for variant 0, otherwise [HanziSearchBar]. */
class HanziComposableWrapper(
    private val vm: BaseHanziViewModel,
    private val dummy: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Every nonzero dummy value, not only 1, shows the search bar.
        when(dummy) {
            0 -> {
    HanziResultView(vm)
}
            else -> {
    HanziSearchBar(vm)
}
        }
    }

}
