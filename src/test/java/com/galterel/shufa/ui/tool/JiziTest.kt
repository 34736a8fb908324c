package com.galterel.shufa.ui.tool

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.resource.DataInstaller
import app.ui.ActionButton
import coil.Coil
import coil.memory.MemoryCache
import app.ui.tool.CharSelectionState
import app.ui.tool.HistoryClickHandler
import com.galterel.shufa.Host
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.idleUntil
import fontkit.calligrapherLookup2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class JiziTest {
    private fun install() {
        val button = ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData())
        DataInstaller.installDict(button)
        DataInstaller.installResource(button, 50)
    }

    private fun search(vm: JiziViewModel, text: String): List<CharSelectionState> {
        var done = false
        Thread { runBlocking { vm.search(text, false) { done = it } } }.start()
        val end = System.currentTimeMillis() + 20000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return vm.results.value
    }

    @Test
    fun typingListsCandidatesFromTheWorks() {
        install()
        val results = search(JiziViewModel(), "永之")
        assertEquals(listOf('永', '之'), results.map { it.character })
        val yong = results[0].visibleSingles.map { it.id }
        val zhi = results[1].visibleSingles.map { it.id }
        assertTrue(yong.containsAll(listOf(10001, 10032)))
        assertTrue(zhi.containsAll(listOf(10005, 10027)))
        assertFalse(zhi.contains(10030)) // broken level 4
    }

    @Test
    fun aCalligrapherFilterNarrowsTheCandidates() {
        install()
        val vm = JiziViewModel()
        vm.selectedAuthors.value = listOfNotNull(calligrapherLookup2("欧阳询"))
        assertEquals(listOf(10032), search(vm, "永")[0].visibleSingles.map { it.id })
    }

    @Test
    fun calligraphersPickedInTheFilterSheetNarrowTheNextGeneration() {
        install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val jizi = startJizi(Intent(context, JiziActivity::class.java).putExtra("JiziActivity", "永"))
        for (label in listOf(app.resource.UiHelper.localize("calligrapher"), "王羲之", "确定", "生成")) {
            // the last node so labelled: 王羲之 is also a tab of the candidate panel under the filter sheet
            nodes(jizi).last { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil(300, frames = true) { false }
        }
        assertTrue(idleUntil(20000, frames = true) { jizi.viewModel.results.value.firstOrNull()?.visibleSingles?.map { it.id }?.toSet() == setOf(10001) })
    }

    @Test
    fun aScriptPickedInTheSheetNarrowsTheCandidatesAndACandidateOpensItsSingle() {
        install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val jizi = startJizi(Intent(context, JiziActivity::class.java).putExtra("JiziActivity", "永"))
        @Suppress("UNCHECKED_CAST") // the activity's window and the sheet's dialog window
        val roots = { Class.forName("android.view.WindowManagerGlobal").let { c -> c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<android.view.View> } }
        for (label in listOf("字体", "楷书", "完成")) {
            assertTrue(label, idleUntil(3000, frames = true) { roots().any { Host.clickable(it, label) != null } })
            roots().reversed().firstNotNullOf { Host.clickable(it, label) }()
            idleUntil(300, frames = true) { false }
        }
        assertTrue(idleUntil(20000, frames = true) { jizi.viewModel.results.value.firstOrNull()?.visibleSingles?.map { it.id }?.let { 10032 in it && 10001 !in it } == true })

        // a tap on the candidate's image opens it in the single viewer
        val image = nodes(jizi)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.Role) == null }
        image.config[SemanticsActions.OnClick].action!!()
        val started = Host.nextStarted(jizi, 5000)!!
        assertTrue(started.component!!.className.endsWith("SingleActivity"))
        assertEquals(0, started.getIntExtra("selectedIndex", -1))
        val single = Robolectric.buildActivity(com.galterel.shufa.ui.lanrotia.SingleActivity::class.java, started).setup().get()
        assertEquals(jizi.viewModel.results.value[0].selectedSingle.value.id, single.viewModel.singles[0].id)
    }

    /** Typing 年上书: the row under the work tabs draws the candidates' thumbnails (Coil loads each at its first draw; this host draws no frame, so the test draws). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCandidateRowDrawsTheThumbnails() {
        StubServer.start()
        install()
        val jizi = startJizi(Intent(ApplicationProvider.getApplicationContext(), JiziActivity::class.java).putExtra("JiziActivity", "年上书"))
        val urls = jizi.viewModel.results.value[0].visibleSingles.take(3).map { app.util.getThumbnailUrl(it) }
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil(frames = true) { jizi.window.decorView.draw(canvas); urls.all { Coil.imageLoader(jizi).memoryCache!![MemoryCache.Key(it)] != null } })

        // a tap on another thumbnail of the row (年's three works are not VIP) makes it the chosen single
        val slot = jizi.viewModel.results.value[0]
        val other = slot.singles!!.indexOfFirst { it.id != slot.selectedSingle.value.id }
        nodes(jizi)
            .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.parent?.config?.contains(SemanticsProperties.HorizontalScrollAxisRange) == true }[other]
            .config[SemanticsActions.OnClick].action!!()
        assertEquals(slot.singles!![other].id, slot.selectedSingle.value.id)
    }

    /** The compose nodes of [jizi]'s page. */
    private fun nodes(jizi: JiziActivity) = jizi.findViewById<android.view.ViewGroup>(android.R.id.content)!!.let { generateSequence(it.getChildAt(0)) { v -> (v as? android.view.ViewGroup)?.getChildAt(0) } }
        .filterIsInstance<RootForTest>().first().semanticsOwner.getAllSemanticsNodes(true)

    /** JiziActivity as openJiziActivity starts it (the page's "generate" or a history row), with its candidates built. */
    private fun startJizi(intent: Intent): JiziActivity {
        val activity = Robolectric.buildActivity(JiziActivity::class.java, intent).setup().get()
        assertTrue(idleUntil(20000, frames = true) { activity.viewModel.results.value.isNotEmpty() && !activity.viewModel.loadingState.visible.value })
        return activity
    }

    @Test
    fun aSavedHistoryEntryReopensWithItsText() {
        install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val jizi = startJizi(Intent(context, JiziActivity::class.java).putExtra("JiziActivity", "永之"))
        val chosen = jizi.viewModel.results.value.map { it.selectedSingle.value.id }
        Host.clickable(jizi.window.decorView, "生成")!!() // saves the history, then opens the puzzle
        assertTrue(Host.nextStarted(jizi, 10000)!!.component!!.className.endsWith("PuzzleActivity"))

        // the jizi page's history list, and a tap on its row
        @Suppress("UNCHECKED_CAST")
        val live = JiziPageViewModel().historyState.value as LiveData<List<HistoryLog>>
        live.observeForever {}
        assertTrue(idleUntil { !live.value.isNullOrEmpty() })
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        HistoryClickHandler(page, live.value!![0], 0)()
        val reopened = startJizi(shadowOf(page).nextStartedActivity)
        assertEquals("永之", reopened.viewModel.searchText.value)
        // the saved choices come back first among the candidates, in the history group (work 123510)
        assertEquals(chosen.map { it to 123510 }, reopened.viewModel.results.value.map { it.visibleSingles[0].let { s -> s.id to s.workId } })
    }
}
