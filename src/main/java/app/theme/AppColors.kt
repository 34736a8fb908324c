package app.theme

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * The app palette: ink on rice paper with a seal-red accent.
 *
 * The constants feed the light and dark Material3 schemes in ThemeKt.kt. The composable members
 * name the roles screens ask for and read them from the current MaterialTheme scheme, so they
 * follow light and dark mode. The State members follow the scheme AppTheme applied last, and the
 * plain functions without a composition (activity onCreate, view code) follow the system night
 * mode.
 */
object AppColors {
    // Light scheme
    /** Seal red (朱砂), the accent. */
    val lightPrimary = Color(0xFFA8322D)
    /** Ink, used for icons and the second brand colour. */
    val lightTertiary = Color(0xFF3A332E)
    /** Rice paper. */
    val lightBackground = Color(0xFFF6F1E7)
    /** Near-black ink for text. */
    val lightOnSurface = Color(0xFF211D1A)
    /** Light paper tone: the light scheme's surfaceVariant and the dark scheme's text colour. */
    val neutralSurface = Color(0xFFEAE3D7)
    val lightOnSurfaceVariant = Color(0xFF5E564F)
    val lightSurfaceContainer = Color(0xFFEFE9DE)

    // Dark scheme: the same hues, lifted to read on ink-black
    val darkPrimary = Color(0xFFD15752)
    /** Warm grey: the dark scheme's tertiary, and the muted third brand colour in light mode. */
    val darkTertiary = Color(0xFF8A7F75)
    val darkOnTertiaryContainer = Color(0x1FFFFFFF)
    val darkBackground = Color(0xFF1B1916)
    /** Warm grey laid over the dark background, with alpha, for surfaceVariant and surfaceContainer. */
    val darkSurfaceBase = Color(0xFF5A524B)
    val darkOnSurfaceVariant = Color(0xFFB3AAA0)
    val darkError = Color(0xFFE57368)

    // Shared by both schemes
    /** Borders, dividers and placeholders; dark enough for white tag text. */
    val imageBorderColor = Color(0xFF968B80)
    val strongBorderColor = Color(0xFF6B625A)

    /**
     * Category colours for lists whose entries are told apart by colour (sort orders, filter
     * slots, menu entries). Light and dark share the hues; the dark ones are lifted so they read
     * on the dark background and still carry white text.
     */
    private val lightCategoryColors = listOf(
        lightPrimary,       // seal red
        Color(0xFF2F5A87),  // indigo
        Color(0xFF3A7356),  // malachite green
        Color(0xFF94602A),  // ochre
        Color(0xFF7A4A7E),  // plum
        Color(0xFF5A646E),  // slate
    )
    private val darkCategoryColors = listOf(
        darkPrimary,
        Color(0xFF4782BF),
        Color(0xFF468B68),
        Color(0xFFAE7131),
        Color(0xFFA36BA8),
        Color(0xFF73808D),
    )

    /** Solid ink panels that carry white text: the jizi candidate tabs and character strip. */
    val authorTabBackground = Color(0xFF3A3430)
    val candidateTabBackground = Color(0xFF443D38)
    val charRowBackground = Color(0xFF2E2926)

    /** Fixed seal red for places without a composition. */
    val accentColor: Color = lightPrimary
    /** Unread or active badge dot. */
    val badgeColor: Color = lightPrimary

    /** Page background for view-based fragments, read once. */
    @JvmField
    val background: Lazy<Color> = lazy { systemScheme().background }

    /** List separator for view-based lists, read once. */
    @JvmField
    val separator: Lazy<Color> = lazy { imageBorderColor.copy(alpha = 0.5f) }

    // The scheme the last AppTheme applied; null until a theme has been composed.
    private val appliedScheme = mutableStateOf<ColorScheme?>(null)

    /** Called by the theme so the State members follow the scheme on screen. */
    internal fun applyScheme(scheme: ColorScheme) {
        if (appliedScheme.value != scheme) appliedScheme.value = scheme
    }

    private fun currentScheme(): ColorScheme = appliedScheme.value ?: systemScheme()

