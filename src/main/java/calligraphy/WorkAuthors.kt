package calligraphy

import app.calligraphy.Calligrapher
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** The calligrapher of a work (matched by LanrotiaWork.author), or null when none is listed. */
fun calligrapherOf(work: LanrotiaWork): Calligrapher? =
    CalligrapherRepository.allAuthors().firstOrNull { it.name == work.author }

/** A single that stands for a print-font character (no id in galterel.db) rather than a cut image. */
fun usesPrintFont(single: LanrotiaSingle): Boolean = single.id < 0 && single.chars.isNotEmpty()
