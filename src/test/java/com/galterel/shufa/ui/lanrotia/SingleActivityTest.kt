package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.storage.AppDateUtils
import app.util.getOriginalUrl
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBitmapFactory
import stubserver.StubServer

/** The single viewer, started as WorkActivityTask starts it, with the "selectedImageId" extra. */
@RunWith(RobolectricTestRunner::class)
class SingleActivityTest {
    @Test
    fun showsTheChosenSingleAndUndoesADrawnStroke() {
        val activity = open(2)
        val vm = activity.viewModel
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertEquals(101, vm.singles[vm.selectedIndex.intValue].imageId)

        // the handwriting icon shows the draw overlay; two strokes of a finger on it, then its undo icon
        tapBarIcon(activity, 27f)
        val panel = activity.binding.composeView
        assertTrue(idleUntil { panel.visibility == View.VISIBLE && panel.height > 0 })
        for (x in listOf(60f, 160f)) touches(panel, listOf(0, 2, 2, 2, 1).mapIndexed { i, a -> Triple(a, x + 20 * i, 100f + 40 * i) })
        assertEquals(2, vm.items.value.size)
        // the panel's tool bar (45dp, at its foot, just above the bottom bar): 10dp, the 30dp magic rod, 3dp, the 30dp undo icon
        val dp = panel.resources.displayMetrics.density
        touches(activity.binding.root, listOf(0, 1).map { Triple(it, 58 * dp, activity.binding.bottomBar.top - 22.5f * dp) })
        assertEquals(1, vm.items.value.size)
        // the panel lies under the bars: a second tap on the handwriting icon hides it
        tapBarIcon(activity, 27f)
        assertEquals(View.GONE, panel.visibility)
    }

    /** Recreated (its view model kept), the viewer still has its nine pages and shows the page swiped to. */
    @Test
    fun recreatedViewerKeepsItsPagesAndPage() {
        val controller = launch(2)
        controller.get().binding.viewPager.setCurrentItem(5, false)
        controller.recreate()
        val activity = controller.get()
        assertTrue(idleUntil { activity.binding.viewPager.adapter != null })
        assertEquals(9, activity.viewModel.strokes.size)
        assertEquals(5, activity.binding.viewPager.currentItem)
    }

    /** Saving a single whose cached original is no image (the permission granted) saves nothing and throws nothing. */
    @Test
    fun savingAnUndecodableOriginalDoesNotCrash() {
        StubServer.start()
        val activity = open(2)
        val url = getOriginalUrl(activity.viewModel.singles[2])
        assertTrue(idleUntil(20000) { AppDateUtils.resolveFile(url) != null })
        AppDateUtils.resolveFile(url)!!.writeText("not an image")
        // as on a device, a file that is no image decodes to no bitmap (this host's default makes one up)
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            activity.onPermissionResult(null, true)
            idleUntil(2000) { crashes.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    companion object {
        /** The viewer on image 101's singles at [index]. */
        fun open(index: Int): SingleActivity = launch(index).get()

        /** The controller of the viewer on image 101's singles at [index], its nine pages loaded. */
        fun launch(index: Int): ActivityController<SingleActivity> {
            installSampleData()
            val intent = Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java)
                .putExtra("selectedImageId", 101).putExtra("selectedIndex", index)
            val controller = Robolectric.buildActivity(SingleActivity::class.java, intent).setup()
            assertTrue(idleUntil { controller.get().binding.viewPager.adapter?.itemCount == 9 })
            return controller
        }

        /** A finger's touches ((action, x, y)) on [view]. */
        fun touches(view: View, events: List<Triple<Int, Float, Float>>) {
            val t = SystemClock.uptimeMillis()
            for ((i, e) in events.withIndex()) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, e.first, e.second, e.third, 0))
            idleUntil(300) { false }
        }

        /**
         * A finger's tap on the screen at the bottom bar's unlabelled icon centred [fromRight] dp left of the bar's right end (the
         * info row's 5dp padding included): handwriting 27, panel 66.8, analysis 107.6; the row found by its 结构/部首 tag.
         */
        fun tapBarIcon(activity: SingleActivity, fromRight: Float) {
            val bar = activity.binding.bottomBar
            val tag = { (bar.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "结构" || it.text == "部首" } } }
            assertTrue(idleUntil { tag() != null })
            val y = tag()!!.boundsInRoot.center.y
            touches(activity.binding.root, listOf(0, 1).map { Triple(it, bar.width - fromRight * bar.resources.displayMetrics.density, bar.top + y) })
        }
    }
}
