/*
 * Draws one tool-grid cell of the given width: a circular, clickable, double-ringed frame around
 * the item's icon, then a small gap and the item's caption. The caption and the icon painter come
 * from the two provider functions. A click hands the item, cast to Any, to the shared
 * ActionHandler through ClickActionLambda.
 */
package app.ui.tool

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import widget.ActionHandler
import app.lanrotia.ui.verticalSpacer
import app.theme.AppTextStyles
import app.theme.getStrongBorder

// Round, clickable icon with a caption below it, for one entry of the tool page grid
class ToolItemContent<T>(private val textProvider: (T) -> String, private val clickHandler: ActionHandler, private val iconProvider: @Composable (T) -> Painter, private val maxImageSize: Float) : @Composable (Dp, Int, T) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4, p5)
    @Composable
    override fun invoke(width: Dp, index: Int, item: T) {
        Column(Modifier.width(width), horizontalAlignment = Alignment.CenterHorizontally) {
            // Modifier order matters here. Clipping to a circle before clickable keeps the press
            // ripple round. The two 1 dp strong borders, with 5 dp of padding between them, form a
            // double ring, and a further 1 dp of padding separates the inner ring from the icon.
            Box(modifier = Modifier.clip(CircleShape).clickable(onClick = ClickActionLambda(2, clickHandler, item as Any)).border(1.dp, getStrongBorder(MaterialTheme.colorScheme), CircleShape).padding(5.dp).border(1.dp, getStrongBorder(MaterialTheme.colorScheme), CircleShape).padding(1.dp), contentAlignment = Alignment.Center) {
                // The icon size is the smaller of the cell width minus 10 dp and maxImageSize in
                // dp. For example, an 80 dp width with maxImageSize 60 gives 60 dp, while a 56 dp
                // width gives 46 dp. Crop fills the circle and trims any icon that is not square.
                Image(painter = iconProvider(item), contentDescription = null, modifier = Modifier.size(min(width - 10.dp, maxImageSize.dp)).clip(CircleShape), contentScale = ContentScale.Crop)
            }
            // Small gap between the ring and the caption.
            verticalSpacer(3.dp)
            // The explicit 12 sp fontSize and onSurfaceVariant colour take precedence over the
            // matching values in labelStyle.
            Text(textProvider(item), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, style = AppTextStyles.labelStyle)
        }
    }
}
