/*
 * Provides two small composables for showing details. The first is a row with a coloured tag label
 * followed by selectable text whose font size defaults to 17sp. The second is a compact button
 * labelled 查看 that runs a given callback.
 */
package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.getImageBorder
import app.theme.AppTextStyles.tag as tagTextStyle

/**
 * A row with a small tag showing [s], followed by the selectable [sequence] text.
 */
@Composable
fun itemView(s: String, sequence: CharSequence?, l: TextUnit = 17.sp) {
    // Vertical padding inside the tag; the horizontal padding is 6dp.
    val padding = 2.5.dp
    // Fills the width with a 10dp top gap, so stacked rows are spaced apart.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The tag draws white 13sp text with 1sp letter spacing on the theme's image-border
        // colour, in the medium shape.
        Text(
            s, Modifier.wrapContentSize().background(
                MaterialTheme.colorScheme.getImageBorder(), MaterialTheme.shapes.medium
            ).padding(6.dp, padding), Color.White, 13.sp, letterSpacing = 1.sp, style = tagTextStyle
        )
        // Keeps a 10dp gap between the tag and the text.
        horizontalSpacer(10.dp)
        val textPadding = 0.dp
        // Wrapping the text in SelectionContainer lets the user select and copy it.
        SelectionContainer {
            // weight(1f) gives the text the rest of the row after the tag, so long text wraps
            // there.
            Text(sequence.toString(), Modifier.weight(1f).padding(top = textPadding), fontSize = l)
        }
    }
}

/**
 * Small button that runs [click] when pressed.
 */
@Composable
fun viewButton(click: () -> Unit = {}) {
    // The minimum 20dp height, 30dp width and 6dp by 2dp content padding keep the button small.
    // The click parameter defaults to doing nothing.
    Button(
        { click() },
        Modifier.wrapContentHeight().heightIn(min = 20.dp).widthIn(min = 30.dp),
        shape = MaterialTheme.shapes.medium,
        contentPadding = PaddingValues(6.dp, 2.dp)
    ) {
        Text("查看")
    }
}
