/*
 * Opens an article screen: reads the author text from the intent, finds its cached bundle and puts
 * those articles into the view model before the themed ArticleScreen shows them.
 */
package com.galterel.shufa.ui.article

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.calligraphy.Calligrapher
import app.theme.AppTheme
import app.ui.compose.ArticleViewModelFactory
import com.galterel.shufa.view.BaseComposeActivity

class ArticleActivity : BaseComposeActivity() {

	val articleViewModel: ArticleViewModel by viewModels {
		ArticleViewModelFactory(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both non-null assertions throw if the intent has no extras or no string under the
		// Calligrapher simple name.
		val extras = intent.extras!!
		val articleText = extras.getString(Calligrapher::class.simpleName)

		articleViewModel.articleText = articleText!!
		val articles = articleViewModel.articles
		// first throws NoSuchElementException when no cached bundle has this author.
		val bundle = MainArticleViewModel.cachedArticles.first { it.author == articleText }
		articles.value = bundle.articles
	}

	@Composable
	override fun ActivityContent() {
		AppTheme {ArticleScreen()}
	}
}
