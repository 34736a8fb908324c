/*
 * Renders the work viewer's menu as four clickable text rows split by light dividers, each acting
 * on the activity. The first two rows pass clicks to UiEventHandler and WorkActivityAction2. The
 * third closes the menu and starts the storage-permission check. The fourth switches the current
 * page's favourite on a background dispatcher. Its label reads a local flag that a LaunchedEffect
 * re-checks whenever the observed collection or the page index changes.
 */
package app.lanrotia.ui

import app.lanrotia.ui.WorkActivityAction2 as ToolItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.CollectionRepository
import app.locale.LocaleText
import app.resource.LightHorizontalDivider
import app.theme.AppColors
import app.ui.compose.UiEventHandler
import com.galterel.shufa.ui.lanrotia.WorkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The work viewer's menu: the singles of the page or of the work, save the page, favourite the
 * page. The rows share expandedState, and only the first also receives selectedState.
 */
class WorkMenuContent(
    private val activity: WorkActivity,
    private val selectedState: MutableIntState,
    private val expandedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Rows take colorAt with their position, 0 to 3, so each row's colour follows its order.
        Text(
            text = LocaleText.pick("查看当前图片单字", "查看當前圖片單字"),
            color = AppColors.colorAt(0),
            fontSize = 15.sp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClick = UiEventHandler(activity, selectedState, expandedState, 10)

                )
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .padding(end = 5.dp)
        )
        LightHorizontalDivider(10.dp)
        Text(
            text = LocaleText.pick("查看全部单字", "查看全部單字"),
            color = AppColors.colorAt(1),
            fontSize = 15.sp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClick = ToolItem(activity, expandedState, 1)

                )
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .padding(end = 5.dp)
        )
        LightHorizontalDivider(10.dp)
        // Saves the shown page after the storage-permission check (onPermissionResult).
        Text(
            text = LocaleText.pick("保存图片", "保存圖片"),
            color = AppColors.colorAt(2),
            fontSize = 15.sp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { expandedState.value = false; activity.checkStoragePermission(null) }
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .padding(end = 5.dp)
        )
        LightHorizontalDivider(10.dp)
        // The shown page's favourite: checked whenever the collection or the page changes.
        val collection = CollectionRepository.getCollectionLive().observeAsState()
        val page = activity.viewModel.currentPage
        // remember keeps the flag across recompositions, and it starts false, so the row first
        // shows the add label.
        val favorite = remember { mutableStateOf(false) }
        // The keys are the collection value and the page index, so a change to either cancels the
        // running check and starts a new one. The cast gives the coroutine object the block type
        // that LaunchedEffect expects.
        LaunchedEffect(collection.value, page.intValue, block = FavoriteCheckCoroutine(collection, activity, page, favorite, null) as suspend CoroutineScope.() -> Unit)
        // This scope belongs to the composition, so a toggle still running is cancelled when the
        // menu leaves it.
        val scope = rememberCoroutineScope()
        Text(
            text = if (favorite.value) LocaleText.pick("取消收藏", "取消收藏") else LocaleText.pick("收藏", "收藏"),
            color = AppColors.colorAt(3),
            fontSize = 15.sp,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { scope.launch(Dispatchers.IO, block = ToggleStateCoroutine2(activity, page, favorite)) }
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .padding(end = 5.dp)
        )
    }

}
