package app.lanrotia.ui

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

/** The work viewer's page view (the shown page of the work on its ground), as the viewer's preview draws it. */
@Composable
fun HasPaperView(viewModel: WorkViewModel) = WorkScreen(viewModel)
