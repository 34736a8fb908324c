/*
 * Shows a list of calligraphy singles as swipeable pages, with Compose bars and an overlay in the
 * view binding, and saves the current page's original photo after a storage-permission check.
 * onCreate fills SingleViewModel.strokes from the static loadedList handoff and, on a fresh start,
 * from the intent extras. It then starts SingleActivityLoader on the IO dispatcher. The view
 * model's redoCount is the shared selected index: the intent sets it, SingleActivityPageCallback
 * updates it, and loadContent and onPermissionResult read it. SingleActivityAdapter reads strokes
 * and imageLoader from this activity.
 */
package com.galterel.shufa.ui.lanrotia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.lanrotia.ui.LanrotiaComposables
import app.lanrotia.ui.ImageWatermarkCoroutine
import app.lanrotia.ui.SingleAdapterRefreshCoroutine
import app.lanrotia.ui.SingleActivityCallback
import app.lanrotia.ui.singleActivityLoader as SingleActivityLoader
import app.lanrotia.ui.SingleNavigationBarContent
import app.lanrotia.ui.SingleOverlayContent
import app.calligraphy.CalligraphyRepository
import app.calligraphy.LoginState
import app.resource.UiHelper
import app.storage.AppDateUtils
import app.theme.AppColors
import app.theme.GalterelTheme
import app.theme.ThemeInitializers
import app.calligraphy.tools.LanrotiaSettings
import widget.ConfirmDialogState
import app.util.getOriginalUrl
import app.view.compose.AutoRotateListener
import app.view.compose.ImageRequestRemember
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.databinding.ActivitySingleBinding
import com.galterel.shufa.databinding.SingleItemBinding
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import com.galterel.shufa.view.BasePermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleActivity : BasePermissionActivity() {
    val binding by lazy { ActivitySingleBinding.inflate(layoutInflater) }

    val viewModel by viewModels<SingleViewModel>()

    /**
     * Built on first use and shared by every page the adapter binds, so all remote page images are
     * queued on one loader.
     */
    val imageLoader by lazy { ImageRequestRemember.createImageLoader(this) }

    val themeResource by lazy(ThemeInitializers.singleActivityResource)

    /**
     * Enabled in onResume and disabled in onStop, so it keeps listening while the activity is
     * paused but still visible.
     */
    val orientationListener by lazy { AutoRotateListener(this) }

    /** The lazily built argument map, under the name SingleActivityLoader reads. */
    val argumentMap: HashMap<String, Any?> get() = themeResource

    /** Installs a new pager adapter over viewModel.strokes and jumps (unanimated) to the selected page. */
    fun loadContent() {
        // Replacing the adapter, rather than notifying the old one, makes the pager rebind every
        // page from strokes as they are now.
        binding.viewPager.adapter = SingleActivityAdapter(this)
        binding.viewPager.setCurrentItem(viewModel.redoCount.intValue, false)
    }

    /** The view model, under the name the page actions use. */
    val singleViewModel get() = viewModel

    /**
     * Saves the shown single's original photo (watermarked): after the storage permission check,
     * onPermissionResult does the work.
     */
    fun showPhoto(request: Any?) = checkStoragePermission(request)

    /** Opens this app's system settings page (where the storage permission can be granted). */
    fun handleEvent() {
        openAppSettings()
    }

    val pagerState = LanrotiaSettings.singleAnalyzeMode

    override fun createPermissionDialog(): ConfirmDialogState? {
        return viewModel.messageHost
    }

    override fun getPendingRequest(): Any? {
        return null
    }

    override fun onPermissionResult(request: Any?, granted: Boolean) {
        if (granted) {
            // redoCount must index into strokes here; with an empty list this throws
            // IndexOutOfBoundsException.
            val current = viewModel.strokes[viewModel.redoCount.intValue]
            val file = AppDateUtils.resolveFile(getOriginalUrl(current))
            if (file == null) {
                viewModel.messageHost.show(UiHelper.localize("photo_loading"))
            } else {
                // The watermark coroutine runs on the IO dispatcher in the activity's lifecycle
                // scope, so it is cancelled if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    app.lanrotia.ui.ImageWatermarkCoroutine(file, current, this@SingleActivity, null).invoke(this, null)
                }
            }
        } else {
            // Denied: a confirm dialog offers to go to settings, with SingleActivityCallback(this,
            // 0) as its OK action.
            viewModel.messageHost.show(
                UiHelper.localize("need_storage_permission"),
                cancelTitle = UiHelper.localize("cancel"),
                okTitle = UiHelper.localize("goto_settings"),
                onOk = SingleActivityCallback(this, 0)
            )
        }
    }

    override fun showPermissionRationale() {

    }

    companion object {
        /**
         * Static handoff slot shared by all instances: onCreate appends its list to strokes and
         * then clears it, so only one instance consumes it.
         */
        var loadedList: List<LanrotiaSingle>? = null
        val pageShape = RoundedCornerShape(2.dp)
    }

    @Composable
    fun BottomBarContent() {
        val count = viewModel.getVisibleCount()
        // Keyed on count, so whenever the visible count changes the previous refresh coroutine is
        // cancelled and a new one starts.
        LaunchedEffect(count) {
            SingleAdapterRefreshCoroutine(this@SingleActivity, null).invoke(this, null)
        }
        GalterelTheme(bottomBar = LanrotiaComposables.singleBottomBar, content = {
            app.lanrotia.ui.BottomBarContent(this@SingleActivity, count)()
        })
    }

    @Composable
    fun NavigationBarContent() {
        GalterelTheme(bottomBar = LanrotiaComposables.singleNavigationBar, content = {
            SingleNavigationBarContent(this@SingleActivity)()
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A retained view model (after recreation) already holds the pages and the selected index.
        val restored = viewModel.strokes.isNotEmpty()
        // restored is taken before this append, so a handed-off list does not hide a fresh start
        // and the intent's index is still applied.
        loadedList?.let { viewModel.strokes.addAll(it) }
        // Cleared right after use so a later instance or a recreation does not append the same
        // list again.
        loadedList = null

        if (!restored) {
            // Fresh start only: for example, selectedIndex 3 selects the fourth page, and a
            // missing or non-Int value falls back to 0. extras!! requires the starting intent to
            // carry extras. Singles of selectedImageId, if given, are appended after any
            // handed-off list.
            viewModel.redoCount.intValue = (intent.extras!!.get("selectedIndex") as? Int) ?: 0
            (intent.extras!!.get("selectedImageId") as? Int)
                ?.let { viewModel.strokes.addAll(CalligraphyRepository.singlesOfImage(it)) }
        }

        viewModel.clickHandler = { finish() }

        binding.e.setContent {
            SingleOverlayContent(this)
        }
        // The panel lies under the two bars; its foot (its tool bar) is kept above the bottom bar.
        binding.c.addOnLayoutChangeListener { bar, _, _, _, _, _, _, _, _ -> binding.e.setPadding(0, 0, 0, bar.height) }
        binding.b.setContent {
            NavigationBarContent()
        }
        binding.c.setContent {
            BottomBarContent()
        }
        binding.d.apply {
            registerOnPageChangeCallback(SingleActivityPageCallback(this@SingleActivity))
        }
        UiHelper.setNavigationBarColor2(this, AppColors.barColor().toArgb(), false)
        // Started last, after strokes and redoCount are set and the page callback is registered,
        // so the loader sees the filled view model.
        lifecycleScope.launch(Dispatchers.IO) { SingleActivityLoader(this@SingleActivity)(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is only being recreated, so a non-VIP user's
        // centroid setting is reset then as well.
        if (!LoginState.isVipUser) {
            LanrotiaSettings.resetCentroidSetting()
        }
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationListener.disable()
    }

    inner class SingleViewHolder(@JvmField val binding: SingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /** The activity the page belongs to (for Java callers). */
        @JvmField
        val activity: SingleActivity = this@SingleActivity

        /**
         * These bounds are set once, when the holder is created, and not on each bind; the allowed
         * scale on c runs from 0.1 to 5.
         */
        init {
            binding.c.maxScale = 5f
            binding.c.minScale = 0.1f
        }
    }
}
