/*
 * Renders the puzzle's chinese text at 11.5 sp in the caller's color.
 */
package app.ui.tool

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun PuzzleBottomText(puzzle: PuzzleLayout, color: Color) {
    Text(text = puzzle.chinese, color = color, fontSize = 11.5.sp)
}
