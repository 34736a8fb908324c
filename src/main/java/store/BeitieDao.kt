package store

import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** Work and single look-ups of the all-singles screen, over CalligrapherRepository. */
object BeitieDao {
    fun getWork(id: Int): LanrotiaWork? = CalligrapherRepository.getWork(id)

    /** Every single of the work, page by page in the order of its images. */
    fun getWorkAllSingles(workId: Int): List<LanrotiaSingle> =
        CalligrapherRepository.getImagesOf(workId).flatMap { CalligrapherRepository.singlesOfImage(it.id) }
}
