/*
 * Draws the localized confirm-purchase button label as a RowScope composable. It can be called
 * directly as an object, or passed as a stored lambda to callers that want the content-lambda
 * form.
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

internal object ConfirmPurchaseLabel {
    /** The label as a RowScope content lambda, the form ComposeLambdaHolderN (Java) wraps. */
    @JvmField val instance: @Composable RowScope.() -> Unit = { invoke(this) }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The text sizes itself to its content, and the zero padding adds no spacing of its own,
        // so the surrounding row sets the layout. The explicit font size, weight and letter
        // spacing override the matching values in AppTextStyles.button.
        Text(
            text = UiHelper.localize("confirm_purchase"),
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 0.dp, vertical = 0.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 1.sp,
            style = AppTextStyles.button
        )
    }
}
