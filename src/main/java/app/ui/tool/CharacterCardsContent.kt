/*
 * Emits one bordered card per character in charColumns. Each card shows the character in 16sp
 * default text, then again at 60sp in the primary color using RecognizeViewModel's typeface. No
 * wrapping layout is emitted, so the caller's layout arranges the cards, and an empty list emits
 * nothing.
 */
package app.ui.tool

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.theme.getImageBorder
import com.galterel.shufa.ui.tool.RecognizeViewModel

class CharacterCardsContent(
    private val charColumns: List<Char>
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
    @Composable
    override fun invoke() {
        for (char in charColumns) {
            // The border is 0.5dp in the theme's image-border color with 5dp rounded corners.
            // Padding comes after the border, so it lies inside it.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .border(
                        0.5.dp,
                        getImageBorder(MaterialTheme.colorScheme),
                        RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The default-font rendering comes first, 5dp before the same character in
                // RecognizeViewModel's typeface.
                Text(char.toString(), color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
                horizontalSpacer(5.dp)
                // This value is read once per card inside the loop, so every card in one
                // composition gets the same typeface, each wrapped in its own new FontFamily.
                val typeface = RecognizeViewModel.typeface.value
                Text(
                    char.toString(),
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = FontFamily(typeface),
                    fontSize = 60.sp
                )
            }
        }
    }
}
