/*
 * Builds the Jizi page and its filter panels in Compose. JiziPage reads the view model's text
 * state once and hands that one state to both the top bar and the body, so both read and write the
 * same text. The author and font filters keep their selections in state held by a JiziViewModel
 * when they get one, and otherwise in shared defaults on JiziPageViewModel. FilterView wraps any
 * panel in a header with a title, a count and a close icon. translateText runs a translation
 * coroutine against the same text state, and openJiziActivity passes non-empty text on to
 * JiziActivity.
 */
package app.ui.tool

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.R
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.JiziViewModel
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resource.clickable as tappable
import app.resource.NormalHorizontalDivider as DividerLine
import app.calligraphy.CalligrapherRepository
import app.ui.home.groupByMode
import app.view.compose.AutoLayout

@Composable
fun JiziPage(viewModel: JiziPageViewModel) {
    // remember has no key, so the state object read on first composition is kept even if a
    // different viewModel is passed later; the top bar and the body share this one object.
    val state = remember { viewModel.text }
    // 状态
    val showInputView = remember { mutableStateOf(false) }
    // The scope is cancelled when JiziPage leaves the composition, so work launched in it from the
    // top bar ends with the page.
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    // ScaffoldBodyContent returns a function of the Scaffold's inner padding, which the content
    // slot invokes at once so the body is laid out below the top bar.
    Scaffold(
        topBar = {
            ScaffoldTopBarContent(
                context = context,
                showInputView = showInputView,
                stateNN = state,
                coroutineScope = coroutineScope
            )
        },
        content = { padding ->
            // 主体内容分发
            ScaffoldBodyContent(
                viewModel = viewModel,
                searchText = state
            ).invoke(padding)
        }
    )
}

/**
 * 可展开的箭头图标，展开时旋转 90 度
 */
@Composable
fun ExpandableIcon(
    expanded: Boolean,
    size: Dp = 12.dp,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    // The rotate modifier turns the arrow 90 degrees clockwise when expanded and leaves it
    // unrotated when collapsed.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .rotate(if (expanded) 90f else 0f),
        tint = tint
    )
}

/**
 * 按书家过滤
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterAuthorView(viewModel: BaseViewModel) {
    // A view model that is not a JiziViewModel falls back to the shared
    // JiziPageViewModel.defaultTwo state, so every such caller reads and writes the same author
    // selection.
    val state = if (viewModel is JiziViewModel) {
        viewModel.filterAuthors
    } else {
        JiziPageViewModel.defaultTwo
    }
    // The selection is read once per composition, and each click handler works from this snapshot;
    // the write to state.value triggers the recomposition that refreshes it.
    val style = state.value
    // groupByMode splits the authors into keyed groups, and each key becomes one sticky header.
    val authorGroups = CalligrapherRepository.allAuthors().groupByMode()
    LazyColumn {
        // Each group emits a header and then its authors, so a header stays pinned at the top
        // while its own rows scroll beneath it.
        authorGroups.forEach { group ->
            stickyHeader {
                Text(
                    text = group.key,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp, 7.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // A click toggles membership: with {A, B} selected, tapping A stores {B}, and tapping
            // C stores {A, B, C}.
            items(group.value) { author ->
                ExpandableFilterItem(
                    title = author.name,
                    subtitle = author.simpleName,
                    isSelected = style.contains(author),
                    onClick = {
                        state.value = if (style.contains(author)) style - author else style + author
                    }
                )
            }
        }
    }
}

/**
 * 过滤书体
 */
@Composable
fun FilterFontView(viewModel: BaseViewModel) {
    // This uses the same fallback as the author filter, but with the shared
    // JiziPageViewModel.defaultOne state, so non-JiziViewModel callers share one font selection.
    val style0 = viewModel.run {
        if (this is JiziViewModel) {
            filterFonts
        } else {
            JiziPageViewModel.defaultOne
        }
    }
    // The selection and the view model are both passed on, so FilterFontButtons can mark the
    // chosen scripts and reach the state it needs to change them.
    val style = style0.value
    AutoLayout(
        modifier = Modifier.padding(15.dp, 12.dp),
        horizontalGap = 10.dp,
        verticalGap = 10.dp
    ) {
        // AutoLayout wraps the buttons into rows with 10 dp gaps both ways, one button per script;
        // the chosen ones are filled.
        FilterFontButtons(style, viewModel)
    }
}

/**
 * The count is shown in parentheses only when it is above zero: the title 书家 with count 3 renders
 * as 书家(3), and with count 0 it renders as plain 书家.
 */
@Composable
fun FilterView(
    title: String, count: Int, onDismiss: () -> Unit, contents: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp, 0.dp, 0.dp, 0.dp)
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two dividers border the header bar, above it and below it.
        DividerLine()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .padding(vertical = 7.dp)
                .padding(horizontal = 10.dp)
        ) {
            // 重置
            Text(
                text = "重置",
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { }
                    .padding(3.dp, 2.dp),
                color = MaterialTheme.colorScheme.error,
                fontSize = 12.sp
            )
            // 标题
            Text(
                text = if (count > 0) "$title($count)" else title,
                fontSize = 16.sp,
                modifier = Modifier.align(Alignment.Center)
            )
            // The close icon sits at the end of the header bar and only calls onDismiss; removing
            // the panel is left to the caller.
            Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp)
                    .tappable {
                        onDismiss()
                    },
                tint = MaterialTheme.colorScheme.error
            )
        }
        DividerLine()
        // The caller's content is placed below the header in the same full-size column.
        contents()
    }
}

/**
 * The query is taken from stateNN.value when the coroutine is launched, so later edits do not
 * change a translation already running; the coroutine also gets the state itself.
 */
fun translateText(
    coroutineScope: CoroutineScope,
    stateNN: MutableState<String>,
    context: Context,
    mode: TranslateMode
) {
    // Dispatchers.Default moves the translation work off the main thread, and the coroutine is
    // cancelled along with the scope it is launched in.
    coroutineScope.launch(Dispatchers.Default, block = TranslateCoroutine(
        query = stateNN.value,
        mode = mode,
        context = context,
        stateNN = stateNN,
    ))
}

fun Context.openJiziActivity(text: String) {
    // Empty text returns early and starts nothing.
    if (text.isEmpty()) return
    Intent(this, JiziActivity::class.java).apply {
        // The text is stored under a key equal to JiziActivity's simple class name.
        putExtra(JiziActivity::class.simpleName, text)
        this@openJiziActivity.startActivity(this)
    }
}
