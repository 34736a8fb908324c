/*
 * Exposes one shared composable lambda that renders a preview. It first calls PreviewPrelude. It
 * then lays out a white, full-width, 200dp-high row with 20dp side padding. Inside the row, a home
 * screen is built from a new HomeViewModel whose filter state already has "左右" selected under
 * ComponentCategory.Structure.
 */
package app.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.home.HomeViewModel
import widget.ComponentCategory
import app.ui.home.HomePage as HomeScreen
import app.ui.home.runWithComposer

object ToggleGroupPreviewLambda : Function2<Composer?, Int, Unit> {
    /** The instance Java reads (ComposableLambdas.secondaryLambda). */
    @JvmField val instance: ToggleGroupPreviewLambda = this

    /**
     * The composer must be non-null because of the !!, and the Int argument is ignored.
     */
    override fun invoke(p1: Composer?, p2: Int) = runWithComposer(p1!!) {
        PreviewPrelude()
        androidx.compose.foundation.layout.Row(
            Modifier
                .padding(horizontal = 20.dp)
                .background(Color.White)
                .height(200.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The view model is created directly in the row body, not remembered, so each run of
            // this content starts from a new instance, and the selection is applied before
            // HomeScreen receives it.
            val hvm = HomeViewModel()
            hvm.filterState.select(ComponentCategory.Structure, "左右")
            HomeScreen(hvm)
        }
    }
}
