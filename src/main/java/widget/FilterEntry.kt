/*
 * Callable that routes a tap to a screen or a dialog action. The kind is fixed at construction,
 * and the argument's expected type depends on it. Kinds 0 to 3 expect the ConfirmDialogState and
 * serve as its OK handler; the VIP prompts in ConfirmDialogState use kinds 0 and 1 this way. Kinds
 * 4 to 7 open the settings screen at a fixed entry, 8 and 9 open the article and dictionary
 * screens, and any other kind opens a character tool. Activities always start from the context
 * given at construction, not from the argument.
 */
package widget

import android.content.Context
import android.content.Intent
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.ui.article.ArticleActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.tool.DictActivity
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.galterel.shufa.ui.tool.JianhuaziActivity
import com.galterel.shufa.ui.tool.YitiziActivity
import com.galterel.shufa.util.ArticleBundle
import app.resource.UiHelper
import app.ui.dashboard.SettingKey
import app.calligraphy.Calligrapher
import store.CalligraphyRepository
import com.galterel.shufa.ui.tool.ToolItem

// kind: 0-3 dialog buttons, 4-7 settings pages, 8 article, 9 dictionary, other values character tools
class FilterEntry(private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Each cast throws ClassCastException if the argument's type does not match what the
            // kind expects.
            0, 1, 2, 3 -> onDialogConfirm(p1 as ConfirmDialogState)
            4, 5, 6, 7 -> openSettings(p1 as Context)
            else -> {
                if (kind == 8) {
                    val bundle = p1 as ArticleBundle
                    // first throws NoSuchElementException when no calligrapher's name equals the
                    // bundle's author. The intent carries only that name, under Calligrapher's
                    // simple class name.
                    val calli =
                        CalligraphyRepository.calligraphers().first { it.name == bundle.author }
                    context.startActivity(
                        Intent(context, ArticleActivity::class.java).putExtra(
                            Calligrapher::class.simpleName, calli.name
                        )
                    )
                    return
                }
                if (kind == 9) {
                    // The tool item itself travels as the extra, keyed by ToolItem's simple class
                    // name.
                    val toolItem = p1 as ToolItem
                    context.startActivity(
                        Intent(context, DictActivity::class.java).putExtra(
                            ToolItem::class.simpleName, toolItem
                        )
                    )
                    return
                }
                // Every remaining kind expects a JianhuaziType. Values other than the two named
                // ones open YitiziActivity.
                val jh = p1 as JianhuaziType

                val intent = when (jh) {
                    JianhuaziType.Jianhuazi -> Intent(context, JianhuaziActivity::class.java)
                    JianhuaziType.JianfanConverter -> Intent(
                        context, JfConverterActivity::class.java
                    )

                    else -> Intent(context, YitiziActivity::class.java)
                }

                context.startActivity(intent)
            }
        }
    }

    /**
     * Kinds 0 and 1 behave alike: they open the VIP page, then hide the dialog. Kind 2 opens the
     * app market listing for the fixed package name but leaves the dialog visible. Kind 3 hides
     * the dialog before opening the listing.
     */
    private fun onDialogConfirm(dialog: ConfirmDialogState) {
        when (kind) {
            0, 1 -> {
                UiHelper.openVipPage(context)
                dialog.dismiss()
            }

            2 -> {
                UiHelper.openAppMarket(context, "com.example.app")
            }

            else -> {
                dialog.dismiss()
                UiHelper.openAppMarket(context, "com.example.app")
            }
        }
    }

    /**
     * Each branch puts the SettingKey entry's name as the extra, keyed by SettingKey's simple
     * class name. Only kinds 4 to 7 reach this method, so the last branch serves kind 7.
     */
    private fun openSettings(it: Context) {
        when (kind) {
            4 -> context.startActivity(
                Intent(context, SettingsActivity::class.java).putExtra(
                    SettingKey::class.simpleName, SettingKey.Language.toString()
                )
            )

            5 -> context.startActivity(
                Intent(context, SettingsActivity::class.java).putExtra(
                    SettingKey::class.simpleName,
                    SettingKey.SingleRotate.toString()
                )
            )

            6 -> context.startActivity(
                Intent(context, SettingsActivity::class.java).putExtra(
                    SettingKey::class.simpleName, SettingKey.Lanrotia.toString()
                )
            )

            else -> context.startActivity(
                Intent(context, SettingsActivity::class.java).putExtra(
                    SettingKey::class.simpleName, SettingKey.Jizi.toString()
                )
            )
        }
    }
}
