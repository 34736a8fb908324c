package app.lanrotia.ui

import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.locale.LocaleText
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 查看当前图片单字: opens SingleActivity on the singles of the shown page (of [page] when given,
 * else the pager's current page), or tells that the page has none; then closes the menu.
 */
class WorkActivityTask(
    private val activity: WorkActivity,
    private val page: MutableIntState?,
    private val dialogState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: WorkActivity, dialogState: MutableState<Boolean>) : this(activity, null, dialogState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val image = viewModel.getImage(page?.intValue ?: viewModel.currentPage.intValue).image
        if (image.singleCount > 0) {
            activity.startActivity(Intent(activity, SingleActivity::class.java).putExtra("selectedImageId", image.id))
        } else {
            viewModel.messageHost.show(LocaleText.pick("当前图片没有单字", "當前圖片沒有單字"))
        }
        (dialogState.value as? Boolean)?.let { (dialogState as MutableState<Boolean>).value = false }
    }
}
