package app.lanrotia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

/** Opens the work's intro page (ActionLambda 19's call form of [openWorkIntro]). */
fun openWorkIntro(context: android.content.Context, work: com.galterel.shufa.data.LanrotiaWork) = context.openWorkIntro(work)

/** Opens the work's pages (ActionLambda 10's call form of [openWorkFromActivity]: browse history). */
fun openWorkFromActivity(activity: com.galterel.shufa.view.BaseComposeActivity, work: com.galterel.shufa.data.LanrotiaWork) =
    activity.openWorkFromActivity(work)

/** One 名称/版本/… row of the work intro page (the label tag and the selectable value). */
@Composable
fun WorkIntroView(label: String, value: CharSequence?) = itemView(label, value)

/** This text, or null when it is null or empty. */
fun String?.nonEmptyOrNull(): String? = if (isNullOrEmpty()) null else this

/** The "not generally recognized" (存疑) mark under the cover of a doubtful or fake work. */
@Composable
fun NotTrueIcon(iconSize: Dp) {
    Text(
        LocaleText.pick("存疑", "存疑"),
        Modifier.border(1.dp, Color.Red, MaterialTheme.shapes.extraSmall).padding(horizontal = iconSize / 6),
        color = Color.Red, fontSize = (iconSize.value * 0.7f).sp
    )
}

/** The work intro page: top bar with the work's name and back, then [WorkIntroContent]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkIntroContentLambda(activity: WorkIntroActivity) {
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(activity.work.chineseName() ?: "") },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        WorkIntroContent(scrollState, activity)(padding)
    }
}
