package app.ui.tool

import androidx.compose.runtime.MutableState
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import printfont.hasPrintChar
import ui.ContentSlot
import app.util.thumbnailUrl

/** One typed character of the jizi screen with its candidates: ui.ContentSlot. */
typealias CharSelectionState = ContentSlot

/** The chosen candidate. */
val ContentSlot.single: MutableState<LanrotiaSingle> get() = selectedSingle

/** The candidates grouped by work after the filters (null until applied). */
val ContentSlot.filteredSingles: MutableState<Map<LanrotiaWork, List<LanrotiaSingle>>?> get() = singlesByWork
val ContentSlot.candidateGroups: MutableState<Map<LanrotiaWork, List<LanrotiaSingle>>?> get() = singlesByWork

/** The work folders grouped by calligrapher (null until applied). */
val ContentSlot.authorGroups: MutableState<Map<String, List<String>>?> get() = singlesByAuthor

/** The candidates in panel order. */
val ContentSlot.characters: List<LanrotiaSingle>? get() = singles

/** Print-font glyphs are shown without the frame drawn around cut images. */
val ContentSlot.hideBorder: Boolean get() = hasPrintChar(selectedSingle.value)

/** The thumbnail of the chosen candidate: the local glyph for print fonts, else the saved or derived thumbnail. */
fun ContentSlot.imageUrl(): String {
    val s = selectedSingle.value
    return if (hasPrintChar(s)) s.printCharPath else (s.orgThumbnailUrl ?: s.thumbnailUrl())
}


/** The state of one jizi character: the same slot. */
typealias JiziItemState = ContentSlot

/** Chooses [single] as this character's candidate. */
fun ContentSlot.selectSingle(single: LanrotiaSingle) = setSelectedSingle(single)

/** The work tab holding the candidate at [index]. */
fun ContentSlot.findResultIndex(index: Int): Int = workGroupOf(index)
fun ContentSlot.positionOf(index: Int): Int = workGroupOf(index)

/** The list position of the first candidate of work tab [group]. */
fun ContentSlot.itemIndexOf(group: Int): Int = startOffsetOfWorkGroup(group)

/** Print-font candidates are local glyph images. */
fun showsPrintChar(single: LanrotiaSingle): Boolean = hasPrintChar(single)

/** A VIP single tapped by a non-VIP user: offers VIP for its work. */
fun widget.ConfirmDialogState.validateText(context: android.content.Context, work: LanrotiaWork) =
    showLanrotiaVipPrompt(context, work)

/** The page of one character as the group scroller reads it. */
typealias JiziPageItems = ContentSlot

/** The candidate groups (one per work) of this character. */
val ContentSlot.pageItems: MutableState<Map<LanrotiaWork, List<LanrotiaSingle>>?> get() = singlesByWork

/** The list index of the candidate at item offset [offset] (the list holds the candidates in group order). */
fun ContentSlot.firstIndexOf(offset: Int): Int = offset

/** The work group (tab) of the candidate at list index [index]. */
fun ContentSlot.mapIndex(index: Int): Int = workGroupOf(index)
