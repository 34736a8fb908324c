/*
 * Each top-level val holds one composable lambda, created once and handed to the same slot
 * whenever a screen passes it. The receiver type decides where a lambda fits: RowScope for button
 * content, LazyItemScope for lazy list item content, AnimatedVisibilityScope for animated content,
 * and a plain parameter for the rest. None of them hold state or depend on call order.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.locale.LocaleText
import app.resource.LightHorizontalDivider
import app.resource.UiHelper
import app.ui.dashboard.headerView
import app.ui.home.SelectedBadge as FilterViews

// Shared composable content lambdas: button labels, list item spacers and dividers, placeholders.

internal val splashLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = UiHelper.localize("reject"),
        fontSize = 18.sp
    )
}

/**
 * Same 18.sp size as splashLambda3, so the two button labels render at matching size side by side.
 */
internal val splashLambda4: @Composable RowScope.() -> Unit = {
    Text(
        text = UiHelper.localize("agree"),
        fontSize = 18.sp
    )
}

/**
 * The LazyItemScope receiver matches LazyListScope.item content, so these vals can be passed
 * straight to item(content = ...). Identical spacers are kept as separate vals, so changing one
 * screen's gap leaves the others alone.
 */
internal val articlePageLambda2: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

internal val allSingleLambda2: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

/**
 * The List<*> argument is ignored and nothing is drawn.
 */
internal val lanrotiaMainLambda1: @Composable (List<*>) -> Unit = { }

internal val lanrotiaMainLambda3: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

internal val lanrotiaMainLambda4: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

internal val lanrotiaMainLambda5: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

/**
 * 10.dp here versus 20.dp in the neighbouring main-screen spacers.
 */
internal val lanrotiaMainLambda6: @Composable LazyItemScope.() -> Unit = { verticalSpacer(10.dp) }

internal val lanrotiaMainLambda7: @Composable LazyItemScope.() -> Unit = { verticalSpacer(10.dp) }

internal val lanrotiaPageLambda4: @Composable LazyItemScope.() -> Unit = { LightHorizontalDivider() }

internal val lanrotiaPageLambda6: @Composable LazyItemScope.() -> Unit = { LightHorizontalDivider() }

/**
 * The Boolean argument is ignored, so the hint looks the same for either value. Its colour is read
 * from MaterialTheme during composition, so it follows theme changes.
 */
internal val lanrotiaPageLambda7: @Composable (Boolean) -> Unit = {
    Text(
        text = UiHelper.localize("search_lanrotia_hint"),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 14.sp
    )
}

/**
 * A horizontal spacer, unlike the vertical ones elsewhere in this set.
 */
internal val singleAnalyzeLambda6: @Composable LazyItemScope.() -> Unit = { horizontalSpacer(10.dp) }

internal val singleAnalyzeLambda7: @Composable (List<*>) -> Unit = { }

internal val lanrotiaSettingsLambda3: @Composable LazyItemScope.() -> Unit = { LightHorizontalDivider() }

internal val browseHistoryLambda1: @Composable LazyItemScope.() -> Unit = { verticalSpacer(15.dp) }

internal val browseHistoryLambda2: @Composable LazyItemScope.() -> Unit = { verticalSpacer(15.dp) }

/**
 * A 0.dp spacer still takes up an item slot in the list.
 */
internal val collectionLambda1: @Composable LazyItemScope.() -> Unit = { verticalSpacer(0.dp) }

/**
 * Text colour is the theme's surface colour, read during composition.
 */
internal val feedbackLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = UiHelper.localize("submit"),
        color = MaterialTheme.colorScheme.surface,
        fontSize = 17.sp
    )
}

/**
 * The divider is emitted first, so the 5.dp gap appears below it.
 */
internal val recommendLambda2: @Composable LazyItemScope.() -> Unit = {
    LightHorizontalDivider()
    verticalSpacer(5.dp)
}

/**
 * A literal label, not a key passed through UiHelper.localize like the other button texts.
 */
internal val settingsLambda10: @Composable RowScope.() -> Unit = {
    Text(
        text = "保存"
    )
}

internal val dashboardMoreHeader: @Composable LazyItemScope.() -> Unit = { headerView("更多") }

internal val calligrapherPageLambda1: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

/**
 * FilterViews is an import alias for app.ui.home.SelectedBadge, called with no arguments.
 */
internal val filterViewsLambda1: @Composable AnimatedVisibilityScope.() -> Unit = { FilterViews() }

internal val homePageLambda1: @Composable LazyItemScope.() -> Unit = { verticalSpacer(20.dp) }

internal val searchResultLambda1: @Composable LazyItemScope.() -> Unit = { verticalSpacer(0.dp) }

internal val dictLambda1: @Composable LazyItemScope.() -> Unit = { verticalSpacer(30.dp) }

internal val dictLambda5: @Composable LazyItemScope.() -> Unit = { LightHorizontalDivider() }

/**
 * LocaleText.select chooses between the two literal strings. The Boolean argument is unused.
 */
internal val jianhuaziLambda1: @Composable (Boolean) -> Unit = {
    Text(
        text = LocaleText.select(
            "输入汉字查询字组",
            "輸入漢字查詢字組"
        ),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 14.sp
    )
}
