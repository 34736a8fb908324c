package app.ui.dashboard

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Shape
import app.lanrotia.ui.crop
import app.resource.UiHelper
import com.galterel.shufa.ui.dashboard.UserActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.remember
import com.galterel.shufa.model.ChineseVersion
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.compose.AppDialog
import widget.ConfirmDialogState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar of the settings and VIP pages: the titled bar MultiPageContent draws for [index]
 * (1 works, 2 jizi, 3 single rotate, 4 settings, 5 VIP service). Without a back-press owner
 * the bar is still drawn, its back button then has nothing to pop.
 */
@Composable
fun VipBackHandler(dispatcher: OnBackPressedDispatcher?, index: Int = 5) {
    MultiPageContent(dispatcher ?: OnBackPressedDispatcher(), index)()
}

/** Runs the LaunchLanguageAction body (starts loading the cache size into [state]) in [scope]. */
suspend fun LaunchLanguageAction(scope: CoroutineScope, state: MutableState<*>): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> LaunchLanguageAction(scope, state, null).invoke(scope, c) }

/** Runs the LoadVersionAction body: reads the saved UI Chinese version into [state]. */
suspend fun LoadVersionAction(state: MutableState<*>): Any? =
    suspendCoroutineUninterceptedOrReturn { c -> LoadVersionAction(state, null).invoke(CoroutineScope(c.context), c) }

/** Body of the single-rotate page: the rotation switches of SettingsContentLambda. */
object LanrotiaItemLambda {
    val instance: @Composable (PaddingValues) -> Unit get() = SettingsContentLambda
}

/**
 * Body of the settings page: its confirm dialog, then one dashboard row per item on the
 * surfaceContainer background, below the status bar and the 64dp top bar.
 */
@Composable
fun SettingsListContent(items: List<DashboardItem>, dialogState: MutableState<ConfirmDialogState>) {
    AppDialog(dialogState.value)
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainer)
            .statusBarsPadding().padding(top = 64.dp)
    ) {
        items.forEachIndexed { i, item ->
            dashboardRowItem(item)
            if (i < items.size - 1) SettingDivider(51.dp)
        }
    }
}

/** Modifier.crop called with its receiver as first argument (clips to [shape]). */
fun crop(modifier: Modifier, shape: Shape): Modifier = modifier.crop(shape)

/** The user page's overflow menu (LambdaContent kind 7: "delete account"); the tap closes the menu. */
@Composable
fun ColumnScope.UserActivityMenuItems(activity: UserActivity, expanded: MutableState<Boolean>) =
    app.ui.compose.LambdaContent(7, activity, expanded).invoke(this)

/** A recommended app's row tap: opens the app when installed, else its page in the app market. */
fun openExternalLink(context: android.content.Context, item: com.galterel.shufa.util.AppRecommendItem) {
    val launch = context.packageManager.getLaunchIntentForPackage(item.pkg)
    if (launch != null) context.startActivity(launch) else UiHelper.openAppMarket(context, item.pkg)
}

/** The language page's list: one row per ChineseVersion (follow system, simplified, traditional), the saved one checked. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LanguageSettingsContent(version: MutableState<ChineseVersion>) {
    val versions = remember { ChineseVersion.values().toList() }
    val row = remember(version) { LanguageItemContent(versions, version as MutableState<ChineseVersion?>) }
    LazyColumn(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainer)
            .statusBarsPadding().padding(top = 64.dp)
    ) {
        items(versions.size) { i -> row(this, i) }
    }
}

/** The settings page's language row value: the saved UI Chinese version's name. */
object LanguageValueLambda {
    val instance: () -> Any? = { ChineseVersionSetting.getChineseVersion().chinese }
}
