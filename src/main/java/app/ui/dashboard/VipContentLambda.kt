/*
 * Lays out the body of the VIP screen as a Scaffold content lambda. It fills a column with a
 * divider and one card, and passes every constructor value plus a visibility flag to
 * VipCardContent, which draws the card's inside.
 */
package app.ui.dashboard

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.dashboard.VipViewModel
import app.theme.AppColors
import app.state.isLoading
import app.state.mSelectedTab
import app.state.shouldShowEmptyState

/* 会员页面内容布局 */
class VipContentLambda(val title: String, val subtitle: String, val price: String, val discount: String, val period: String, val context: Context, val viewModel: VipViewModel, val source: String) : @Composable (PaddingValues) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
    /**
     * Only the top inset of the scaffold padding is applied, so the column starts below the top
     * bar and is not inset at the sides or bottom.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {

        // 主容器：顶部让出脚手架内边距，铺满并设置背景色
        val color1 = Modifier.padding(top = padding.calculateTopPadding()).fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant)

        // isContentVisible is true only when a tab is selected, isLoading is true and
        // shouldShowEmptyState() returns false. For example, a selected tab with isLoading false
        // gives false. These values come from shared state, so reading them here recomposes the
        // column when they change.
        Column(color1) {

            // 传给卡片内容的显示标志
            val isContentVisible = mSelectedTab.value != null && isLoading.value && !shouldShowEmptyState()

            // 分隔线
            HorizontalDivider(thickness = 0.5.dp)

            // 卡片的外边距与尺寸
            val color2 = Modifier.padding(horizontal = 15.dp, vertical = 20.dp).fillMaxSize()
            // The card uses elevated-card elevation defaults, a container color from
            // AppColors.surface.value and a 0.3dp border. Its fillMaxSize, applied after the 15dp
            // and 20dp margins, makes it take the column space left below the divider.
            val elevation = CardDefaults.elevatedCardElevation()

            // 卡片容器
            Card(
                modifier = color2,
                colors = CardDefaults.cardColors(containerColor = AppColors.surface.value),
                elevation = elevation,
                border = BorderStroke(0.3.dp, AppColors.border()),
                content = VipCardContent(title, subtitle, price, discount, isContentVisible, period, context, viewModel, source)
            )
        }
    }
}
