/*
 * Draws one character, fixed at construction, as 14sp medium-weight Material 3 text.
 */
package app.ui.tool

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class KxCharLambda(private val char: Char) {

    @Composable
    fun invoke() {
        Text(
            text = char.toString(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
