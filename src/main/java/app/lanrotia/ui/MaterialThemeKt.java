package app.lanrotia.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

/** MaterialTheme values read with the explicit composer of the compiled-form bodies of this package. */
public final class MaterialThemeKt {
    private MaterialThemeKt() {}

    /** MaterialTheme.colorScheme. */
    public static ColorScheme colorScheme(Composer composer) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }
}
