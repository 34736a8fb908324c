/*
 * Computes values for a lanrotia listing from one LanrotiaViewModel, chosen by kind: the works to
 * show, the calligrapher behind an Author source, or the filter types still offered. Each branch
 * reads the model's sourceItem at invoke time and queries CalligrapherRepository afresh.
 */
package app.lanrotia.lambdas

import app.lanrotia.lambdas.WorkComparator as d_2
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import kotlin.jvm.internal.Lambda
import app.calligraphy.CalligrapherRepository
import app.lanrotia.ui.SortOrder as SourceType
import app.lanrotia.lambdas.OrderType as FilterType

class LanrotiaFilterLambda(
    val model: LanrotiaViewModel,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val works = with(model) {
                    when {
                        sourceItem.source == SourceType.Author -> {
                            // A calligrapher with a known id range takes the works inside that range
                            for ((k, v) in BaseLanrotiaViewModel.authorRanges) {
                                // The first authorRanges key equal to the state's name returns
                                // from with. Its works match by id in an inclusive range, so
                                // 10..12 keeps ids 10, 11 and 12, and they stay shuffled without
                                // sorting.
                                if (sourceState?.name == k) return@with CalligrapherRepository.works()
                                    .filter { v.first <= it.id && it.id <= v.last }
                                    .filter {
                                        it.matchBigFont(sourceItem.font)
                                    }.shuffled()
                            }
                            // Shuffling before the stable sortedWith randomizes order among works
                            // the comparator treats as equal.
                            CalligrapherRepository.works().filter {
                                it.author == sourceState!!.name
                            }.filter {
                                it.matchBigFont(sourceItem.font)
                            }.shuffled().sortedWith(d_2(8))
                        }

                        else -> CalligrapherRepository.works().filter {
                            // A work is kept when the charAz entry for its name's first character,
                            // as a string, equals sourceItem.text. An empty name makes first()
                            // throw.
                            FilterType.charAz[it.name.first()].toString() == sourceItem.text
                        }.filter {
                            it.matchBigFont(sourceItem.font)
                        }.shuffled().sortedWith(d_2(9))
                    }
                }
                works
            }

            1 -> with(model) {
                when {
                    // first throws NoSuchElementException if no calligrapher's name equals
                    // sourceItem.text.
                    sourceItem.source == SourceType.Author -> CalligrapherRepository.calligraphers()
                        .first { it.name == sourceItem.text }

                    else -> null
                }
            }

            else -> {
                // Leaves out the type the source already fixes, which is Author for an author
                // source and Az otherwise, and also Font once a font is set.
                val types = FilterType.entries.toMutableList().apply {
                    remove(if (model.sourceItem.source == SourceType.Author) FilterType.Author else FilterType.Az)
                    if (model.sourceItem.font != null) remove(FilterType.Font)
                }
                types
            }
        }
    }
}
