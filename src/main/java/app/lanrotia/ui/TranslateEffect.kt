package app.lanrotia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

/** The analysis page's body under its 64 dp top bar: the loaded image, the panel and the controls (AnalyzeContentLambda). */
@Composable
fun TranslateEffect(activity: SingleAnalyzeActivity) = AnalyzeContentLambda(PaddingValues(top = 64.dp), activity)
