/*
 * Fills a modal drawer sheet with the section HomeSectionLambda returns for index 0, which is
 * DictDrawer fed by ColorSource(viewModel, 4).
 */
package app.ui.home

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.home.HomeViewModel

// Drawer sheet with square corners
@Composable
fun DrawerSheetContent(viewModel: HomeViewModel) {
    ModalDrawerSheet(
        Modifier,
        RoundedCornerShape(0.dp)
    ) {
        HomeSectionLambda(0, viewModel)
    }
}
