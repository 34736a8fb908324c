/*
 * Packs many small one-argument functions into one class. Each shared instance fixes a kind, and
 * invoke casts its argument to the type that kind expects, then returns a label, a flag, the value
 * itself or Unit. An argument of the wrong type throws ClassCastException.
 */
package app.ui.tool

import androidx.compose.ui.geometry.Offset
import app.calligraphy.CalligrapherRepository as Calligraphers
import app.calligraphy.ChineseNamed as ChineseOption
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.util.ArticleBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Shared one-argument lambdas; [kind] selects the behaviour.
 */
class SelectorLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = value as ArticleBundle
                // Finds the calligrapher whose name equals the bundle's author; first throws
                // NoSuchElementException if none matches.
                Calligraphers.all().first { it.name == item.author }.label()
            }
            1 -> (value as ChineseOption).chinese
            2 -> (value as JianhuaziType).shortChinese
            // Kinds 3, 4, 5 and 13 only cast the argument and return Unit, so they act as no-op
            // callbacks that still reject a wrong type.
            3 -> {
                (value as Number).toInt()
                Unit
            }
            4 -> {
                value as String
                Unit
            }
            5 -> {
                value as File
                Unit
            }
            6 -> {
                val text = value as String
                println("search $text")
                // Prints the query and always returns true.
                true
            }
            7 -> value == null
            8 -> value as String
            9 -> {
                val element = value as CoroutineContext.Element
                // Kinds 9 and 10 return the element only if it is that dispatcher type and null
                // otherwise.
                element as? CoroutineDispatcher
            }
            10 -> {
                val element = value as CoroutineContext.Element
                element as? ExecutorCoroutineDispatcher
            }
            11 -> value
            12 -> {
                // Accepts a Throwable or null and always returns null.
                value as Throwable?
                null
            }
            13 -> {
                value as Offset
                Unit
            }
            else -> {
                val entry = value
                error("no selector of kind $kind (the decompiled zip-entry test h5.f/c5.a.e is unknown): $entry")
            }
        }
    }

    companion object {
        @JvmField
        val authorLabel = SelectorLambda(0)

        @JvmField
        val chineseName = SelectorLambda(1)

        @JvmField
        val jianhuaziShortName = SelectorLambda(2)

        @JvmField
        val ignoreInt = SelectorLambda(3)

        @JvmField
        val ignoreString = SelectorLambda(4)

        @JvmField
        val ignoreFile = SelectorLambda(5)

        @JvmField
        val logSearch = SelectorLambda(6)

        @JvmField
        val isNull = SelectorLambda(7)

        @JvmField
        val identityLine = SelectorLambda(8)

        @JvmField
        val asDispatcher = SelectorLambda(9)

        @JvmField
        val asExecutorDispatcher = SelectorLambda(10)

        @JvmField
        val identity = SelectorLambda(11)

        @JvmField
        val ignoreOffset = SelectorLambda(13)

        @JvmField
        val keepZipEntry = SelectorLambda(14)

        /** Names the tools-tab grids (LazyContentBuilder) use for the caption selectors. */
        @JvmField
        val chineseSelector = chineseName

        @JvmField
        val shortChineseSelector = jianhuaziShortName

        @JvmField
        val authorMatcher = authorLabel
    }
}
