package dict

import android.content.Context
import androidx.compose.runtime.Composer
import app.calligraphy.WordEntry
import app.lanrotia.ui.composeWith
import app.ui.tool.VariantItemContent

/**
 * The glyph cells of one variant-dictionary section of [entry] (VariantItemContent), as the
 * compiled content lambda of a wrapping row: invoked with the row scope, the composer and the
 * changed mask. [taiwan] picks the Taiwan dictionary images (else the Tripitaka Koreana ones).
 */
class VariantGlyphRow(
    private val variants: List<*>,
    private val entry: WordEntry,
    private val taiwan: Boolean,
    private val context: Context,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        composeWith(composer) { VariantItemContent(variants as List<String>, entry, taiwan, context)() }
}
