package com.galterel.shufa.ui.tool

import app.ui.tool.LoadVariantsCoroutine

/** Looks up the variants.db rows of every character of [chars] and publishes them to [model]. */
internal suspend fun loadVariantsCoroutine(model: VariantViewModel, q: String, chars: List<Char>) =
    LoadVariantsCoroutine(model, q, chars).load()

/** Characters of [text] that are Chinese; the Guhanyu search runs only when some are left. */
internal fun filterChinese(text: String): String = text.filter { app.resource.ChineseNumerals.isChineseChar(it) }
