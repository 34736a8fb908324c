package com.galterel.shufa.ui.tool

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.ui.tool.PuzzleLayout
import app.ui.startupSyncCoroutine
import com.galterel.shufa.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import java.io.ByteArrayOutputStream
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The puzzle (拼字) as JiziActivity's generate action opens it with the chosen characters. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PuzzleTest {
    @Test
    fun twoCharactersInASingleRowSaveAsAJpgOfTheLayoutSize() {
        StubServer.start()
        installSampleData()
        // the remote config (its puzzleWatermark is on), as MainActivity's startup sync reads it
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        GlobalScope.launch(Dispatchers.IO) { main.startupSyncCoroutine() }
        assertTrue(idleUntil(20000) { AppSettings.config?.puzzleWatermark == true })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val jizi = Robolectric.buildActivity(JiziActivity::class.java, Intent(context, JiziActivity::class.java).putExtra("JiziActivity", "永之")).setup().get()
        assertTrue(idleUntil(20000, frames = true) { jizi.viewModel.results.value.size == 2 && !jizi.viewModel.loadingState.visible.value })
        Host.clickable(jizi.window.decorView, "生成")!!()
        val puzzle = Robolectric.buildActivity(PuzzleActivity::class.java, Host.nextStarted(jizi, 10000)).setup().get()
        val vm = puzzle.viewModel
        assertEquals(2, vm.pendingItems.size)
        // the bar lists each layout once, without 对联 and 斗方 for two characters
        assertEquals(listOf("单行", "单列", "多列"), Host.texts(puzzle.window.decorView).filter { t -> PuzzleLayout.entries.any { it.chinese == t } })

        Host.clickable(puzzle.window.decorView, "单行")!!()
        assertTrue(idleUntil(20000, frames = true) { vm.mode.value.name == "SingleRow" && vm.selectedImage.value != null && !vm.dialogState.visible.value })
        val layout = vm.selectedImage.value as Bitmap
        assertTrue(layout.width > layout.height * 3 / 2) // two square cells side by side

        // save (the toolbar's save icon: its rightmost unlabelled control), then the app's storage permission prompt: 申请
        val jpg = ByteArrayOutputStream()
        shadowOf(context.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpg)
        Host.nodes(puzzle.window.decorView)
            .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.boundsInRoot.center.y < 45 * puzzle.resources.displayMetrics.density }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()
        Host.tap("申请")
        idleUntil { jpg.size() > 0 }
        // the outcome shows once the prompt is gone, on the first save too
        assertTrue(idleUntil(frames = true) { "图片已保存到相册" in Host.windows().flatMap { Host.texts(it) } })
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(jpg.toByteArray(), 0, jpg.size(), options)
        assertEquals("image/jpeg", options.outMimeType)
        assertEquals(layout.width to layout.height, options.outWidth to options.outHeight)
    }

    /** A character image that the server does not give (it answers 500) ends the loading: the progress dialog closes. */
    @Test
    fun aCharacterImageThatFailsToLoadClosesTheProgressDialog() {
        StubServer.start()
        installSampleData()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val jizi = Robolectric.buildActivity(JiziActivity::class.java, Intent(context, JiziActivity::class.java).putExtra("JiziActivity", "永")).setup().get()
        assertTrue(idleUntil(20000, frames = true) { jizi.viewModel.results.value.size == 1 && !jizi.viewModel.loadingState.visible.value })
        StubServer.setFailing(URI(jizi.viewModel.results.value[0].resolvePrintPath()).path.drop(1), true)
        Host.clickable(jizi.window.decorView, "生成")!!()
        val vm = Robolectric.buildActivity(PuzzleActivity::class.java, Host.nextStarted(jizi, 10000)).setup().get().viewModel
        // the dialog was shown (its message set) and is closed again, with no layout made
        assertTrue(idleUntil(20000, frames = true) { vm.dialogState.message != null && !vm.dialogState.visible.value })
        assertNull(vm.selectedImage.value)
    }
}
