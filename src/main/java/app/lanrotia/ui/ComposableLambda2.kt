/*
 * Maps a fixed integer index to either a theme color or a small piece of Compose UI, so one class
 * can serve many page slots. Callers use the companion's prebuilt instances, and invoke() picks
 * between surfaceColor(), containerColor() and Content() by index. Indices 1 to 12 yield a Color,
 * 0 and 13 to 28 emit UI and yield Unit, and any other index emits nothing. Each instance reads
 * only its immutable index, so the shared objects hold no other state.
 */
package app.lanrotia.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.getThirdBrand as subtleText
import app.ui.dashboard.RecommendItem
import dashboard.SettingsHeaderIcon
import dashboard.SettingsFirstRowIcon
import dashboard.SettingsSecondRowIcon
import dashboard.SettingsThirdRowIcon
import widgets.LeadingSpacer
import widgets.TrailingSpacer
import app.resource.loadPainter
import app.resource.UiHelper
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.util.AppRecommendItem
import app.ui.dashboard.VipPackageCard
import app.lanrotia.ui.PainterIcon as IconText

/**
 * 按索引分派的 Compose 片段：各页面的颜色提供者与固定内容。
 */
class ComposableLambda2(private val index: Int) {

    /**
     * Must run inside composition because MaterialTheme.colorScheme is read from the current
     * theme; unlisted indices, such as 11 reached through invoke(), fall to surfaceContainer.
     */
    @Composable
    fun containerColor(): Color = when (index) {
        // Indices 3 and 5 take the app palette instead of the Material scheme, e.g.
        // singleContainerColor() returns AppColors.container().
        3, 5 -> AppColors.container()
        6 -> MaterialTheme.colorScheme.surfaceContainer
        7 -> MaterialTheme.colorScheme.surfaceVariant
        9 -> MaterialTheme.colorScheme.surfaceContainer
        else -> MaterialTheme.colorScheme.surfaceContainer
    }

    /**
     * Every index other than 1, 2 and 4 resolves to colorScheme.surface, so index 12 from invoke()
     * also gets surface.
     */
    @Composable
    fun surfaceColor(): Color = when (index) {
        1, 2, 4 -> AppColors.content()
        8, 10 -> MaterialTheme.colorScheme.surface
        else -> MaterialTheme.colorScheme.surface
    }

    /**
     * 颜色类索引返回对应颜色，其余索引绘制内容并返回 Unit。
     */
    @Composable
    operator fun invoke(): Any = when (index) {
        // The return type is Any because the branches mix Color and Unit, so callers must cast;
        // e.g. singleContentColor() gives a Color from AppColors.content(), while aboutItem()
        // gives Unit after drawing.
        1, 2, 4, 8, 10, 12 -> surfaceColor()
        3, 5, 6, 7, 9, 11 -> containerColor()
        else -> {
            // Reached for index 0 and for 13 and above; Content() emits its UI at the caller's
            // position in the composition.
            Content()
            Unit
        }
    }

