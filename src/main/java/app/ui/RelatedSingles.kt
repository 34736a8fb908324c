package app.ui

import app.calligraphy.CalligrapherRepository
import app.locale.CoroutineBuilders
import com.galterel.shufa.data.LanrotiaSingle

/**
 * The singles a collected single is paged among when opened (ActionLambda kind 11): the singles of
 * its image, as kind 20 opens them.
 */
fun CoroutineBuilders.relatedSingles(single: LanrotiaSingle): List<LanrotiaSingle> =
    CalligrapherRepository.instance.singlesOfImage(single.imageId)
