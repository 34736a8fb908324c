package com.galterel.shufa.ui.lanrotia

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.calligraphy.UsageLimit
import app.calligraphy.tools.FontCategory
import app.calligraphy.tools.FontStyle2
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.idleUntil
import com.galterel.shufa.Host
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

/** The single analysis, started by a tap on the single viewer's analysis icon (SingleAction 7). */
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

    private fun nodes(view: View) = Host.nodes(view.apply { layoutCompose() })

    /** The tap on the top bar's overflow icon: the clickable without text or role nearest the top. */
    private fun more(activity: SingleAnalyzeActivity) = nodes(activity.window.decorView)
        .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.Role !in it.config }
        .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!

    @Test
    fun aFilterChangesTheBitmapAndAStepWithHistoryCanBeUndoneAndRedone() {
        val activity = open()
        val vm = activity.viewModel
        // the single is shown, at its bitmap's size
        val bitmap = vm.displayedBitmap.value!!
        assertTrue(idleUntil(frames = true) { nodes(activity.window.decorView).any { it.size.width == bitmap.width && it.size.height == bitmap.height } })
        // the 滤镜 tab, then its 反色 thumbnail
        Host.tap("滤镜")
        Host.tap("反\n色")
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
    fun theMenuOpensAGalleryImageAndSavesTheShownOne() {
        val activity = open()
        val vm = activity.viewModel
        // an open drop-down menu polls its place every frame: frames run only as the test advances the clock
        ShadowChoreographer.setPaused(true)
        // a step with history, then 还原原图: the history starts again at the single, whose analyses the 分析 thumbnails show; 外框 draws on it
        assertTrue(vm.applyFilter(FontStyle2.Invert, activity, true, null))
        assertTrue(idleUntil(20000, frames = true) { vm.canUndo.value })
        val border = FontCategory.BorderPlus.doAnalysis(vm.originalBitmap.value!!, vm.analysisTag)
        more(activity)()
        Host.tap("还原原图")
        assertTrue(idleUntil(20000, frames = true) { !vm.canUndo.value && vm.filterOutputs[FontCategory.BorderPlus]!!.value!!.sameAs(border) })
        Host.tap("外\n框")
        assertTrue(vm.displayedBitmap.value!!.sameAs(border))
        val resolver = shadowOf(activity.contentResolver)
        // the top bar's overflow icon, then 打开图片: the gallery's pick
        more(activity)()
        Host.tap("打开图片")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // the gallery answers with a page image (600 x 800)
        val uri = Uri.parse("content://media/external/images/media/7")
        resolver.registerInputStream(uri, File("stubs/stubserver/files/web/images/lantingxu/01.png").inputStream())
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(idleUntil(20000, frames = true) { vm.displayedBitmap.value.let { it != null && it.width == 600 && it.height == 800 } })
        // 保存图片 and the storage prompt's 申请: the shown image is written to the media store as a JPG named after the work
        val saved = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        more(activity)()
        Host.tap("保存图片")
        Host.tap("申请")
        assertTrue(idleUntil(20000, frames = true) { saved.size() > 0 })
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size(), options)
        assertEquals(Triple("image/jpeg", 600, 800), Triple(options.outMimeType, options.outWidth, options.outHeight))
        assertTrue(resolver.insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith(vm.analysisTag))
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
