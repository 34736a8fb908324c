package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.LoginState
import app.lanrotia.ui.lanrotiaHeaderView
import app.lanrotia.ui.toDisplayString
import app.locale.LocaleText
import app.ui.tool.JhzHeaderView
import app.ui.tool.JianhuaziView
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JiziViewModel
import com.galterel.shufa.ui.tool.YitiziActivity
import kotlinx.coroutines.CoroutineScope
import search.CharTables
import java.util.WeakHashMap

/*
 * What ActionLambda's kinds name by old merged-class names (list item contents, scroll coroutines,
 * the structure input dialog, the single opener), pointed at the app's composables and models.
 */

/** The all-singles list: its member prompt item is left out for VIP users. */
object AppFlags {
    val headerHidden: Boolean get() = LoginState.isVip()
}

/** Section keys and texts of the list caches. */
object TextFormat {
    fun asText(value: Any?): String = toDisplayString(value)
}

/** Opens the single page over a list of singles. */
object SingleNavigator {
    fun openSingleActivity(context: android.content.Context, single: LanrotiaSingle, related: List<LanrotiaSingle>) =
        app.ui.home.openSingleActivity(context, single, related)
}

/** The pieces of the grouped lists that are not rows: the collapsed placeholder and footers. */
object ActionLambdaTargets {
    val collapsedContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(1.dp)) }
}

object JhzComposables {
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(50.dp)) }
}

object YitiziComposables {
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(50.dp)) }
}

/** A group's sticky header: name and count; a tap collapses or expands the group. */
class GroupHeaderContent(private val key: Any?, private val items: List<*>, private val expanded: MutableState<Boolean>, private val kind: Int) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = lanrotiaHeaderView(key, items.size, expanded)
}

/** One row of the works settings list: the work's name. */
class SettingItemContent(private val items: List<*>, private val activity: LanrotiaSettingsActivity) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        Text(toDisplayString(items[index]), Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp), fontSize = 16.sp)
    }
}

/** A single-choice row: the item's text with a radio button; a tap makes it the selection. */
class SelectableRowContent(private val items: List<*>, private val selected: MutableState<String?>) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val text = toDisplayString(items[index])
        Row(
            Modifier.fillMaxWidth().clickable { selected.value = text }.padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected.value == text, onClick = { selected.value = text })
            Text(text, fontSize = 16.sp)
        }
    }
}

/** What the structure input dialog is filled with. */
enum class InputMode { Structure, Radical, Stroke }

/** The structure/radical/stroke input dialog: open flag, mode and the value chosen last. */
class InputDialogState {
    val visible = mutableStateOf(false)
    val mode = mutableStateOf(InputMode.Structure)
    val value = mutableStateOf("")

    /** Takes [text] as the [mode] input and closes the dialog. */
    fun submit(mode: InputMode, text: String) {
        this.mode.value = mode
        value.value = text
        visible.value = false
    }
}

/** The character structures the input dialog offers, under one heading. */
object StructureCatalog {
    val groups: Map<String, List<String>>
        get() = mapOf(LocaleText.pick("结构", "結構") to CharTables.structureAliases.values.distinct())
}

/** One heading of the structure catalogue with its entries; a tap submits the entry. */
@OptIn(ExperimentalLayoutApi::class)
class GroupedEntryContent(
    private val sections: List<Map.Entry<String, List<String>>>,
    private val dialog: InputDialogState,
    private val current: State<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val (title, entries) = sections[index]
        Column(Modifier.fillMaxWidth().padding(10.dp)) {
            Text(title, fontSize = 14.sp)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                entries.forEach { entry ->
                    Text(
                        entry,
                        Modifier.clickable { ActionLambda(11, dialog, entry).invoke(null) }.padding(6.dp),
                        fontSize = if (entry == current.value) 18.sp else 16.sp,
                    )
                }
            }
        }
    }
}

/** A table's title line: how many groups it has. */
class ListTitleContent(private val data: Any?, private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val count = when (data) {
            is JianhuaziTable -> data.alphabetCollections.size
            is Map<*, *> -> data.size
            is Collection<*> -> data.size
            else -> 0
        }
        Text(LocaleText.pick("共${count}组", "共${count}組"), Modifier.padding(horizontal = 8.dp, vertical = 5.dp), fontSize = 14.sp)
    }
}

/** A section header of the merged/variant tables: the key and its count. */
class KeyHeaderContent(private val kind: Int, private val key: String, private val values: List<String>) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) = JhzHeaderView(key, values.size)
}

