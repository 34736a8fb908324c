package app.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.TextUnit
import app.calligraphy.Calligrapher
import com.galterel.shufa.ui.home.HomeViewModel
import java.lang.ref.WeakReference

/** The home page's view model, for the calligrapher grid's taps (set when the view model is made). */
object HomeSelection {
    @JvmField var viewModel: WeakReference<HomeViewModel>? = null
}

/**
 * A tap on a calligrapher of the selection grid: adds it to the selected calligraphers ([list],
 * the current selection) or takes it out, and stores the new selection in the home view model.
 */
fun Calligrapher.searchSelectItem(list: List<Calligrapher>): List<Calligrapher> {
    val updated = if (list.contains(this)) list - this else list + this
    HomeSelection.viewModel?.get()?.workList?.value = updated
    return updated
}

/** An icon tinted with a colour held as its packed Long value (ColorState.getColor()). */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

/** A text in a colour held as its packed Long value (ColorState.getColor()). */
@Composable
fun Text(text: String, color: Long, fontSize: TextUnit) =
    androidx.compose.material3.Text(text, color = Color(color.toULong()), fontSize = fontSize)
