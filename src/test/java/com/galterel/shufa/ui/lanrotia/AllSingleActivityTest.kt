/*
 * Drives the all-singles screen end to end. A sample work is opened through openWork, the viewer's
 * menu starts AllSingleActivity with the work's id, and the view model's groups are switched from
 * page to radical to structure. Finally a tapped cell opens SingleActivity. The Choreographer
 * stays paused throughout, so every wait that needs frames advances the clock itself, as tap does
 * after each click.
 */
package com.galterel.shufa.ui.lanrotia

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import app.ui.openWork
import app.calligraphy.CalligrapherRepository
import com.galterel.shufa.Host
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer
import widget.ConfirmDialogState

/** All singles of a work, started with the intent the viewer menu's 查看全部单字 (WorkActivityAction2 kind 1) builds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllSingleActivityTest {
    /**
     * Searches every window, drop-down popups included, and invokes the first clickable found with
     * this label; if no window has one, the failure lists each window's texts.
     */
    private fun tap(label: String) {
        (Host.windows().firstNotNullOfOrNull { Host.clickable(it, label) } ?: error("$label not in ${Host.windows().map { Host.texts(it) }}"))()
        // The condition is never true, so this always idles the full 300 ms with frames running,
        // long enough for a menu to open or close.
        idleUntil(300, frames = true) { false }
    }

    @Test
    fun singlesOfAWorkGroupByPageRadicalAndStructureAndOpenInTheViewer() {
        // an open dropdown menu runs frames without end: frames run only as the test advances the clock
        ShadowChoreographer.setPaused(true)
        StubServer.start()
        installSampleData()
        val work = CalligrapherRepository.allWorks().first { it.name == "兰亭序" }
        // the viewer as the app opens it; its top bar's 菜单, then 查看全部单字
        val host = Robolectric.buildActivity(ComponentActivity::class.java).get()
        ConfirmDialogState().openWork(host, work)
        // openWork only records a started activity on the bare host, so the viewer is built from
        // that recorded intent and gets its extras.
        val viewer = Robolectric.buildActivity(WorkActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(idleUntil(frames = true) { Host.clickable(viewer.binding.navigationBar, "菜单") != null })
        tap("菜单"); tap("查看全部单字")
        val intent = Host.nextStarted(viewer, 1000)!!
        assertEquals(AllSingleActivity::class.java.name, intent.component!!.className)
        // A missing extra reads as 0 and fails against the work's id.
        assertEquals(work.id, intent.getIntExtra(LanrotiaWork::class.qualifiedName, 0))
        val activity = Robolectric.buildActivity(AllSingleActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        assertTrue(idleUntil { vm.uiState.value == AllSingleUiState.Success })
        // Before any sort is chosen, the groups follow the pages, the first keyed 第一页.
        assertEquals("第一页", vm.groupedSingles.value.keys.first())
        assertTrue(idleUntil(frames = true) { "默认排序" in Host.texts(activity.window.decorView) })
        tap("默认排序"); tap("部首排序")
        val byRadical = vm.groupedSingles.value
        // Each radical group may hold only singles of that radical or ones flagged repeat; the map
        // must not be empty, or the check would pass vacuously.
        assertTrue(byRadical.isNotEmpty() && byRadical.all { (radical, singles) -> singles.all { it.radical == radical || it.repeat } })
        tap("部首排序"); tap("结构排序")
        // Only the first three structure keys are fixed, in this order.
        assertEquals(listOf("独体结构", "左右结构", "上下结构"), vm.groupedSingles.value.keys.take(3))

        // a cell shows the single over the page; a tap on it opens the viewer on the page's shown singles
        val count = vm.singles.size
        tap("九")
        assertTrue(idleUntil(frames = true) { "点击查看单字" in Host.texts(activity.window.decorView) })
        // Tapping 九 shows the cell's preview without changing the view model's list.
        assertEquals(count, vm.singles.size)
        val root = activity.window.decorView
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the down is stamped t and the up t + 50,
            // both at the window's centre.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + action * 50, action, root.width / 2f, root.height / 2f, 0))
        }
        val single = Robolectric.buildActivity(SingleActivity::class.java, Host.nextStarted(activity, 5000)).setup().get()
        assertEquals("九", single.viewModel.singles[single.viewModel.selectedIndex.intValue].chars)
        // Integer division: a 独体结构 group of 8 expects 4 singles in the viewer, one of 7 expects 3.
        assertEquals(vm.groupedSingles.value["独体结构"]!!.size / 2, single.viewModel.singles.size)
        assertTrue(idleUntil(frames = true) { single.binding.viewPager.adapter?.itemCount == single.viewModel.singles.size })
    }
}
