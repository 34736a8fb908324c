package app.lanrotia.ui

import android.content.Context
import com.galterel.shufa.data.LanrotiaImage

/** Plain-function form of Context.openWorkFromImage, as app.ui.ActionLambda (kinds 5, 11) calls it. */
fun openWorkFromImage(context: Context, image: LanrotiaImage) = context.openWorkFromImage(image)