    private fun isSystemNight(): Boolean =
        (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    private fun systemScheme(): ColorScheme = if (isSystemNight()) darkColorScheme else lightColorScheme

    // Non-composable colours
    fun primaryColor(): Color = lightPrimary
    /** Indigo, the palette's second colour. */
    fun secondaryColor(): Color = lightCategoryColors[1]
    /** Navigation bar of the single-character page, set before its content is composed. */
    fun barColor(): Color = systemScheme().surface
    /** System bar colour of the jizi page, set before its content is composed. */
    fun statusBar(): Color = systemScheme().background
    fun fromInt(argb: Int): Color = Color(argb)

    // State colours
    val surface: State<Color> = derivedStateOf { currentScheme().surface }
    val highlight: State<Color> = derivedStateOf { currentScheme().primary }
    val secondaryText: State<Color> = derivedStateOf { currentScheme().onSurfaceVariant }
    val barBackground: State<Color> = derivedStateOf { currentScheme().surfaceContainer }
    val selectedBackground: State<Color> = derivedStateOf { currentScheme().primary.copy(alpha = 0.12f) }
    val selectedColorState: State<Color> = derivedStateOf { currentScheme().primary }
    val mainColorState: State<Color> = derivedStateOf { currentScheme().tertiary }
    val styleAccentColor: State<Color> = derivedStateOf { currentScheme().primary }

    // Jizi font lists, built in a LazyListScope outside composition: the applied scheme's colours
    fun categoryColor(): Color = currentScheme().onSurfaceVariant
    fun styleColor(): Color = currentScheme().onSurfaceVariant
    fun categoryAccentColor(): Color = currentScheme().primary

    // Accent: seal red
    @Composable fun accentColor(): Color = MaterialTheme.colorScheme.primary
    @Composable fun accent(): Color = MaterialTheme.colorScheme.primary
    @Composable fun primary(): Color = MaterialTheme.colorScheme.primary
    @Composable fun highlight(): Color = MaterialTheme.colorScheme.primary
    @Composable fun highlightColor(): Color = MaterialTheme.colorScheme.primary
    @Composable fun selectedTab(): Color = MaterialTheme.colorScheme.primary
    @Composable fun indicatorColor(): Color = MaterialTheme.colorScheme.primary
    @Composable fun pressedColor(): Color = MaterialTheme.colorScheme.primary
    @Composable fun buttonBackground(): Color = MaterialTheme.colorScheme.primary
    /** The code-request link on the login page; while it counts down it shows onSurfaceVariant. */
    @Composable fun codeLinkText(): Color = MaterialTheme.colorScheme.primary

    // Content on the accent
    @Composable fun onAccent(): Color = MaterialTheme.colorScheme.onPrimary
    @Composable fun buttonContent(): Color = MaterialTheme.colorScheme.onPrimary
    @Composable fun onPrimaryText(): Color = MaterialTheme.colorScheme.onPrimary

    // Ink: main text
    @Composable fun textPrimary(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun textColor(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun getTextColor(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun inkColor(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun headerColor(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun headerTextColor(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun surfaceText(): Color = MaterialTheme.colorScheme.onSurface
    @Composable fun workTitle(): Color = MaterialTheme.colorScheme.onSurface

    // Ink: icons and solid ink chips
    @Composable fun iconColor(): Color = MaterialTheme.colorScheme.tertiary
    @Composable fun iconTint(): Color = MaterialTheme.colorScheme.tertiary
    @Composable fun tintColor(): Color = MaterialTheme.colorScheme.tertiary
    @Composable fun mainColor(): Color = MaterialTheme.colorScheme.tertiary

    // Secondary text
    @Composable fun authorText(): Color = MaterialTheme.colorScheme.onSurfaceVariant
    @Composable fun fontText(): Color = MaterialTheme.colorScheme.onSurfaceVariant
    @Composable fun tagText(): Color = MaterialTheme.colorScheme.onSurfaceVariant
    /** Text on a label filled with onSurfaceVariant. */
    @Composable fun authorColor(): Color = MaterialTheme.colorScheme.surface

    /** Greys for inactive controls: 0 is onSurfaceVariant, higher levels are fainter. */
    @Composable
    fun gray(level: Int): Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
        alpha = when {
            level <= 0 -> 1f
            level == 1 -> 0.6f
            else -> 0.38f
        }
    )

    // Surfaces
    @Composable fun backgroundColor(): Color = MaterialTheme.colorScheme.background
    @Composable fun surfaceColor(): Color = MaterialTheme.colorScheme.surface
    @Composable fun placeholderColor(): Color = MaterialTheme.colorScheme.surfaceVariant
    @Composable fun loadingBackground(): Color = MaterialTheme.colorScheme.surfaceVariant
    val placeholder: Color
        @Composable get() = MaterialTheme.colorScheme.surfaceVariant

    /** Backdrop of the image viewer pages (single characters, works): a shade below the paper. */
    @Composable
    fun container(): Color = if (MaterialTheme.colorScheme.isDark) Color(0xFF121110) else Color(0xFFE8E1D5)

    /** Bars over the image viewer pages. */
    @Composable fun content(): Color = MaterialTheme.colorScheme.surface

    // Borders
    @Composable fun borderColor(): Color = imageBorderColor
    @Composable fun border(): Color = imageBorderColor
    @Composable fun cardBorder(): Color = imageBorderColor
    @Composable fun outline(): Color = imageBorderColor
    val outlineColor: Color
        @Composable get() = imageBorderColor

    /** Category colour for position [index]; positions past the end wrap around. */
    @Composable
    fun colorAt(index: Int): Color {
        val colors = if (MaterialTheme.colorScheme.isDark) darkCategoryColors else lightCategoryColors
        return colors[Math.floorMod(index, colors.size)]
    }

    @Composable fun colorForIndex(index: Int): Color = colorAt(index)
    @Composable fun colorOf(index: Int): Color = colorAt(index)
    @Composable fun byIndex(index: Int): Color = colorAt(index)
    @Composable fun color(index: Int): Color = colorAt(index)
    @Composable fun of(index: Int): Color = colorAt(index)
    @Composable fun themeColor(index: Int): Color = colorAt(index)
    @Composable fun tint(index: Int): Color = colorAt(index)
    @Composable fun accent(index: Int): Color = colorAt(index)
}
