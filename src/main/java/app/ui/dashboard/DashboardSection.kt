/*
 * Builds the dashboard screen: a lazy list of explore, about and general sections above a centered
 * slogan, with every row drawn by DashboardRowItem and run through its item's action with the
 * current Context. DashboardPage assembles the DashboardItem lists, asks the view model to refresh
 * once, and composes AppDialog with viewModel.store. That is the same store showRatingDialog calls
 * show on, so the rate prompt appears through that host.
 */
package app.ui.dashboard

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.theme.imageBorder
import app.calligraphy.AppPreferences
import app.home.actions.HomeActions
import app.locale.LocaleText
import app.resource.UiHelper
import app.ui.compose.dividerStartPadding
import app.util.StringUtils
import app.view.compose.AppDialog
import com.galterel.shufa.R
import com.galterel.shufa.ui.dashboard.DashboardViewModel

/**
 * Confirm opens the market only for a non-negative rating, so a negative rating's confirm does
 * nothing; cancel always opens feedback. Either records the click, so the rate prompt does not come back.
 */
fun showRatingDialog(viewModel: DashboardViewModel, context: Context, isNegative: Boolean) { viewModel.store.show(UiHelper.localize("tell_us_what_you_think"), UiHelper.localize("rate_app"), UiHelper.localize("i_think_bad"), UiHelper.localize("i_think_good"), onOk = { AppPreferences.rateClicked = true; if (!isNegative) openMarket(context) }, onCancel = DualActionLambda(0, true, context)) }

/**
 * Rows appear in the order they are added to their lists, and each action receives the
 * LocalContext captured by the row.
 */
@Composable
fun DashboardPage(viewModel: DashboardViewModel) {
    val context = LocalContext.current
    val cardColor = MaterialTheme.colorScheme.surface
    // The rate entry passes isNegative = false, so confirming its dialog opens the market.
    val aboutItems = arrayListOf(
        DashboardItem(UiHelper.localize("about_Mifu"), R.drawable.ic_002, action = HomeActions.openAbout),
        DashboardItem(UiHelper.localize("rate_app"), R.drawable.ic_033, action = { showRatingDialog(viewModel, it, false) }),
        DashboardItem(UiHelper.localize("feedback"), R.drawable.ic_024, iconPadding = 1f, action = HomeActions.openFeedback),
        DashboardItem(UiHelper.localize("check_update"), R.drawable.ic_007, action = { viewModel.checkUpdate(it) })
    )
    val collectionItem = DashboardItem(UiHelper.localize("collection"), R.drawable.ic_010, iconPadding = 1f, action = HomeActions.openCollection)

    val historyItem = DashboardItem(LocaleText.pick("浏览历史", "瀏覽歷史"), R.drawable.ic_053, iconPadding = 1f, action = HomeActions.openBrowseHistory)
    val settingItem = DashboardItem(UiHelper.localize("general_settings"), R.drawable.ic_037, iconPadding = 1f, action = HomeActions.openSettings)
    // Holds the about-section rows, which are the four aboutItems plus, conditionally, one
    // recommend row.
    val dataItems = ArrayList<DashboardItem>()

    dataItems.addAll(aboutItems)

    // Skipped when StringUtils.equals matches Build.MANUFACTURER against one fixed value, leaving
    // dataItems at four rows instead of five.
    if (!StringUtils.equals(Build.MANUFACTURER, "HUAWEI")) {
        // Added after aboutItems, so when present it is the last row and gets no divider.
        dataItems.add(DashboardItem(UiHelper.localize("app_recommend"), R.drawable.ic_035, iconPadding = 2f, action = HomeActions.openRecommend))
    }
    // The constant key makes the refresh run once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(true) { viewModel.refresh(context) }
    // Read once here and shared by every divider call below.
    val dividerStart = dividerStartPadding()

    // Draws a 0.5dp line inset from the start, in imageBorder at 60% alpha.
    @Composable
    fun divider(start: Dp) { HorizontalDivider(Modifier.padding(start = start), 0.5.dp, MaterialTheme.colorScheme.imageBorder.copy(alpha = 0.6f)) }

    @Composable
    fun headerView(title: String) { Text(title, Modifier.padding(horizontal = 15.dp).padding(top = 10.dp, bottom = 3.dp), fontSize = 12.sp) }

    // The surfaceContainer backdrop contrasts with the surface-colored cards.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceContainer), Arrangement.Top, Alignment.Start) {
        AppDialog(viewModel.store)
        LazyColumn {
            // The about header is emitted in this first item, so it sits directly above the
            // indexed rows that follow.
            item {
                headerView(UiHelper.localize("explore"))
                Column(Modifier.background(cardColor)) {
                    DashboardRowItem(item = collectionItem)
                    divider(dividerStart)
                    DashboardRowItem(item = historyItem)
                }
                headerView(UiHelper.localize("about"))
            }
            // Each about row is its own lazy item, wrapped in a card-colored Column so the rows
            // read as one card.
            itemsIndexed(dataItems) { i, item ->
                Column(Modifier.background(cardColor)) {
                    DashboardRowItem(item = item)
                    // No divider follows the last row. With five rows (indices 0–4), dividers
                    // follow rows 0 to 3.
                    if (i != dataItems.lastIndex) { divider(dividerStart) }
                }
            }
            item {
                headerView(UiHelper.localize("general"))
                DashboardRowItem(item = settingItem)
            }
        }
        // Takes whatever height the list leaves, placing the slogan below it.
        Spacer(Modifier.weight(1f))
        Text(text = UiHelper.localize("slogan"), modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 10.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Without defaultIconColor, the icon is tinted with the same onSurface color as the title.
 * content, when given, is shown before the arrow.
 */
@Composable
fun DashboardRowItem(item: DashboardItem, content: String? = null, defaultIconColor: Color? = null) {
    val context = LocalContext.current
    val pendingColor = MaterialTheme.colorScheme.onSurface
    // clickable comes first in the chain, so the click area includes the padding.
    Row(Modifier.clickable { item.action(context) }.fillMaxWidth().wrapContentHeight().background(MaterialTheme.colorScheme.surface).padding(horizontal = 10.dp, vertical = 14.dp), Arrangement.Start, Alignment.CenterVertically) {
        Spacer(Modifier.width(5.dp))
        // A resource id gets the item's iconPadding inside the 21dp box, so iconPadding 2f leaves
        // a 17dp drawing area. A vector always gets 1dp. An icon of any other type draws nothing,
        // but both spacers still apply.
        when (val icon = item.icon) {
            is Int -> Image(painterResource(icon), null, Modifier.size(21.dp).padding(item.iconPadding.dp), colorFilter = ColorFilters.tint(defaultIconColor ?: pendingColor))
            is ImageVector -> Image(icon, null, Modifier.size(21.dp).padding(1.dp), colorFilter = ColorFilters.tint(defaultIconColor ?: pendingColor))
        }
        Spacer(Modifier.width(12.dp))
        // The weight makes the title take the width left over, pushing the optional content and
        // the arrow to the end.
        Text(text = item.title, modifier = Modifier.weight(1f), color = pendingColor, fontSize = AppTextStyles.bodyFontSize)
        // DashboardPage never passes content, so its rows show only the title and arrow.
        content?.let { Text(text = it, modifier = Modifier.padding(end = 5.dp).wrapContentWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp) }
        ArrowIcon()
    }
}

/**
 * Takes the current content color at 30% alpha.
 */
@Composable
fun ArrowIcon() { Icon(Icons.Rounded.ArrowForwardIos, null, Modifier.size(16.dp), tint = LocalContentColor.current.copy(alpha = 0.3f)) }
