/*
 * Tests the data layer after a simulated first launch. Each test starts the stub server, accepts
 * the privacy terms, runs SplashActivity until it reports initialisation, and then queries
 * repositories. poll keeps draining the main looper and retrying a getter until it gives a
 * non-null value, so that asynchronous work can finish. toggle runs the favourite toggle on
 * Dispatchers.IO and rethrows any failure on the test thread.
 */
package app.resource

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.calligraphy.CalligrapherRepository
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.CollectionRepository
import app.calligraphy.JianhuaziRepository
import com.galterel.shufa.SplashActivity
import com.galterel.shufa.ui.dashboard.BrowseHistoryViewModel
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.tool.DictRepository
import com.galterel.shufa.ui.tool.KangxiDictSpec
import com.galterel.shufa.data.CollectionRoomDatabase
import core.workOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.calligraphy.WorkFilter
import app.calligraphy.toggle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Each round idles the main looper before calling get, so posted callbacks run first; a null
     * result means not ready yet, so the loop sleeps 50 ms and retries for up to 60 s by default.
     */
    private fun <T> poll(millis: Long = 60000, get: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The favourite button's toggle, run off the main thread as the screens launch it. */
    private fun toggle(context: android.content.Context, item: Any) {
        val job = GlobalScope.async(Dispatchers.IO) { CollectionRepository.INSTANCE.toggle(context, WorkFilter.Lanrotia, item) }
        // takeIf yields the job only once it has completed, so poll waits for it.
        poll { job.takeIf { it.isCompleted } }.getCompletionExceptionOrNull()?.let { throw it }
    }

    /** A first launch after the consent: the splash installs both bundled archives. */
    private fun firstLaunch() {
        StubServer.start()
        AppSettings.agreePrivacyTerms = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // takeIf { it } turns false into null, so poll keeps waiting until initCompleted is true.
        poll { splash.initCompleted.takeIf { it } }
    }

    @Test
    fun freshInstallLeavesEveryDatabaseQueryable() {
        firstLaunch()
        val works = CalligrapherRepository.singlesByChar('永').map { workOf(it).name }.toSet()
        // The set collapses repeated names, so exactly two different works must hold a single of
        // 永.
        assertEquals(2, works.size)
        assertNotNull(DictRepository.lookup(KangxiDictSpec, "永")['永'])
        assertTrue(JianhuaziRepository.getTables().isNotEmpty())
    }

    @Test
    fun favouriteAndBrowseHistoryRoundTrip() {
        firstLaunch()
        val work = CalligrapherRepository.allWorks().first { !it.vip }
        Robolectric.buildActivity(WorkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WorkActivity::class.java).putExtra("workId", work.id)).create()
        val history = BrowseHistoryViewModel().historyState.value as androidx.lifecycle.LiveData<List<com.galterel.shufa.data.HistoryLog>>
        // The empty observer keeps the LiveData active; without it the value may never be filled.
        history.observeForever {}
        // Creating WorkActivity should log a browse entry whose extra is the work's folder.
        assertEquals(work.folder, poll { history.value?.firstOrNull() }.extra)

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        toggle(context, work)
        val dao = (CollectionRepository.INSTANCE.getDatabase() as CollectionRoomDatabase).collectionDao()
        // After one toggle, the collection table holds exactly this work's id and nothing else.
        assertEquals(listOf(work.id), dao.getAll().map { it.collectionId })
    }

    @Test
    fun singlesOfTheVipWorkNeedAccessForANonVipUser() {
        firstLaunch()
        val vipWork = CalligrapherRepository.allWorks().first { it.vip }
        // Takes the first single from any image of the first VIP work; first() throws when that
        // work has none.
        val single = CalligrapherRepository.allWorks().flatMap { CalligrapherRepository.getImagesOf(it.id) }
            .filter { CalligrapherRepository.getWork(it.workId) == vipWork }
            .flatMap { CalligrapherRepository.singlesOfImage(it.id) }.first()
        assertTrue(CalligraphyTextUtils.requiresWorkAccess(single))
    }
}
