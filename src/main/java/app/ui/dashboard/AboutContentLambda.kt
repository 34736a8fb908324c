/*
 * Draws a scrollable About screen inside a content slot that receives PaddingValues: a divider, a
 * logo, a localized slogan, a boxed app-name label with a fixed version suffix, and then the HTML
 * body passed in as text. The outer column applies only the top inset and paints the theme
 * background. Everything below the divider sits in an inner column that owns the scroll state, so
 * the divider stays in place while the rest scrolls.
 */
package app.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.verticalSpacer
import app.resource.LightHorizontalDivider
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.resource.loadPainter
import app.theme.AppTextStyles

/**
 * text holds HTML markup that is rendered at the bottom of the screen; it is a val, so showing
 * different content needs a new instance.
 */
class AboutContentLambda(val text: String) {
    @Composable
    operator fun invoke(
        it: PaddingValues
    ) {
        // Only the top value of the incoming padding is used; the bottom and side insets are not
        // applied.
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            LightHorizontalDivider()

            // The scroll state is remembered across recompositions, so the offset survives them;
            // it is attached to the inner column only.
            val scrollView = rememberScrollState()
            // The fraction is taken from the height left after the divider, so 8% of an 800 dp
            // area gives a 64 dp gap above the logo.
            Spacer(modifier = Modifier.fillMaxHeight(.08f))

            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollView),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The image is cropped to fill a 60 dp square and then clipped to 5 dp rounded
                // corners; with a null contentDescription, accessibility services skip it.
                Image(
                    painter = loadPainter(2131558400),
                    contentDescription = null,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(5.dp))
                    ,
                    contentScale = ContentScale.Crop,
                )

                Text(
                    text = UiHelper.localize("slogan"),
                    modifier = Modifier.padding(top = 5.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    letterSpacing = 1.sp,
                )

                // Modifier order matters here: padding before the border leaves a 2 dp gap above
                // the frame, and padding after it puts 5 dp and 2 dp of space between the frame
                // and the text.
                Text(
                    text = UiHelper.localize("app_name") + " v1.6",
                    modifier = Modifier
                        .padding(top = 2.dp,)
                        .border(
                            width = 0.3.dp,
                            shape = RoundedCornerShape(5.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    style = AppTextStyles.h,
                )

                verticalSpacer(45.dp)


                // The HTML is parsed at 16 sp, matching fontSize, and inset 15 dp on each side so
                // it keeps clear of the screen edges.
                Text(
                    text = annotatedStringFromHtml(16.sp, text),
                    modifier = Modifier
                        .padding(horizontal = 15.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    style = AppTextStyles.h
                )


            }


        }
    }

}
