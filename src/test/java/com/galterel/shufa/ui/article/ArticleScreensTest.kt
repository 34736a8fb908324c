/*
 * Tests the article screens against the stub server. It covers the list loaded from articles.json,
 * an author page with its sections and a web article, and the PDF viewer's first page and
 * remembered page. loadArticles empties MainArticleViewModel's shared cache, builds a view model,
 * polls until its list is non-empty and returns the cache. Every test calls it first, so the cache
 * holds the server's data. poll idles the main looper every 50 ms so posted work runs, and fails
 * with "timed out" if done never holds within the limit.
 */
package com.galterel.shufa.ui.article

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.ui.ActionButton
import app.resource.DataInstaller
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.calligraphy.AppSettings
import app.calligraphy.Calligrapher
import app.calligraphy.ImageType
import app.storage.ImageStorage
import app.util.codec.JsonPathHelpers
import com.galterel.shufa.Host
import com.galterel.shufa.util.Article
import com.galterel.shufa.util.ArticleBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ArticleScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()


    /** The article list's load: MainArticleViewModel fetches articles.json once into its shared cache. */
    private fun loadArticles(): List<ArticleBundle> {
        StubServer.start()
        // Emptying the shared cache makes the new view model fetch again rather than reuse a list
        // left by another test.
        MainArticleViewModel.cachedArticles = ArrayList()
        val model = MainArticleViewModel()
        // articleList.value is dereferenced with !!, so it must be non-null from construction;
        // only its emptiness is waited on.
        poll { model.articleList.value!!.isNotEmpty() }
        return MainArticleViewModel.cachedArticles
    }

    private fun poll(millis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun listHoldsTheServersArticles() {
        val bundles = loadArticles()
        // Two authors in the server's order; the second author's first section's first article is
        // 伯充帖.
        assertEquals(listOf("王羲之", "颜真卿"), bundles.map { it.author })
        assertEquals("伯充帖", bundles[1].articles[0].articles[0].title)
    }

    @Test
    fun authorPageListsItsSections() {
        loadArticles()
        // the list's click (widget.ActionHandler 8) puts the author under Calligrapher's simple name
        val intent = Intent(context, ArticleActivity::class.java).putExtra(Calligrapher::class.simpleName, "颜真卿")
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        compose.onAllNodesWithText("法帖")[0].assertExists() // list heading (the drawer lists it too)
        compose.onAllNodesWithText("伯充帖")[0].assertExists()
        // the web article opens in the app's WebActivity, which loads its served page
        Host.clickable(activity.window.decorView, "述张长史笔法十二意")!!()
        val web = Robolectric.buildActivity(WebActivity::class.java, Host.nextStarted(activity, 2000)!!).setup().get()
        assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.endsWith("/web/chinesepoem/bifa.html"))
    }

    @Test
    fun pdfArticleShowsPageOneAndRemembersThePage() {
        // the splash's bundled-data install (the viewer's work lookup reads galterel.db)
        DataInstaller.installResource(ActionButton(Robolectric.buildActivity(ComponentActivity::class.java).get(), MutableLiveData()), 50)
        // The same article the list test reaches: the second author, first section, first article.
        val article: Article = loadArticles()[1].articles[0].articles[0]
        // as app.ui.compose.UiEventHandler 0 opens a .pdf article
        val intent = Intent(context, PdfActivity::class.java)
            .putExtra(Article::class.qualifiedName, JsonPathHelpers.toJsonString(article))
        val first = Robolectric.buildActivity(PdfActivity::class.java, intent).setup()
        val pdf = first.get()
        // The path of page one's original image, which must be a file once the page shows.
        val page1 = ImageStorage.getImagePath(pdf.images[0], ImageType.Original)
        val pager = pdf.binding.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // The holder cast is nullable because the pager may not have laid out position 0 yet;
        // polling ends when its image view is visible.
        poll { (pager.findViewHolderForAdapterPosition(0) as PdfActivity.ImageViewHolder?)?.binding?.imageView?.visibility == View.VISIBLE }
        assertTrue(page1.isFile)
        // The indicator counts from 1 over three pages while the pager sits at index 0.
        assertEquals("1/3", pdf.binding.pageIndicator.text.toString())
        assertEquals(0, pdf.binding.viewPager.currentItem)

        // Moves to the second page without animation, then idles so the change is handled before
        // the viewer is torn down.
        pdf.binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The stored index is read only after pause, stop and destroy, and it must hold page 1
        // under the key bochonglastIndex.
        first.pause().stop().destroy()
        assertEquals(1, AppSettings.getStore().getInt("bochonglastIndex", -1))
        // A new viewer built from the same intent opens on the stored page 1 rather than page 0.
        val again = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        assertEquals(1, again.binding.viewPager.currentItem)
    }
}
