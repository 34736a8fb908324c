/*
 * Bundles sixteen composable bodies into one class whose constructor index decides which body
 * runs, with one shared instance per index in the companion. Lazy-item calls go through
 * renderItem, which draws spacers or section headers. The RowScope overload draws text labels. The
 * untyped invoke casts its argument by index and either delegates to those two or returns a
 * painter. The three-argument form hands the JVM call to ComposableLambda2Bridge.
 */
package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.CalligrapherRepository
import app.locale.LocaleText
import app.resource.loadPainter
import app.ui.home.avatarPainter
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.ui.tool.ToolItem
import com.galterel.shufa.util.ArticleBundle

// Several composable lambdas of the tool screens in one class, chosen by index.
class ComposableLambda2(private val index: Int) : @Composable (LazyItemScope) -> Unit {

    /** A lazy-list item body (spacers and tools-tab section headers), for LazyListScope.item. */
    @Composable
    override fun invoke(scope: LazyItemScope) = renderItem(scope)

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Every index without its own branch, for example 3 or 13, falls to the else header, so a
        // new spacer index needs its own branch.
        when (index) {
        0 -> Spacer(modifier = Modifier.height(30.dp))
        1 -> Spacer(modifier = Modifier.height(10.dp))
        2 -> Spacer(modifier = Modifier.height(10.dp))

        5 -> Spacer(modifier = Modifier.height(50.dp))

        6 -> Spacer(modifier = Modifier.height(20.dp))
        7 -> Spacer(modifier = Modifier.height(30.dp))

        9 -> HeaderView("字典")
        11 -> HeaderView(title = LocaleText.pick("简体繁体", "簡體繁體"))
        else -> {
            HeaderView(title = LocaleText.pick("文章", "文章"))
        }
    }
}

    @Composable
    operator fun invoke(scope: RowScope) {
        // Only 3, 4 and 14 have their own branch; 15 and any other index draw the second-step text
        // at 18sp.
        when (index) {
            3 -> Text(text = "保存")
            4 -> Text(text = LocaleText.pick("保存", "保存"))
            14 -> Text(
                text = LocaleText.pick("1. 验证手机号 ", "1. 驗證手機號"),
                fontSize = 18.sp,
            )
            else -> {

                Text(text = LocaleText.pick("2. 确认更改", "2. 確認更改"), fontSize = 18.sp)
            }
        }
    }

    @Composable @JvmName("invokeAny") // the item override above already takes invoke(Object, Composer, int)
    operator fun invoke(p1: Any?): Any? {
        // Returns a painter for 8, 10 and 12 and Unit for all other indexes; an argument of the
        // wrong type throws ClassCastException.
        return when (index) {
            3, 4, 14, 15 -> invoke(p1 as RowScope)
            8 -> {
                val bundle = p1 as ArticleBundle
                // first throws NoSuchElementException when no calligrapher's name equals the
                // bundle's author, so every author an article names must be in the repository.
                val author = CalligrapherRepository.calligraphers().first { caller ->
                    caller.name == bundle.author
                }
                author.avatarPainter()
            }
            10 -> {
                val toolItem = p1 as ToolItem
                loadPainter(toolItem.icon)
            }
            12 -> {
                val type = p1 as JianhuaziType
                loadPainter(type.image)
            }
            else -> renderItem(p1 as LazyItemScope)
        }
    }

    /** Function3.invoke(item, composer, changed) as the JVM calls it (see ComposableLambda2Bridge). */
    @JvmName("invoke")
    fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = ComposableLambda2Bridge.invoke(this, p1, p2, p3)

    companion object {

        // There is one shared instance per index; the first eight are static JVM fields, and the
        // rest are reached through companion getters.
        @JvmField val LAMBDA_0 = ComposableLambda2(0)
        @JvmField val LAMBDA_1 = ComposableLambda2(1)
        @JvmField val LAMBDA_2 = ComposableLambda2(2)
        @JvmField val LAMBDA_3 = ComposableLambda2(3)
        @JvmField val LAMBDA_4 = ComposableLambda2(4)
        @JvmField val LAMBDA_5 = ComposableLambda2(5)
        @JvmField val LAMBDA_6 = ComposableLambda2(6)
        @JvmField val LAMBDA_7 = ComposableLambda2(7)
        val LAMBDA_8 = ComposableLambda2(8)
        val LAMBDA_9 = ComposableLambda2(9)
        val LAMBDA_10 = ComposableLambda2(10)
        val LAMBDA_11 = ComposableLambda2(11)
        val LAMBDA_12 = ComposableLambda2(12)
        val LAMBDA_13 = ComposableLambda2(13)
        val LAMBDA_14 = ComposableLambda2(14)
        val LAMBDA_15 = ComposableLambda2(15)

    }
}
