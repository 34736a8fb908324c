package widget

import android.content.Context
import android.content.Intent
import app.calligraphy.Calligrapher
import app.ui.tool.DictType
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.ui.article.ArticleActivity
import com.galterel.shufa.ui.tool.DictActivity
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.galterel.shufa.ui.tool.JianhuaziActivity
import com.galterel.shufa.ui.tool.YitiziActivity
import com.galterel.shufa.util.ArticleBundle

/**
 * Click handler of a grid cell; [kind] says what the clicked item is and which screen it opens.
 * Tools tab: 8 an ArticleBundle (ArticleActivity, author under Calligrapher's simple name),
 * 9 a dictionary DictType (DictActivity, which reads it as ToolItem under "DictType"),
 * 10 a JianhuaziType (converter, variant table, or the simplified-character tables).
 * Kinds 4-7 are the settings page rows (app/ui/dashboard/SettingsPages.kt): FilterEntry opens their pages.
 */
class ActionHandler(private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            4, 5, 6, 7 -> FilterEntry(context, kind)(item)
            8 -> context.startActivity(
                Intent(context, ArticleActivity::class.java)
                    .putExtra(Calligrapher::class.simpleName, (item as ArticleBundle).author)
            )
            9 -> context.startActivity(
                Intent(context, DictActivity::class.java).putExtra(DictType::class.simpleName, item as DictType)
            )
            10 -> {
                val target = when (item as JianhuaziType) {
                    JianhuaziType.JianfanConverter -> JfConverterActivity::class.java
                    JianhuaziType.Yitizi -> YitiziActivity::class.java
                    else -> JianhuaziActivity::class.java
                }
                context.startActivity(Intent(context, target))
            }
            else -> Unit
        }
    }
}
