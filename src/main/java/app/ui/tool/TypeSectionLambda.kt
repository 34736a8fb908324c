/*
 * Builds the page top bar from ArticleScaffold on the surface container colour. Variant 0 is
 * titled with the Jianhuazi name, and every other variant with the Yitizi name. Both branches pass
 * the same MutableState to their action button and route back clicks through the optional
 * dispatcher.
 */
package app.ui.tool

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.compose.BackPressHandler
import app.view.compose.ArticleScaffold
import com.galterel.shufa.data.JianhuaziType

// Top bar scaffold for the Jianhuazi page (variant 0) or the Yitizi page (any other variant)
class TypeSectionLambda(private val backPressedDispatcher: OnBackPressedDispatcher?, private val state: MutableState<Boolean>, private val variant: Int) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        when (variant) {
            // The branches differ in title, action composable (FavoriteContent or
            // ActivityIconButton) and the number given to BackPressHandler. Any variant other than
            // 0, including a negative one, takes the Yitizi branch.
            0 -> ArticleScaffold(title = JianhuaziType.Jianhuazi.chinese, containerColor = MaterialTheme.colorScheme.surfaceContainer, action = { FavoriteContent(state)() }, onBackClick = BackPressHandler(backPressedDispatcher, 16))
            else -> ArticleScaffold(title = JianhuaziType.Yitizi.chinese, containerColor = MaterialTheme.colorScheme.surfaceContainer, action = { ActivityIconButton(state)() }, onBackClick = BackPressHandler(backPressedDispatcher, 17))
        }
    }
}
