package com.galterel.shufa.ui.article

import androidx.compose.runtime.Composable
import app.ui.compose.ArticlePage

/** The view model of the article page, under the name other screens read (ScreenContentLambda 3). */
val ArticleActivity.viewModel: ArticleViewModel get() = articleViewModel

/** ArticleActivity's content: the article page of its calligrapher. */
@Composable
fun ArticleActivity.ArticleScreen() = ArticlePage(articleViewModel)
