package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An empty page in the surface colour, shown while a screen has nothing to draw. */
@Composable
fun CommonScreen() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface))
}

/** The common gap between two blocks of a screen. */
@Composable
fun CommonScreenContent() = Spacer(Modifier.height(10.dp))
