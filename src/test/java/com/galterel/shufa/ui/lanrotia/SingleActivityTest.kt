package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.lanrotia.ui.DrawTouchListener
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widget.DrawAction

/** The single viewer (issue 9), started as WorkActivityTask starts it, with the "selectedImageId" extra. */
@RunWith(RobolectricTestRunner::class)
class SingleActivityTest {
    @Test
    fun showsTheChosenSingleAndUndoesADrawnStroke() {
        installSampleData()
        val intent = Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java)
            .putExtra("selectedImageId", 101).putExtra("selectedIndex", 2)
        val activity = Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        assertTrue(idleUntil { activity.binding.viewPager.adapter?.itemCount == 9 })
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertEquals(101, vm.singles[vm.selectedIndex.intValue].imageId)

        val draw = DrawTouchListener(vm.selectedItems, vm.items, 0)
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(0, 2, 2, 2, 2, 1).withIndex()) {
            draw(MotionEvent.obtain(t, t + i, action, 10f + 5 * i, 10f + 5 * i, 0))
        }
        assertEquals(1, vm.items.value.size)
        DrawAction(vm, 2)()
        assertTrue(vm.items.value.isEmpty())
    }
}