/** A section's entries of the merged/same-form tables: LambdaContent 11 (one card per entry, a tap opens its detail). */
typealias SectionItemsContent = app.ui.compose.LambdaContent

/** A collection's header: its type and how many characters it holds. */
class CollectionHeaderContent(private val collection: JianhuaziCollection, private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) = JhzHeaderView(collection.type, collection.zis.size)
}

/** A collection's characters; a tap shows the character's card (simplified-character page). */
class JhzCollectionContent(private val collection: JianhuaziCollection, private val viewModel: JhzViewModel) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column { collection.zis.forEach { zi -> JianhuaziView(zi, false) { viewModel.showJianhuaZi(it) } } }
    }
}

/** A collection's characters; a tap shows the character's card (variant-character page). */
class YitiziCollectionContent(private val collection: JianhuaziCollection, private val activity: YitiziActivity) : @Composable (LazyItemScope) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column { collection.zis.forEach { zi -> JianhuaziView(zi, false) { activity.getViewModel().showJianhuaZi(it) } } }
    }
}

/**
 * The indexer's jump: section [index] of a table list (one title item, then a header and a body
 * item per section) starts at item 1 + 2 * index.
 */
fun ListScrollCoroutine(state: LazyListState, index: Int): suspend CoroutineScope.() -> Unit =
    { state.animateScrollToItem(1 + 2 * index) }

/**
 * The variant table's jump, run in the activity's lifecycleScope (no frame clock, so no animation): its index starts
 * with "#" (the top), so entry [index] is section index - 1, whose header is item 2 * index - 1.
 */
fun YitiziScrollCoroutine(state: LazyListState, index: Int): suspend CoroutineScope.() -> Unit =
    { state.scrollToItem(maxOf(0, 2 * index - 1)) }

/** The selected entry of an index list. */
class IndexSelection {
    val selected = mutableIntStateOf(-1)

    companion object {
        fun select(selection: IndexSelection, index: Int) {
            selection.selected.intValue = index
        }
    }
}

/** One candidate glyph of the jizi page, marked once its image has loaded. */
class JiziGlyph(val text: String = "") {
    var isLoaded: Boolean = false
}

private class GlyphLoad {
    val glyphs = mutableStateOf<List<JiziGlyph>>(emptyList())
    val allLoaded = mutableStateOf(false)
}

private val glyphLoads = WeakHashMap<JiziViewModel, GlyphLoad>()

private fun JiziViewModel.glyphLoad(): GlyphLoad = synchronized(glyphLoads) { glyphLoads.getOrPut(this) { GlyphLoad() } }

/** The jizi page's candidate glyphs and whether all of their images have loaded. */
val JiziViewModel.glyphs: MutableState<List<JiziGlyph>> get() = glyphLoad().glyphs
val JiziViewModel.allLoaded: MutableState<Boolean> get() = glyphLoad().allLoaded

/** The nickname form's submit, in the static form the action calls. */
fun UserActivity.Companion.submitUsername(activity: UserActivity, name: String) = activity.submitUsername(name)

/** Section-count cache keys: the list's current order (all singles, works) and sort/font (home). */
val AllSingleViewModel.currentKey: State<*> get() = orderType
val LanrotiaViewModel.msg: State<*> get() = orderType
val HomeViewModel.currentKey: State<*> get() = sortTypeState
val HomeViewModel.currentFilter: State<*> get() = selectedFont

private val sectionCounts = WeakHashMap<AllSingleViewModel, HashMap<String, Int>>()

/** Item counts of the all-singles sections (the singles cache itself holds singles). */
val AllSingleViewModel.sectionCounts: HashMap<String, Int>
    get() = synchronized(app.ui.compose2.sectionCounts) { app.ui.compose2.sectionCounts.getOrPut(this) { HashMap() } }

/** The home viewer's single and the list it pages through (set before isProcessing turns on). */
var HomeViewModel.selectedSingle: LanrotiaSingle?
    get() = previewSingle.value
    set(value) { previewSingle.value = value }

var HomeViewModel.entries: List<LanrotiaSingle>
    get() = previewList.value
    set(value) { previewList.value = value }

/** The groups of a grouped-results LiveData (none before the first result). */
val <V> androidx.lifecycle.LiveData<out Map<*, V>>.values: Collection<V> get() = value?.values ?: emptyList()
