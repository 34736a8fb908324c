package com.galterel.shufa.ui.tool

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.CalligraphyScript
import app.resource.DataInstaller
import app.ui.ActionButton
import coil.Coil
import coil.memory.MemoryCache
import app.ui.tool.CharSelectionState
import app.ui.tool.HistoryClickHandler
import app.ui.tool.PuzzleLayout
import com.galterel.shufa.Host
import com.galterel.shufa.MainActivity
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
        // a filter that no work matches (no sample work is in 篆书) leaves no work's single
        vm.selectedAuthors.value = emptyList()
        vm.filterFonts.value = listOf(CalligraphyScript.Zhuan)
        assertTrue(search(vm, "永")[0].visibleSingles.none { it.id == 10001 || it.id == 10032 })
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
        pickScript("楷书")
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

    /**
     * From the 集字 tab, 大之上永 with 行书 picked in the 字体 sheet (the button then reads 行): the row under the work tabs draws
     * the new candidates (Coil loads each at its first draw; this host draws no frame, so the test draws), a tap on one
     * picks it, and 生成 takes it to the puzzle, whose bar lists each layout once (斗方 for the 4 characters).
     * First in this class's run order (JUnit's default, by the names' hash), where taps recompose reliably.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCandidateRowFollowsAScriptFilter() {
        StubServer.start()
        install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.clickable(main.window.decorView, main.jiziTab.title)!!()
        Host.nextStarted(main, 300)
        nodes(main).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("大之上永"))
        // the page's 集字 button: the last node so labelled (the tab comes first)
        nodes(main).last { "集字" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        val jizi = startJizi(Host.nextStarted(main, 5000)!!)
        val before = jizi.viewModel.results.value
        pickScript("行书")
        assertTrue(idleUntil(20000, frames = true) { jizi.viewModel.results.value !== before && !jizi.viewModel.loadingState.visible.value })
        assertTrue("行" in Host.texts(jizi.window.decorView))
        // 大 keeps one candidate in 行书 (five before): the row shows just it
        val row = { nodes(jizi).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.parent?.config?.contains(SemanticsProperties.HorizontalScrollAxisRange) == true } }
        val canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        val drawn = { single: com.galterel.shufa.data.LanrotiaSingle -> idleUntil(frames = true) { jizi.window.decorView.draw(canvas); Coil.imageLoader(jizi).memoryCache!![MemoryCache.Key(app.util.getThumbnailUrl(single))] != null } }
        assertTrue(drawn(jizi.viewModel.results.value[0].singles!![0]))
        assertEquals(jizi.viewModel.results.value[0].singles!!.size, row().size)

        // 之's cell, then its second thumbnail in the row: the chosen single, which 生成 hands on
        nodes(jizi).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.startsWith("之(") } && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        val slot = jizi.viewModel.results.value[1]
        assertTrue(drawn(slot.singles!![1]))
        row()[1].config[SemanticsActions.OnClick].action!!()
        assertEquals(slot.singles!![1].id, slot.selectedSingle.value.id)
        Host.clickable(jizi.window.decorView, "生成")!!()
        val puzzle = Robolectric.buildActivity(PuzzleActivity::class.java, Host.nextStarted(jizi, 10000)).setup().get()
        assertEquals(slot.resolvePrintPath(), puzzle.viewModel.pendingItems[1].url)
        assertEquals(listOf("单行", "单列", "多列", "斗方"), Host.texts(puzzle.window.decorView).filter { t -> PuzzleLayout.entries.any { it.chinese == t } })
    }

    /** Picks [script] in the 字体 sheet (the activity's window and the sheet's dialog window) and closes it. */
    private fun pickScript(script: String) {
        for (label in listOf("字体", script, "完成")) {
            assertTrue(label, idleUntil(3000, frames = true) { Host.windows().any { Host.clickable(it, label) != null } })
            Host.windows().reversed().firstNotNullOf { Host.clickable(it, label) }()
            idleUntil(300, frames = true) { false }
        }
    }

    /** The compose nodes of [activity]'s page. */
    private fun nodes(activity: android.app.Activity) = Host.nodes(activity.findViewById(android.R.id.content)!!)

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
