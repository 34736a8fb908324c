package com.galterel.shufa.ui.lanrotia

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.UsageLimit
import app.calligraphy.tools.FontStyle2
import com.galterel.shufa.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The single analysis (issue 9) through AnalyzeViewModel, seeded as ImportAnalyzeImage seeds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyzeViewModelTest {
    private fun seeded(): AnalyzeViewModel {
        assertTrue(OpenCVLoader.initDebug())
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 10 until 30) for (y in 15 until 25) setPixel(x, y, Color.BLACK)
        }
        return AnalyzeViewModel().apply {
            originalBitmap.value = bitmap
            runAnalysis(bitmap, false)
            assertTrue(idleUntil { undoStack.isNotEmpty() })
        }
    }

    @Test
    fun aFilterChangesTheBitmap() {
        val vm = seeded()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(vm.applyFilter(FontStyle2.Invert, context, true, null))
        val out = vm.displayedBitmap.value!!
        assertEquals(Color.BLACK, out.getPixel(0, 0) or 0xFF000000.toInt())
        assertFalse(out.sameAs(vm.originalBitmap.value))
    }

    @Test
    fun theUsageLimitStopsANonVipUser() {
        val vm = seeded()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        repeat(UsageLimit.CentroidAnalyze.limit) { assertTrue(vm.applyFilter(FontStyle2.Canny, context, false, null)) }
        assertFalse(vm.applyFilter(FontStyle2.Canny, context, false, null))
        assertTrue(vm.notifier.visible.value)
    }
}
