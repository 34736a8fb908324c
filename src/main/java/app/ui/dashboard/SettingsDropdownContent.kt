/*
 * Builds a settings trigger icon that opens a dropdown menu whose items come from LambdaContent.
 * One remembered boolean state drives the menu: tapping the icon sets it to true, and dismissing
 * the menu sets it to false. The same state object and the activity are passed to the items, so
 * anything that changes the state also opens or closes this menu.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.loadPainter
import app.resource.clickable as tappable
import app.lanrotia.ui.crop
import app.theme.AppTextStyles
import app.ui.compose.LambdaContent
import com.galterel.shufa.R
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/**
 * Call an instance like a function, content(), from inside a composable scope; the activity is
 * only passed on to the menu items.
 */
class SettingsDropdownContent(private val activity: LanrotiaSettingsActivity) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Remembered per composition of this Column; the state resets to closed if the Column
            // leaves composition.
            val expanded = remember {
                mutableStateOf(false)
            }
            // Tappable is applied before padding, so the whole 40 by 36dp box reacts to taps,
            // while the image is drawn 40 - 2 * 10 = 20dp wide.
            Image(
                painter = loadPainter(R.drawable.top_shade_left),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .height(36.dp)
                    .tappable(
                        remember {
                            { expanded.value = true }
                        }
                    )
                    .padding(horizontal = 10.dp)
            )

            // Material3 places the popup relative to this parent Column; an outside tap or back
            // press calls onDismissRequest.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember {
                    { expanded.value = false }
                },
                modifier = Modifier
                    .crop(AppTextStyles.menuShape)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Receives the same MutableState, so items can close the menu by setting it to
                // false.
                LambdaContent(expanded, activity)
            }
        }

    }
}
