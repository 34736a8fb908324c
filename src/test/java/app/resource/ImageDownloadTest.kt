/*
 * Downloads one page image through DownloadTask and ImageDownloader against the stub server, first
 * with the served file marked corrupt and then with it served intact. The task reports through its
 * onError and onFileLoaded callbacks, which the test captures into local variables and waits on
 * with poll. poll idles the main looper, so results posted there can arrive. The order matters:
 * the corrupt pass must leave no local file, so the file seen after the second pass can only come
 * from the retry.
 */
package app.resource

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.ui.ActionButton
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.util.codec.JsonPathHelpers
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.util.Article
import download.DownloadTask
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A page image download: a corrupt answer (Content-MD5 mismatch) is reported and kept out of storage; a retry lands it. */
@RunWith(RobolectricTestRunner::class)
class ImageDownloadTest {
    @get:Rule val compose = createEmptyComposeRule()


    @Test
    fun corruptImageIsReportedAndRetryLandsIt() {
        StubServer.start()
        StubServer.reset()
        // the splash's bundled-data install (the viewer's work lookup reads galterel.db)
        DataInstaller.installResource(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()), 50)
        val served = "web/pdf/bochong/bochong_02.jpg"
        // Marks the path this page is served from as corrupt, so its answer fails the Content-MD5
        // check and the task reports an error instead of a file.
        StubServer.setCorrupt(served, true)
        val article = JsonPathHelpers.toJsonString(Article().apply { url = "https://x/bochong.pdf"; pdfFolder = "bochong"; pdfImgCount = 3 })
        val intent = Intent(ApplicationProvider.getApplicationContext(), PdfActivity::class.java).putExtra(Article::class.qualifiedName, article)
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        // images[2] is the third of the article's three pages; ImageType.Original is the same type
        // passed to localFile in the checks below.
        val task = DownloadTask(pdf.images[2], ImageDownloader(pdf.lifecycleScope).apply { imageType = app.calligraphy.ImageType.Original })
        var error: String? = null
        var loaded: File? = null
        task.onError = { error = it }
        task.onFileLoaded = { loaded = it }

        // retry starts the first attempt as well as the second; no other start call is made.
        task.retry()
        poll { error != null }
        assertEquals("md5 not match", error)
        // The corrupt answer must not reach the local file, so a stored copy can never be taken
        // for a good one.
        assertFalse(ImageDownloader.localFile(task.image, app.calligraphy.ImageType.Original).exists())

        StubServer.setCorrupt(served, false)
        task.retry()
        poll { loaded != null }
        assertEquals(ImageDownloader.localFile(task.image, app.calligraphy.ImageType.Original), loaded)
        // The landed file must match the stub server's own copy of the served path byte for byte.
        assertArrayEquals(File(StubServer.filesDir(), served).readBytes(), loaded!!.readBytes())
    }

    /**
     * Waits up to 20 s, idling the main looper every 50 ms so callbacks posted there run; if done
     * still does not hold, the test fails with "timed out".
     */
    private fun poll(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }
}
