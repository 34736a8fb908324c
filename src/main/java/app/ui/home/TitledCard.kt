/*
 * Draws a full-width, surface-colored card with a 14sp title in onSurfaceVariant color above
 * caller-supplied content, left-aligned.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TitledCard(
    private val title: String,
    private val content: @Composable ColumnScope.(Composer, Int) -> Unit,
) : @Composable (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changedFallback: Int) {
        // The background comes before both paddings, so the surface color also fills the 10dp
        // sides and the 6dp top and 10dp bottom gaps.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 10.dp)
                .padding(top = 6.dp, bottom = 10.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
            )
            // The content runs with this Column as its receiver rather than the scope passed to
            // invoke, and gets the constant 6 as its changed flags.
            content(this, composer, 6)
        }
    }
}
