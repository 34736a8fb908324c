package com.galterel.shufa.ui.lanrotia

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.calligraphy.UsageLimit
import app.calligraphy.tools.FontStyle2
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.idleUntil
import com.galterel.shufa.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The single analysis (issue 9), started by a tap on the single viewer's analysis icon (SingleAction 7). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyzeViewModelTest {
    private fun open(): SingleAnalyzeActivity {
        StubServer.start()
        assertTrue(OpenCVLoader.initDebug())
        // this host's native graphics set up their JNI constants at the first file decode; on the viewer's loader thread that aborts the JVM
        android.graphics.BitmapFactory.decodeFile(java.io.File.createTempFile("decode", ".png").path)
        // the analysis icon of the viewer on single 10003 (九, not a VIP single)
        val single = SingleActivityTest.open(2)
        SingleActivityTest.tapBarIcon(single, 107.6f)
        val intent = Host.nextStarted(single, 2000)!!
        assertEquals(SingleAnalyzeActivity::class.java.name, intent.component?.className)
        assertEquals(10003, intent.getIntExtra(LanrotiaSingle::class.qualifiedName, 0))
        val activity = Robolectric.buildActivity(SingleAnalyzeActivity::class.java, intent).setup().get()
        // the single's image loaded and analyzed: it is the first step of the history
        assertTrue(idleUntil(20000, frames = true) { activity.viewModel.undoStack.isNotEmpty() })
        return activity
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown control [label] in any window (the activity's, the menu's popup, a dialog). */
    private fun tap(label: String) = Class.forName("android.view.WindowManagerGlobal").run {
        @Suppress("UNCHECKED_CAST")
        val roots = { getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) as List<View> }
        // Snapshot.sendApplyNotifications: the tap's state write, as a JVM's first test's frame loop would send it
        assertTrue(label, idleUntil(frames = true) { Snapshot.sendApplyNotifications(); roots().toList().firstNotNullOfOrNull { Host.clickable(it, label) }?.invoke() != null })
    }

    @Test
    fun aFilterChangesTheBitmapAndAStepWithHistoryCanBeUndoneAndRedone() {
        val activity = open()
        val vm = activity.viewModel
        // the single is shown, at its bitmap's size
        val bitmap = vm.displayedBitmap.value!!
        assertTrue(idleUntil(frames = true) { nodes(activity.window.decorView).any { it.size.width == bitmap.width && it.size.height == bitmap.height } })
        // the 滤镜 tab, then its 反色 thumbnail
        tap("滤镜")
        tap("反\n色")
        assertTrue(idleUntil(20000, frames = true) { vm.selectedFilter.value == FontStyle2.Invert && !vm.displayedBitmap.value!!.sameAs(vm.originalBitmap.value) })
        // a filter step with history, as a filter slider's release applies it
        assertTrue(vm.applyFilter(FontStyle2.Invert, activity, true, null))
        assertFalse(vm.displayedBitmap.value!!.sameAs(vm.originalBitmap.value))
        assertTrue(idleUntil(20000, frames = true) { vm.canUndo.value })
        val (undo, redo) = nodes(activity.window.decorView)
            .filter { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button && SemanticsProperties.Text !in it.config }
        undo.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil(20000, frames = true) { !vm.canUndo.value && vm.canRedo.value && vm.displayedBitmap.value == vm.originalBitmap.value })
        redo.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil(20000, frames = true) { vm.canUndo.value && !vm.canRedo.value })
    }

    @Test
    fun theUsageLimitStopsANonVipUser() {
        val activity = open()
        val vm = activity.viewModel
        repeat(UsageLimit.CentroidAnalyze.limit) { assertTrue(vm.applyFilter(FontStyle2.Canny, activity, false, null)) }
        assertFalse(vm.applyFilter(FontStyle2.Canny, activity, false, null))
        assertTrue(vm.notifier.visible.value)
    }
}
