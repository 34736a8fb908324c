/*
 * Shows the works of one source as a list grouped under sticky headers, with a top bar for back,
 * the calligrapher favourite and the sort order. The view model holds the shared state:
 * groupedWorks for the list, orderType and showSortMenu for the menu, and showWorkList with works
 * for the bottom sheet. A tap on a row hands its whole stack to handleWorkSelection. A tap in the
 * sheet closes the sheet and then calls onClickWork.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.CollectionRepository
import app.calligraphy.WorkFilter
import app.lanrotia.lambdas.OrderType
import app.lanrotia.ui.ActionLambda
import app.locale.LocaleText
import app.util.CollectionUtils
import app.view.compose.AppDialog
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/** A group key's display text: its `chinese` name when it has one (enums), else the key itself. */
internal fun groupTitle(key: Any?): String = when (key) {
    // A Kotlin property named chinese compiles to getChinese, so enum keys show that text; for
    // example, a key whose chinese is 唐 shows 唐. A missing method, or a result that is null or not
    // a String, throws inside runCatching and falls back to toString.
    null -> ""
    is String -> key
    else -> runCatching { key.javaClass.getMethod("getChinese").invoke(key) as String }.getOrElse { key.toString() }
}

/** One work (or a stack of its versions) in a works list: name, version, author, script. */
@Composable
fun WorkRow(works: List<LanrotiaWork>, onClick: () -> Unit) {
    // The first work stands for the whole stack; an empty list throws here, so every stack must
    // hold at least one work.
    val work = works.first()
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 15.dp, vertical = 10.dp)) {
        val version = work.chineseVersion()
        // The version is added in full-width brackets only when present; for example, name X with
        // version 墨迹本 shows X（墨迹本）.
        Text(work.chineseName() + if (version.isNullOrEmpty()) "" else "（$version）", fontSize = 16.sp)
        // A stack of three versions gets "  ·  3"; a single work gets no count.
        val versions = if (works.size > 1) "  ·  ${works.size}" else ""
        val vip = if (work.vip) "  VIP" else ""
        Text(
            "${work.dynasty.chinese} ${work.chineseAuthor()}  ${work.font.longChinese}$versions$vip",
            fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The works of one calligrapher or pinyin letter (AuthorActivity): grouped by the stored order
 * (OrderType, menu in the top bar), a tap on a work or stack goes through handleWorkSelection,
 * which opens one work or shows several in the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AuthorScreen(viewModel: LanrotiaViewModel) {
    // Null when there is no dispatcher owner, and then the back icon does nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val groups = viewModel.groupedWorks.value
    // When sourceState is null, the source item's text titles the page and no favourite button is
    // drawn.
    val title = viewModel.sourceState?.chineseName ?: viewModel.sourceItem.text
    AppDialog(viewModel.messageHost)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("$title (${viewModel.getWorkList().size})") },
                navigationIcon = {
                    IconButton(onClick = { back?.onBackPressed() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    // The calligrapher's favourite (ActionLambda type 2 runs AuthorLoadCoroutine)
                    viewModel.sourceState?.let { author ->
                        val collection = CollectionRepository.getCollectionLive().observeAsState()
                        val refresh = remember { mutableStateOf(false) }
                        // The scope from rememberCoroutineScope is cancelled when this button
                        // leaves the composition, so the work ActionLambda starts is tied to it.
                        val toggle = ActionLambda(rememberCoroutineScope(), LocalContext.current, author, refresh, 2)
                        IconButton(onClick = toggle) {
                            // observeAsState recomposes on each collection change, so the icon
                            // follows a toggle once the repository emits.
                            val starred = CollectionUtils.isCollected(collection.value, WorkFilter.Author, author.id)
                            Icon(if (starred) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = LocaleText.pick("收藏", "收藏"))
                        }
                    }
                    Box {
                        // Opening only sets the flag; the DropdownMenu below reads the same flag
                        // as its expanded state.
                        TextButton(onClick = { viewModel.showSortMenu.value = true }) {
                            Text(viewModel.orderType.value.chinese)
                        }
                        DropdownMenu(
                            expanded = viewModel.showSortMenu.value,
                            onDismissRequest = { viewModel.showSortMenu.value = false }
                        ) {
                            // One menu item per OrderType entry, in declaration order, each
                            // labelled with its chinese name.
                            OrderType.entries.forEach { type ->
                                val click = remember(type) { type.clicked(viewModel, viewModel.showSortMenu) }
                                // The handler from type.clicked is remembered per type, so it is
                                // not rebuilt on recomposition; it receives the menu flag along
                                // with the view model.
                                DropdownMenuItem(text = { Text(type.chinese) }, onClick = click)
                            }
                        }
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Each group's key is also the lazy key of its sticky header, and LazyColumn rejects
            // repeated keys, so two groups with equal keys would fail.
            groups.forEach { (key, stacks) ->
                stickyHeader(key = key) {
                    // For example, a group keyed 唐 with four stacks shows "唐 (4)".
                    Text(
                        "${groupTitle(key)} (${stacks.size})",
                        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 15.dp, vertical = 6.dp),
                        fontSize = 14.sp
                    )
                }
                // Rows carry no lazy key, so their state follows position when the grouping
                // changes.
                items(stacks) { stack ->
                    WorkRow(stack) { viewModel.handleWorkSelection(stack) }
                    HorizontalDivider()
                }
            }
        }
    }
    // The sheet lists viewModel.works one per row, each as a single-work stack.
    if (viewModel.showWorkList.value) {
        ModalBottomSheet(onDismissRequest = { viewModel.showWorkList.value = false }) {
            LazyColumn {
                items(viewModel.works.value) { work ->
                    WorkRow(listOf(work)) {
                        // The sheet is closed before the work opens, so it is not still shown when
                        // the user comes back.
                        viewModel.showWorkList.value = false
                        viewModel.onClickWork(work)
                    }
                }
            }
        }
    }
}
