/*
 * Tests the work viewer against the stub server and sample data, each test opening a work by its
 * folder through open. The tests cover the first page being downloaded and its index stored, the
 * VIP gate, the thumbnails moving the pager, and the language button. They also cover fullscreen
 * dropping the bar padding and the menu's save, which copies the page file byte for byte. With the
 * Choreographer paused, waits that need frames drive the clock through idleUntil.
 */
package com.galterel.shufa.ui.lanrotia

import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.calligraphy.CalligrapherRepository
import app.resource.ImageDownloader
import appcontext.AppContextHolder
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import com.galterel.shufa.ui.dashboard.VipActivity
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

/** The work viewer, started with the "workId" extra the app sets. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the menu opens only in a JVM's first test: imageOfThePage... comes first
class WorkActivityTest {

    /**
     * Builds WorkActivity for the sample work stored under this folder; first fails if no work has
     * it.
     */
    private fun open(folder: String): WorkActivity {
        // the page spinner is an endless animation: frames run only as the tests advance the clock
        ShadowChoreographer.setPaused(true)
        StubServer.start()
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { it.folder == folder }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WorkActivity::class.java).putExtra("workId", work.id)
        return Robolectric.buildActivity(WorkActivity::class.java, intent).setup().get()
    }

    /** Opens the top bar's menu. */
    private fun WorkActivity.menu() {
        // Either script's label is accepted; ?.invoke() yields Unit only when the item was found,
        // so the same condition taps the menu and ends the wait.
        assertTrue(idleUntil(frames = true) { (Host.clickable(binding.navigationBar, "菜单") ?: Host.clickable(binding.navigationBar, "菜單"))?.invoke() != null })
    }

    /**
     * The pager's first child is cast to its RecyclerView; the result is null until the holder for
     * that position has been laid out.
     */
    private fun WorkActivity.holder(position: Int): WorkActivity.ImageViewHolder? =
        (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as WorkActivity.ImageViewHolder?

    @Test
    fun opensAtPageOneDownloadedAndRemembersThePage() {
        val activity = open("lantingxu")
        val first = activity.viewModel.getImage(activity.binding.viewPager.currentItem)
        assertEquals(0, first.image.index)
        // The download is asynchronous: this waits up to 20 s for a non-empty local file.
        assertTrue(idleUntil(20000, frames = true) { ImageDownloader.localFile(first.image, activity.saveDirectory).length() > 0 })
        activity.binding.viewPager.setCurrentItem(0, false)
        // The key is the folder followed by lastIndex; a default of -1 makes a missing key fail.
        assertEquals(0, AppSettings.getStore().getInt("lantingxulastIndex", -1))
    }

    @Test
    fun nonVipUserIsStoppedAtTheGateOfAVipWork() {
        val activity = open("yanqinli")
        activity.binding.viewPager.setCurrentItem(0, false)
        assertTrue(idleUntil(frames = true) { activity.holder(0) != null })
        val gate = activity.holder(0)!!.binding
        // For a non-VIP user the gate hides the page image, and its message starts VipActivity.
        assertEquals(View.GONE, gate.imageView.visibility)
        gate.messageText.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingAThumbnailMovesThePager() {
        val activity = open("lantingxu")
        activity.binding.viewPager.setCurrentItem(0, false)
        // Thumbnails are labelled one-based: an image index of 1 gives the label 2.
        val label = (activity.viewModel.getImage(1).image.index + 1).toString()
        assertTrue(idleUntil(frames = true) { Host.clickable(activity.binding.bottomBar, label) != null })
        Host.clickable(activity.binding.bottomBar, label)!!()
        assertEquals(1, activity.binding.viewPager.currentItem)
    }

    @Test
    fun languageButtonShowsThePageTextInTheOtherScript() {
        val activity = open("lantingxu")
        // The last page whose text is not blank, so the text view has something to show.
        val position = activity.viewModel.images.indexOfLast { !it.image.text.isNullOrBlank() }
        activity.binding.viewPager.setCurrentItem(0, false)
        // Read before the click, because the button flips the setting.
        val traditional = AppContextHolder.isTraditional()
        // the button flips the setting and recreates the screen; the next page shown takes the new script
        activity.binding.languageButton.performClick()
        activity.binding.viewPager.setCurrentItem(position, false)
        val image = activity.viewModel.getImage(position).image
        assertEquals(!traditional, AppContextHolder.isTraditional())
        // If the screen was traditional before, it now shows the simplified text, otherwise
        // textCht, trimmed as the view shows it.
        assertEquals((if (traditional) image.text else image.textCht)?.trim(), activity.binding.textView.text.toString())
        assertEquals(View.VISIBLE, activity.binding.textScrollView.visibility)
    }

    /** A tap on the downloaded page hides the bars; the content then fills the screen, with no padding kept for them. */
    @Test
    fun tapOnThePageGoesFullscreenWithoutBarPadding() {
        val activity = open("lantingxu")
        val page = { activity.holder(activity.binding.viewPager.currentItem)?.binding?.imageView }
        assertTrue(idleUntil(20000, frames = true) { page()?.visibility == View.VISIBLE })
        // the opening's 300 ms bar animation runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // With the bars shown, the content keeps top padding for them.
        assertTrue(activity.binding.contentLayout.paddingTop > 0)
        page()!!.performClick()
        assertTrue(idleUntil(frames = true) { activity.fullscreenState.inFullscreen })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After the fullscreen switch and 100 ms, no top padding is kept.
        assertEquals(0, activity.binding.contentLayout.paddingTop)
    }

    @Test
    fun imageOfThePageSavedThroughTheMenuAfterThePermissionPrompt() {
        val activity = open("lantingxu")
        val file = ImageDownloader.localFile(activity.viewModel.getImage(activity.binding.viewPager.currentItem).image, activity.saveDirectory)
        assertTrue(idleUntil(20000, frames = true) { file.length() > 0 })
        val saved = ByteArrayOutputStream()
        // The counter starts at 0, so the save's insert is expected to get id 1, the uri whose
        // output stream is registered below.
        shadowOf(activity.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        activity.menu()
        // Both script labels are tried, since the language test may leave either one on screen.
        Host.tap("保存图片", "保存圖片")
        Host.tap("申请", "申請")
        assertTrue(idleUntil(frames = true) { saved.size().toLong() == file.length() })
        // The saved image must equal the downloaded file byte for byte, not a re-encoding of it.
        assertArrayEquals(file.readBytes(), saved.toByteArray())
    }
}
