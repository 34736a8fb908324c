package ui

import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.data.LanrotiaSingle
import printfont.printSingleOf

/**
 * The single a slot falls back to when no candidate survives the filters: the first of [singles],
 * or else the slot's character drawn in the default print font.
 */
fun BlockLetterItemGroup(slot: ContentSlot, singles: List<LanrotiaSingle>): LanrotiaSingle =
    singles.firstOrNull() ?: printSingleOf(slot.character, CalligrapherRepository.printFont.value)
