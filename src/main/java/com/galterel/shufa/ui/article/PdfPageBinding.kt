package com.galterel.shufa.ui.article

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.galterel.shufa.databinding.WorkImageBinding

// PdfActivity's pages use the work page layout (WorkImageBinding) under the names the PDF code
// gives its views: the spinner's ComposeView, the page's click area and the progress text.
val WorkImageBinding.composeView: ComposeView get() = gifLoading
val WorkImageBinding.clickArea: View get() = root
val WorkImageBinding.progress: TextView get() = messageText