    /**
     * Each index draws a fixed slot with no parameters; text comes from UiHelper.localize keys,
     * and colors come from AppColors.accent with a small integer.
     */
    @Composable
    fun Content() {
        when (index) {
            0 -> {
                // Passes a painter loaded by resource id, a localized label, accent color 2 and
                // 17.dp as the last argument.
                IconText(
                    loadPainter(2131165445),
                    UiHelper.localize("kanwu"),
                    AppColors.accent(2),
                    17.dp
                )
            }
            13 -> {
                // 书法关于页
                TrailingSpacer()
            }
            // Emits LeadingSpacer and then TrailingSpacer with nothing between them, so this slot
            // adds only spacing.
            14 -> {
                LeadingSpacer()
                TrailingSpacer()
            }
            15 -> {
                // Indices 15, 16 and 17 share one pattern at 16.sp and differ only in their key
                // and accent index: 0, 1 and 2.
                Text(
                    text = UiHelper.localize("privacy"),
                    color = AppColors.accent(0),
                    fontSize = 16.sp
                )
            }
            16 -> {
                Text(
                    text = UiHelper.localize("service_terms"),
                    color = AppColors.accent(1),
                    fontSize = 16.sp
                )
            }
            17 -> {
                Text(
                    text = UiHelper.localize("user_terms"),
                    color = AppColors.accent(2),
                    fontSize = 16.sp
                )
            }
            18 -> {
                // No color or size is given, so Text uses its defaults from the surrounding theme.
                Text(text = UiHelper.localize("reset_default"))
            }
            19 -> {
                LeadingSpacer()
                // A default-constructed VipPackage is passed, so the card shows whatever that
                // constructor fills in.
                VipPackageCard(VipPackage())
            }
            20 -> {
                // 联系方式
                Text(
                    text = "微信：example_id  |  手机：10000000000",
                    color = MaterialTheme.colorScheme.subtleText(),
                    style = AppTextStyles.caption
                )
            }
            21 -> {
                // 推荐应用示例
                val itemConfig = AppRecommendItem()
                itemConfig.name = "诗词集韵"
                // The icon address goes through ServerAddress.url rather than being assigned
                // directly.
                itemConfig.icon = app.resource.ServerAddress.url("https://assets.example/config/icons/jiyun_icon.jpg")
                itemConfig.desc = "诗词集韵收录了平水韵、词林正韵、广韵等韵书，支持诗、词、曲、对联的作品创作检测，是诗词爱好者学习创作的神器。"
                RecommendItem(itemConfig, 0)
            }
            // Settings rows 22, 24, 25 and 26 each put LeadingSpacer before their icon.
            22 -> {
                LeadingSpacer()
                SettingsHeaderIcon()
            }
            // Indices 23, 27 and 28, and 29 through else, compose nothing, which keeps these empty
            // slots callable like the others.
            23 -> {
            }
            24 -> {
                LeadingSpacer()
                SettingsFirstRowIcon()
            }
            25 -> {
                LeadingSpacer()
                SettingsSecondRowIcon()
            }
            26 -> {
                LeadingSpacer()
                SettingsThirdRowIcon()
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Index 0 is the only index below 13 that draws UI; 1 through 12 return colors.
         */
        @JvmField val workKanwuIcon = ComposableLambda2(0)
        @JvmField val singleBottomBarColor = ComposableLambda2(1)
        @JvmField val singleNavigationBarColor = ComposableLambda2(2)
        @JvmField val singleContainerColor = ComposableLambda2(3)
        @JvmField val singleContentColor = ComposableLambda2(4)
        @JvmField val workContainerColor = ComposableLambda2(5)
        @JvmField val workIntroContainerColor = ComposableLambda2(6)
        @JvmField val lanrotiaSettingsContainerColor = ComposableLambda2(7)
        @JvmField val lanrotiaSettingsContentColor = ComposableLambda2(8)
        @JvmField val browseHistoryContainerColor = ComposableLambda2(9)
        @JvmField val browseHistoryContentColor = ComposableLambda2(10)
        @JvmField val collectionContainerColor = ComposableLambda2(11)
        @JvmField val collectionContentColor = ComposableLambda2(12)
        @JvmField val aboutTrailingItem = ComposableLambda2(13)
        @JvmField val aboutItem = ComposableLambda2(14)
        @JvmField val privacyText = ComposableLambda2(15)
        @JvmField val serviceTermsText = ComposableLambda2(16)
        @JvmField val userTermsText = ComposableLambda2(17)
        @JvmField val resetDefaultText = ComposableLambda2(18)
        @JvmField val vipPackagePreview = ComposableLambda2(19)
        @JvmField val contactText = ComposableLambda2(20)
        @JvmField val recommendItemPreview = ComposableLambda2(21)
        @JvmField val settingsHeaderItem = ComposableLambda2(22)
        @JvmField val settingsFirstEmptySlot = ComposableLambda2(23)
        @JvmField val settingsFirstRow = ComposableLambda2(24)
        @JvmField val settingsSecondRow = ComposableLambda2(25)
        @JvmField val settingsThirdRow = ComposableLambda2(26)
        @JvmField val settingsSecondEmptySlot = ComposableLambda2(27)
        @JvmField val settingsThirdEmptySlot = ComposableLambda2(28)
        @JvmField val settingsFourthEmptySlot = ComposableLambda2(29)
        // Names the Java lambda holders (app/ui/dashboard) read: the slots above as composable bodies.
        @JvmField val dashboardLambda1: Any = app.ui.dashboard.SlotContent(aboutTrailingItem)
        /**
         * Each wrapper receives an instance declared above it. Companion properties initialize
         * from top to bottom, so a wrapper placed before its instance would receive null.
         */
        @JvmField val dashboardLambda2: Any = app.ui.dashboard.SlotContent(aboutItem)
        @JvmField val dashboardLambda3: Any = app.ui.dashboard.SlotContent(privacyText)
        @JvmField val dashboardLambda4: Any = app.ui.dashboard.SlotContent(serviceTermsText)
        @JvmField val dashboardLambda5: Any = app.ui.dashboard.SlotContent(userTermsText)
        @JvmField val settingsLambda1: Any = app.ui.dashboard.SlotContent(resetDefaultText)
        @JvmField val payLambda1: Any = app.ui.dashboard.SlotContent(vipPackagePreview)
        @JvmField val payLambda3: Any = app.ui.dashboard.SlotContent(contactText)
        @JvmField val recommendLambda1: Any = app.ui.dashboard.SlotContent(recommendItemPreview)
        @JvmField val settingsLambda2: Any = app.ui.dashboard.SlotContent(settingsHeaderItem)
        @JvmField val settingsLambda3: Any = app.ui.dashboard.SlotContent(settingsFirstEmptySlot)
        @JvmField val settingsLambda4: Any = app.ui.dashboard.SlotContent(settingsFirstRow)
        @JvmField val settingsLambda5: Any = app.ui.dashboard.SlotContent(settingsSecondRow)
        @JvmField val settingsLambda6: Any = app.ui.dashboard.SlotContent(settingsThirdRow)
        @JvmField val settingsLambda7: Any = app.ui.dashboard.SlotContent(settingsSecondEmptySlot)
        @JvmField val settingsLambda8: Any = app.ui.dashboard.SlotContent(settingsThirdEmptySlot)
        /**
         * settingsFourthEmptySlot holds index 29, which has no branch in Content() or in either
         * color method.
         */
        @JvmField val lambdaSlot29: Any = app.ui.dashboard.SlotContent(settingsFourthEmptySlot)
    }
}
