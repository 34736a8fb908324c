package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calligraphy.ImageType
import app.calligraphy.tools.LanrotiaSettings
import app.image.AsyncImageView
import app.theme.AppColors
import app.util.getImageUrl
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.WorkImageComposable
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import kotlinx.coroutines.CoroutineScope

/** The work viewer's pieces as WorkScreenLambda names them. */

/** The shown page of the work, whole, on the dark ground (nothing while no page is loaded). */
@Composable
fun WorkScreen(viewModel: WorkViewModel) {
    Box(Modifier.fillMaxSize().background(AppColors.charRowBackground), contentAlignment = Alignment.Center) {
        val page = viewModel.currentPage.intValue
        if (page in viewModel.images.indices) {
            AsyncImageView(getImageUrl(viewModel.getImage(page).image, ImageType.Original), Modifier.fillMaxSize(), null)
        }
    }
}

/** The viewer's view model. */
fun WorkActivity.viewModel(): WorkViewModel = viewModel

/** The viewer's loading content (WorkImageComposable). */
@Composable
fun WorkActivity.ScreenContent() = WorkImageComposable(this)

/** The viewer's page. */
@Composable
fun WorkActivity.PageContent() = WorkScreen(viewModel)

/** The setting shared by every viewer: whether the thumbnail bar is shown. */
val WorkViewModel.Companion.sharedState: MutableState<Boolean> get() = WorkViewModel.showThumbnailBar

/** The viewer's own state its page reacts to: whether the text panel is expanded. */
val WorkViewModel.state: MutableState<Boolean> get() = isExpanded

/** Keyed on the thumbnail-bar setting: the bars' heights changed, so the page padding is recomputed. */
class SharedStateEffect(private val activity: WorkActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.updateBarPadding()
}

/** Keyed on the text panel flag: the panel is shown or hidden to match. */
class ViewModelStateEffect(private val activity: WorkActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.updateTextPanel()
}

/** Keyed on the image-scale setting (LanrotiaSettings.imageScale): the pages are redrawn with it. */
class SettingsStateEffect(private val activity: WorkActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanrotiaSettings.imageScale.value
        activity.binding.viewPager.adapter?.notifyDataSetChanged()
    }
}
