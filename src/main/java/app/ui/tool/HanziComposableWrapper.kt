package app.ui.tool

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.BaseHanziViewModel

/** Shows [HanziResultView] for variant 0, otherwise [HanziSearchBar]. */
class HanziComposableWrapper(
    private val vm: BaseHanziViewModel,
    private val dummy: Int
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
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
