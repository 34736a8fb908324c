package com.galterel.shufa.ui.tool

import androidx.compose.runtime.Composable
import app.ui.tool.JianhuaziPage
import app.ui.tool.variantView
import common.JfConverterScreen

/** The dictionary view model of the tool the activity was opened for. */
val DictActivity.viewModel: BaseDictViewModel get() = currentViewModel()

/** The dictionary screen (search bar, history and the result view of the chosen dictionary). */
@Composable
fun DictActivity.DictContent() = variantView(currentViewModel())

/** The simplified/traditional converter screen. */
@Composable
fun JfConverterActivity.JianfanContent() = JfConverterScreen(viewModel)

/** The simplified-character tables screen. */
@Composable
fun JianhuaziActivity.JianhuaZiPage() = JianhuaziPage(viewModel)
