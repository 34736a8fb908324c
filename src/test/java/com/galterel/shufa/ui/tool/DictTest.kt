/*
 * Checks four dictionary tools under Robolectric. Three of the tests install dictionary data with
 * DataInstaller.installDict, passing an ActionButton over an activity that is built but never set
 * up, and a fresh MutableLiveData. The recognition test uses installSampleData instead. The Kangxi
 * and guhanyu tests drive their view models directly: they set searchText, call reset, then poll
 * results keyed by the character. The variant test goes through DictActivity and the compose rule,
 * then draws the window onto an off-screen bitmap until Coil's memory cache holds each expected
 * image.
 */
package com.galterel.shufa.ui.tool

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.resource.DataInstaller
import coil.Coil
import coil.memory.MemoryCache
import app.ui.ActionButton
import app.ui.tool.DictType
import com.galterel.shufa.Host
import com.galterel.shufa.idleUntil
import com.galterel.shufa.installSampleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class DictTest {
    /**
     * Only the variant test uses the rule, on the DictActivity that the test builds itself.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun kangxiLookupShowsTheEntry() {
        DataInstaller.installDict(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()))
        val vm = KangxiViewModel()
        vm.searchText.value = "永"
        vm.reset()
        // The wait's result is ignored; if the entry never arrives, the next line fails on the
        // null.
        idleUntil { vm.results.value['永'] != null }
        assertTrue(vm.results.value['永']!!.text.contains("于憬切"))
    }

    @Test
    fun guhanyuLookupShowsTheMeanings() {
        StubServer.start()
        DataInstaller.installDict(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()))
        val vm = GuhanyuViewModel()
        vm.searchText.value = "永"
        vm.reset()
        // Here results itself is nullable, unlike the Kangxi model's, hence the safe call.
        idleUntil { vm.results.value?.get('永') != null }
        assertTrue(vm.results.value!!['永']!!.contents[0].meaning.contains("水流长"))
    }

    /**
     * The variant dictionary as the tools tab opens it: typing 书 and searching lists its variant 書 from variants.db,
     * shown with its 台湾字典 and 高丽藏异体 rows and
     * their images from the server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun variantLookupShowsTheVariants() {
        StubServer.start()
        DataInstaller.installDict(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()))
        // The DictType extra, keyed by the enum's simple class name, selects the variant
        // dictionary.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DictActivity::class.java)
            .putExtra(DictType::class.simpleName, DictType.Yitizi)
        val activity = Robolectric.buildActivity(DictActivity::class.java, intent).setup().get()
        val vm = activity.yitiziViewModel
        compose.onNode(hasSetTextAction()).performTextInput("书")
        compose.onNode(hasSetTextAction()).performImeAction()
        idleUntil { vm.variants.value['书'] != null }
        // The search must yield exactly one variant, 書.
        assertEquals(listOf("書"), vm.variants.value['书']!!.map { it.word })
        assertTrue(idleUntil(2000, frames = true) { Host.texts(activity.window.decorView).containsAll(listOf("正体字", "台湾字典", "高丽藏异体")) })
        // The cells' images load once drawn (Coil sizes them at draw; this host draws no frame, so the test draws).
        val canvas = Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888))
        val cache = Coil.imageLoader(activity).memoryCache!!
        // Each poll draws the whole window onto the 400 by 800 bitmap. It then requires all three
        // paths, each prefixed with the stub server's base URL and dictionary/variants/, to be in
        // the memory cache.
        assertTrue(idleUntil(frames = true) { activity.window.decorView.draw(canvas); listOf("tw/A01895.jpg", "tw/A01895-002.jpg", "kr/66F8-1.png")
            .all { cache[MemoryCache.Key(StubServer.baseUrl() + "dictionary/variants/" + it)] != null } })
    }

    /** Cursive recognition keeps the variants of 之 whose glyphs the installed cao font draws (needs real text drawing). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recognizeKeepsTheVariantsTheFontDraws() {
        installSampleData()
        // A typeface other than the default shows that a font is in place before the matching
        // runs.
        assertNotEquals(Typeface.DEFAULT, RecognizeViewModel.typeface.value)
        val vm = RecognizeViewModel()
        vm.searchText.value = "之"
        vm.reset()
        // Exactly these two characters, in this order, are kept for 之.
        assertEquals(listOf('之', '㞢'), vm.matchResults.value['之'])
    }
}
