package app.ui.dashboard

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.AppSettings
import app.ui.compose.BackPressHandler
import app.view.compose.ArticleScaffold
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/* Settings-page pieces in the forms the dashboard's pages call them. */

/** The language page's top bar (the first commit's ComposeScreenLambda kind 1): its title, the back arrow and the save action. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ComposeScreenLambda(dispatcher: OnBackPressedDispatcher?, context: Context, version: MutableState<ChineseVersion>, kind: Int) =
    app.lanrotia.ui.ComposeScreenLambda(dispatcher ?: OnBackPressedDispatcher(), context, version as MutableState<Boolean>, kind)()

/** The 集字 settings page body: the switch saved under the page's key ("JiziSettingsKey"). */
@Composable
fun HanziSheetKt(isJizi: MutableState<Boolean>) {
    Column(Modifier.padding(top = 60.dp)) {
        SwitchWithLabel(
            position = 0,
            checked = isJizi.value,
            onCheckedChange = { checked ->
                isJizi.value = checked
                AppSettings.putBoolean(SettingKey.Jizi.key, checked)
            },
            label = SettingKey.Jizi.strId
        )
    }
}

/** The overflow menu body of the per-work settings page (LambdaContent kind 6). */
@Composable
fun ColumnScope.LambdaContent(expanded: MutableState<Boolean>, activity: LanrotiaSettingsActivity) =
    app.ui.compose.LambdaContent(6, activity, expanded).invoke(this, currentComposer, 0)

/** The recommended-apps list body (ActionCallback kind 6: header, then one row a recommended app) over the observed list. */
fun RecommendListBody(state: State<*>, kind: Int): LazyListScope.() -> Unit =
    { app.ui.ActionCallback(kind, state).invoke(this) }

/** A clickable row whose action is one of the shared ActionLambda callbacks. */
fun Modifier.clickable(onClick: app.ui.ActionLambda): Modifier = this.clickable { onClick.invoke() }
