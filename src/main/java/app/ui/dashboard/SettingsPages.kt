/*
 * Defines the settings screens. Each page reads the back dispatcher from the composition and wraps
 * its body in a Scaffold whose top bar is built from that dispatcher and a per-page integer. Pages
 * that need loaded data keep it in remembered state and fill it from a LaunchedEffect with a
 * constant key. That load runs once each time the page enters composition, not on recomposition.
 * SettingsPage assembles the dashboard rows, whose clicks go to ActionHandler with distinct
 * integer codes.
 */
package app.ui.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getImageBorder
import app.calligraphy.AppSettings
import app.resource.localize as getLocalizedString
import widget.ActionHandler
import widget.ConfirmDialogState
import app.lanrotia.ui.ComposeScreenLambda
import com.galterel.shufa.R
import com.galterel.shufa.model.ChineseVersion

@Composable
fun LanrotiaSettingsPage() {
    // This is null when no dispatcher owner is provided, and it is passed on as nullable.
    val browser = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Starts empty and holds that value until the launched action writes into it.
    val defaultFont = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    // The constant key means the effect never restarts on recomposition. The same scope is handed
    // over so the action can start further work tied to this page.
    LaunchedEffect(true) {
        LaunchLanguageAction(coroutineScope, defaultFont)
    }

    // The dialog state is remembered here so it survives recomposition, and the content reads and
    // replaces it through this MutableState.
    val confirmDialogState = remember { mutableStateOf(ConfirmDialogState()) }

    Scaffold (
        topBar = { VipBackHandler(browser, 1) }
    ) {
        // The call returns a lambda, which is then invoked with the Scaffold's content padding.
        LanrotiaSettingsContent(confirmDialogState, coroutineScope, defaultFont)(it)
    }
}

@Composable
fun JiziSettingsPage() {
    // The stored flag is read once when this state is first remembered, defaulting to false if
    // unset. Later changes to the stored setting are not picked up while the page stays composed.
    val isJizi = remember { mutableStateOf(AppSettings.getBoolean(SettingKey.Jizi.key, false)) }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold (
        topBar = { VipBackHandler(backDispatcher, 2) }
    ) {
        HanziSheetKt(isJizi)
    }
}

@Composable
fun LanguagePage() {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Undefined until LoadVersionAction sets it. The top bar and the content share this state, so
    // both update together once it is loaded.
    val version = remember { mutableStateOf(ChineseVersion.Undefined) }
    LaunchedEffect(true) {
        LoadVersionAction(version)
    }

    val context2 = LocalContext.current
    Scaffold (
        topBar = { ComposeScreenLambda(backDispatcher, context2, version, 1) }
    ) {
        LanguageSettingsContent(version)
    }
}

@Composable
fun RotatePage() {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold (
        topBar = { VipBackHandler(backDispatcher, 3) },
        content = LanrotiaItemLambda.instance
    )
}

@Composable
fun SettingDivider(startPadding: Dp = 0.dp) {
    // An optional start inset lets the divider begin after leading content. The color is the
    // image-border color at 75% alpha.
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding),
        thickness = 0.3.dp,
        color = MaterialTheme.colorScheme.getImageBorder().copy(alpha = 0.75f)
    )
}

@Composable
fun SettingsPage() {
    val confirmDialogState = remember { mutableStateOf(ConfirmDialogState()) }

    val context = LocalContext.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Rebuilt on every recomposition because it is not remembered, and list order is display
    // order. Only the first row supplies a value lambda.
    val items = listOf(
        DashboardItem(
            title = getLocalizedString("ui_language"),
            icon = R.drawable.ic_setting,
            onClick = ActionHandler(context, 4),
            value = LanguageValueLambda.instance
        ),
        DashboardItem(
            title = getLocalizedString("single_rotate"),
            icon = R.drawable.ic_rotate,
            1.0f,
            onClick = ActionHandler(context, 5)
        ),
        DashboardItem(
            title = getLocalizedString("title_lanrotia"),
            icon = R.drawable.video_library,
            1.0f,
            onClick = ActionHandler(context, 6)
        ),
        DashboardItem(
            title = getLocalizedString("title_jizi"),
            icon = R.drawable.ic_hanzi_day,
            1.0f,
            onClick = ActionHandler(context, 7)
        )
    )

    Scaffold (
        topBar = { VipBackHandler(backDispatcher, 4) }
    ) {
        SettingsListContent(items, confirmDialogState)
    }
}
