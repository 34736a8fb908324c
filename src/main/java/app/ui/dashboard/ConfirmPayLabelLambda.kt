/*
 * Supplies a singleton composable that renders the localized "confirm_pay" text as a 17 sp
 * medium-weight label, callable wherever a RowScope content block is expected, though the scope
 * itself is not read.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.UiHelper
import app.theme.AppTextStyles

object ConfirmPayLabelLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // wrapContentSize with zero padding keeps the label exactly as large as its text.
        Text(text = UiHelper.localize("confirm_pay"),
            modifier = Modifier.wrapContentSize().padding(horizontal = 0.dp, vertical = 0.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            style = AppTextStyles.h,
            letterSpacing = 1.sp
        )
    }

}
