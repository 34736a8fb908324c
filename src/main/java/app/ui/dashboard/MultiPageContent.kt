/*
 * Chooses which ArticleScaffold to show for a page index. Indexes 0 through 6 each pick a title,
 * and sometimes an action lambda or a container colour. Any other index, negative ones included,
 * falls to a final fallback. Every branch builds a BackPressHandler from the same dispatcher but
 * gives it its own integer. That integer is the only thing that tells the handlers apart, so it
 * must stay unique per page when a page is added or reordered. Titles come from three places:
 * UiHelper.localize keys, strId of SettingKey entries (imported as ListSpacers), and
 * LocaleText.pick for the fallback.
 */
package app.ui.dashboard

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.view.compose.ArticleScaffold
import app.ui.compose.BackPressHandler
import app.resource.UiHelper
import app.locale.LocaleText
import app.ui.dashboard.SettingKey as ListSpacers

class MultiPageContent(val backPressedDispatcher: OnBackPressedDispatcher, val index: Int) {

    @Composable
    operator fun invoke() {
        // The handler integers are not consecutive (7, 8, 9, 11, 12, 13, 15, 18), so a new page
        // cannot derive its integer from its index.
        when (index) {
            0 -> {
                ArticleScaffold(
                    title = UiHelper.localize("pay"),
                    onBackClick = BackPressHandler(backPressedDispatcher, 7)
                )

            }

            // Indexes 1 to 4 each pass a separate action lambda from ComposeLambdaHolderH. Indexes
            // 0, 5, 6 and the fallback pass none.
            1 -> {
                ArticleScaffold(
                    title = ListSpacers.Lanrotia.strId,
                    action = ComposeLambdaHolderH.lambda6,
                    onBackClick = BackPressHandler(backPressedDispatcher, 8)
                )

            }

            2 -> {
                ArticleScaffold(
                    title = ListSpacers.Jizi.strId,
                    action = ComposeLambdaHolderH.lambda7,
                    onBackClick = BackPressHandler(backPressedDispatcher, 9)
                )

            }

            3 -> {
                ArticleScaffold(
                    title = ListSpacers.SingleRotate.strId,
                    action = ComposeLambdaHolderH.lambda8,
                    onBackClick = BackPressHandler(backPressedDispatcher, 11)
                )

            }

            4 -> {
                ArticleScaffold(
                    title = UiHelper.localize("settings"),
                    action = ComposeLambdaHolderH.lambda2,
                    onBackClick = BackPressHandler(backPressedDispatcher, 12)
                )

            }

            // Indexes 5 and 6 are the only pages that set containerColor, using the theme
            // background. All other pages keep the scaffold's default.
            5 -> {
                ArticleScaffold(
                    title = UiHelper.localize("vip_service"),
                    containerColor = MaterialTheme.colorScheme.background,
                    onBackClick = BackPressHandler(backPressedDispatcher, 13)
                )

            }

            6 -> {
                ArticleScaffold(
                    title = UiHelper.localize("jf_convert"),
                    containerColor = MaterialTheme.colorScheme.background,
                    onBackClick = BackPressHandler(backPressedDispatcher, 15)
                )

            }

            else -> {
                ArticleScaffold(
                    title = LocaleText.pick("找回密码","找回密碼"),
                    onBackClick = BackPressHandler(backPressedDispatcher, 18)
                )
            }
        }
    }
}
