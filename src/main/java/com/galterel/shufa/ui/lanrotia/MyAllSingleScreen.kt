package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.Composable
import app.lanrotia.ui.AllSinglesScreen

/** AllSingleActivity's screen: the all-singles list of the work in [viewModel]. */
@Composable
fun MyAllSingleScreen(activity: AllSingleActivity, viewModel: AllSingleViewModel) = AllSinglesScreen(viewModel)
