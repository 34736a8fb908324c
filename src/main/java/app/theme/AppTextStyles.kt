package app.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.theme.NoRippleInteractionSource

/**
 * Material3 type scale of the app. Han characters need more leading than Latin text, so body and
 * title styles get taller lines and a little tracking.
 */
val AppTypography: Typography = Typography().run {
    copy(
        titleLarge = titleLarge.copy(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Medium),
        titleMedium = titleMedium.copy(fontSize = 17.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
        titleSmall = titleSmall.copy(fontSize = 15.sp, lineHeight = 21.sp, fontWeight = FontWeight.Medium),
        bodyLarge = bodyLarge.copy(fontSize = 16.sp, lineHeight = 26.sp, letterSpacing = 0.3.sp),
        bodyMedium = bodyMedium.copy(fontSize = 14.sp, lineHeight = 22.sp, letterSpacing = 0.2.sp),
        bodySmall = bodySmall.copy(fontSize = 12.sp, lineHeight = 18.sp, letterSpacing = 0.2.sp),
        labelLarge = labelLarge.copy(fontSize = 14.sp, lineHeight = 20.sp, letterSpacing = 0.5.sp),
        labelMedium = labelMedium.copy(fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.4.sp),
        labelSmall = labelSmall.copy(fontSize = 10.sp, lineHeight = 14.sp, letterSpacing = 0.4.sp),
    )
}

/** Small, even corner radii, like cut paper and carved seals. */
val AppShapes: Shapes = Shapes(
    extraSmall = RoundedCornerShape(2.dp),
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(6.dp),
    large = RoundedCornerShape(10.dp),
    extraLarge = RoundedCornerShape(16.dp),
)

/**
 * Text styles, sizes and the few shape and size values the screens share. Callers often set
 * fontSize, fontWeight or color on the Text itself; those arguments win over the style's.
 */
object AppTextStyles {
    // Body text
    val body = TextStyle(fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.2.sp)
    val bodyStyle = body
    /** Long reading text such as the privacy policy. */
    val bodyText = TextStyle(fontSize = 16.sp, lineHeight = 26.sp, letterSpacing = 0.3.sp)
    /** Introductions of works and calligraphers. */
    val intro = TextStyle(fontSize = 15.sp, lineHeight = 25.sp, letterSpacing = 0.3.sp)
    val regular = TextStyle(fontSize = 13.sp, lineHeight = 18.sp)
    val info = TextStyle(fontSize = 13.sp, lineHeight = 20.sp, letterSpacing = 0.2.sp)
    val itemText = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val candidateText = TextStyle(fontSize = 15.sp, lineHeight = 20.sp)

    // Headings and titles
    val h = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    val titleStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val headerTextStyle = TextStyle(fontSize = 12.sp, lineHeight = 13.sp, fontWeight = FontWeight.Medium)
    val button = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium, letterSpacing = 1.sp)

    // Labels and captions
    val label = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.4.sp)
    val labelStyle = label
    val tabLabel = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, letterSpacing = 0.5.sp)
    val itemLabel = TextStyle(fontSize = 10.sp, lineHeight = 12.sp)
    val navLabel = TextStyle(fontSize = 9.sp, lineHeight = 11.sp, letterSpacing = 0.2.sp)
    val indexTextStyle = TextStyle(fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium)
    val actionText = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    /** Outlined or filled tags beside a name. */
    val tag = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.5.sp)
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 17.sp)
    val hintStyle = caption
    /** Tight lines for text under thumbnails. */
    val compactText = TextStyle(fontSize = 12.sp, lineHeight = 14.sp)

    // Sizes and weights
    val titleSize: TextUnit = 17.sp
    val titleWeight: FontWeight = FontWeight.Medium
    val titleFontWeight: FontWeight = FontWeight.Medium
    val sectionTitleSize: TextUnit = 16.sp
    val sectionTitleWeight: FontWeight = FontWeight.Medium
    /** Row titles on the settings and dashboard pages. */
    val bodyFontSize: TextUnit = 15.sp
    val textSize: TextUnit = 15.sp
    /** Title with a <small> suffix such as "永 1/12"; annotatedStringFromHtml scales the suffix from its fontSize. */
    val smallTextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp)

    /** Height of the top and bottom bars. */
    val barHeight: Dp = 45.dp
    /** Blur over thumbnails that need VIP. */
    val blurRadius: Dp = 8.dp
    val lockedBlur: Dp = 8.dp

    /** Shape dropdown menus are clipped to. */
    val menuShape: Shape = RoundedCornerShape(6.dp)
    val menu: Shape = menuShape
    val menuStyle: Shape = menuShape
    val menuCrop: Shape = menuShape
    val menuWidth: Shape = menuShape
    val menuDimension: Shape = menuShape
    val menuMargin: Shape = menuShape
    val dropdownSize: Shape = menuShape
    val cropSize: Shape = menuShape

    /** Interaction source that drops every interaction, so no ripple or press state shows. */
    val noRipple: MutableInteractionSource = NoRippleInteractionSource()
}
