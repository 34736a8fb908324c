/*
 * Renders one dashboard grid cell: an icon above a title, both tinted with the theme's onSurface
 * color, in the width the grid passes in. Tapping the cell runs ContextActionLambda with action 0
 * for that item.
 */
package app.ui.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class DashboardItemContent(private val context: Context){
    @Composable
    operator fun invoke(width: Dp, index: Int, item: DashboardItem){
        val textColor=MaterialTheme.colorScheme.onSurface
        // clip comes before clickable so the press ripple stays inside the 10dp rounded corners.
        // padding comes after clickable, so the 15dp bands above and below the content are still
        // part of the tap area.
        Column(modifier= Modifier.width(width).wrapContentHeight().clip(RoundedCornerShape(10.dp)).clickable(onClick=ContextActionLambda(action=0,item=item,context=context)).padding(horizontal=0.dp,vertical=15.dp),horizontalAlignment= Alignment.CenterHorizontally) {
            // An Int icon is treated as a drawable resource id, and an ImageVector is drawn
            // directly. Any other icon type draws no image, so only the title shows.
            if (item.icon is Int){
                // item.extra pads the icon inside its fixed 25dp box, so a larger value draws a
                // smaller icon. For example, extra 3 leaves 19dp.
                Image(painter=painterResource(item.icon),null,modifier= Modifier.size(25.dp).padding(item.extra.dp), colorFilter=ColorFilter.tint(textColor))
            }else if(item.icon is ImageVector){
                Image(imageVector=item.icon, contentDescription = null, modifier = Modifier.size(25.dp).padding(1.dp), colorFilter = ColorFilter.tint(textColor))
            }
            Text(item.title, modifier = Modifier.wrapContentHeight(), color = textColor, fontSize = 14.sp)
        }
    }
}
