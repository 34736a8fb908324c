/*
 * Shows the pages of one work as zoomable images in a ViewPager2, with a Compose title bar on top,
 * a Compose strip of page numbers below, and a text panel for the current page. onCreate must fill
 * work and images before any Compose content is set, because the composables read both. The
 * page-change callback is the hub: it writes viewModel.currentPage, which the bottom strip and
 * updateTextPanel read, and it starts the page's download. Tapping an image posts a
 * FullscreenState to viewModel.fullscreenMode; the observer then enables the back callback and
 * calls applyFullscreenState, which slides the bars and updates the padding that updateBarPadding
 * also maintains.
 */
package com.galterel.shufa.ui.lanrotia

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import appcontext.AppContextHolder

import com.davemorrissey.labs.subscaleview.ImageSource
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.databinding.ActivityWorkBinding
import com.galterel.shufa.databinding.WorkImageBinding
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.dashboard.VipActivity
import com.galterel.shufa.view.BasePermissionActivity

import widget.ConfirmDialogState

import app.resource.ImageDownloader

import app.resource.LightHorizontalDivider as SeparatorLine
import app.resource.UiHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.locale.LocaleText

import download.DownloadTask as ImageItem

import app.calligraphy.AppSettings
import app.calligraphy.CalligrapherRepository
import app.calligraphy.HistoryRepository
import app.calligraphy.ImageType
import app.calligraphy.LoginState
import app.calligraphy.WorkFilter

import app.lanrotia.ui.ChineseTextCheck
import app.lanrotia.ui.FullscreenState
import app.lanrotia.ui.WorkMenuContent

import app.theme.AppTheme

class WorkActivity : BasePermissionActivity() {
    /**
     * Set in onCreate from the workId extra; the composables and the adapter read it, so it must
     * be set before setContent is called.
     */
    lateinit var work: LanrotiaWork
    /**
     * Sorted by descending index in onCreate, so position 0 is the page with the highest index;
     * pager positions, the bottom strip and the stored lastIndex all use this order.
     */
    lateinit var images: List<LanrotiaImage>
    /**
     * Measured on every pre-draw by updateBarPadding and reused by applyFullscreenState as the
     * slide distance and the restored padding.
     */
    @JvmField var topBarHeight = 0
    @JvmField var bottomBarHeight = 0
    /**
     * Loaded from the dao only when the intent carries an Int singleId extra; otherwise it stays
     * null.
     */
    var single: LanrotiaSingle? = null

    /** The view binding for this screen. */
    val binding: ActivityWorkBinding by lazy { ActivityWorkBinding.inflate(layoutInflater) }
    /** The ViewModel scoped to this activity. */
    val viewModel by viewModels<WorkViewModel>()
    val source: WorkFilter = WorkFilter.Lanrotia
    /** The current fullscreen state of this activity. */
    @JvmField var fullscreenState: FullscreenState = FullscreenState.ExitFullscreen
    /** A back-press callback that exits fullscreen mode instead
     * of finishing the activity. Enabled only when the viewer is
     * in fullscreen. */
    private val callback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewModel.fullscreenMode.postValue(FullscreenState.ExitFullscreen)
            }
        }
    }

    /**
     * The image type used with ImageDownloader.localFile to find a page's downloaded file.
     */
    val saveDirectory: ImageType get() = viewModel.processor.imageType
    override fun isPortraitAllowed() = false

    @Composable
    private fun BottomBarContent() {
        AppTheme {
            Column { BottomPreviewContent() }
        }
    }

    /** A horizontal row of page entries that follows the current page
     * until the user touches it. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun BottomPreviewContent() {
        // The strip follows the pager only while autoScroll is true; scrolledPage holds the last
        // page it scrolled to, so it does not animate to the same item twice.
        val listState = rememberLazyListState()
        val itemWidth = 80.dp
        val pageImages = images
        val currentPage = remember { viewModel.currentPage }
        val scrolledPage = remember { mutableIntStateOf(-1) }
        val autoScroll = remember { mutableStateOf(true) }
        // Re-runs whenever the selected page changes, whether from a swipe or from a tap in this
        // strip (the tap calls setCurrentItem, onPageSelected updates currentPage, and this effect
        // fires).
        LaunchedEffect(currentPage.intValue) {
            if (autoScroll.value && scrolledPage.intValue != currentPage.intValue) {
                scrolledPage.intValue = currentPage.intValue
                listState.animateScrollToItem(currentPage.intValue)
            }
        }
        SeparatorLine()
        // Any touch on the row turns auto-follow off; returning false leaves the event unconsumed,
        // so the LazyRow still scrolls and items still get clicks.
        val onTouch = remember {
            { _: MotionEvent ->
                autoScroll.value = false
                false
            }
        }
        LazyRow(
            modifier = Modifier.height(120.dp).fillMaxWidth()
                .pointerInteropFilter(onTouchEvent = onTouch)
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 10.dp),
            state = listState,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Items are pager positions, so item index equals page position and matches
            // currentPage.
            items(pageImages.size) { index ->
                val image = pageImages[index]
                val selected = currentPage.intValue == index
                Box(
                    modifier = Modifier.width(itemWidth).fillMaxHeight().padding(4.dp)
                        .then(if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary) else Modifier)
                        .clickable {
                            // Tapping an entry turns auto-follow back on so that the strip tracks
                            // the page it just selected.
                            autoScroll.value = true
                            binding.viewPager.setCurrentItem(index, false)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Labels show the image's own index plus one, not the position: with indices 0
                    // to 9 in descending order, the first entry reads 10.
                    Text(text = (image.index + 1).toString())
                }
            }
        }
    }

    @Composable
    private fun NavigationBarContent() {
        AppTheme {
            Row(
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { finish() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                // The work's folder name is the title; weight 1f lets it take the width left
                // between the back button and the menu.
                Text(text = work.folder, modifier = Modifier.weight(1f))
                // The menu (WorkMenuContent), left of the 简/繁 button
                val expanded = remember { mutableStateOf(false) }
                Box(Modifier.padding(end = 52.dp)) {
                    IconButton(onClick = { expanded.value = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = LocaleText.pick("菜单", "菜單"))
                    }
                    // WorkMenuContent returns a lambda, which is invoked here with the
                    // DropdownMenu's ColumnScope; the expanded state is passed in so the menu
                    // content can close it.
                    DropdownMenu(expanded.value, { expanded.value = false }) { WorkMenuContent(this@WorkActivity, viewModel.selectedIndex, expanded)(this) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Requires a workId extra; with no extras the !! throws, and the !! on the next line
        // throws if no work has that id.
        val workId = intent.extras!!.getInt("workId")
        work = CalligrapherRepository.getWorkById(workId)!!
        images = CalligrapherRepository.getImagesOf(workId).sortedByDescending { it.index }
        viewModel.loadImages(images)
        viewModel.visibility = { updateTextPanel() }
        viewModel.onImageClick = { position: Int -> binding.viewPager.setCurrentItem(position, false) }
        // Records the visit in the browse history, with the folder name passed in both name
        // fields.
        HistoryRepository.saveLog(HistorySource.BrowseLanrotia, work.folder, work.folder)

        // Register back-press callback to exit fullscreen
        onBackPressedDispatcher.addCallback(this, callback)

        viewModel.clickHandler = { finish() }

        // Switches between simplified and traditional Chinese
        binding.languageButton.setOnClickListener {
            // Flips the app-wide simplified/traditional flag, then recreates the activity so every
            // text, including the title and the text panel, is read again in the new script.
            AppContextHolder.setTraditional(!AppContextHolder.isTraditional())
            recreate()
        }
        binding.languageButton.text = if (AppContextHolder.isTraditional()) "繁" else "简"
        binding.navigationBar.setContent { NavigationBarContent() }
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.bottomBar.setContent { BottomBarContent() }
        // Runs before every frame; returning true lets the frame draw. This keeps the bar heights
        // current once the Compose bars have been laid out.
        binding.root.viewTreeObserver.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
            updateBarPadding()
            true
        })

        // Observe fullscreen mode changes
        viewModel.fullscreenMode.observe(this) { state ->
            callback.isEnabled = state.inFullscreen
            // fullscreenMode is posted from the image tap and from the back callback; the back
            // callback is only enabled while the state is a fullscreen one, so back finishes the
            // activity otherwise.
            applyFullscreenState(state)
        }

        binding.viewPager.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Remember the selected page and refresh its state on page change
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Writing currentPage drives the bottom strip's LaunchedEffect and is the page
                // that updateTextPanel and onPermissionResult use.
                viewModel.currentPage.intValue = position
                // The position is stored under the folder name plus "lastIndex"; onCreate reads it
                // back to reopen the work at the same page.
                AppSettings.getStore().putInt(work.folder + "lastIndex", position)
                val imageItem = viewModel.getImage(position)
                // selectedIndex holds the image id, not the position, and only for pages that have
                // singles; any other page gets -1. It is passed to WorkMenuContent.
                viewModel.selectedIndex.intValue = if (imageItem.image.singleCount > 0) imageItem.image.id else -1
                viewModel.processor.download(imageItem, true)
                // Update text panel for the newly selected page, shown when the page has text
                lifecycleScope.launch(block = ChineseTextCheck(this@WorkActivity, viewModel.currentPage, viewModel.isBusy, null) as suspend CoroutineScope.() -> Unit)
                // Runs immediately after the launch, so it uses the isBusy value present at that
                // moment.
                updateTextPanel()
            }
        })
        // 大图的滑动行
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The count comes from the ViewModel's list, filled by loadImages in onCreate before
            // the adapter is attached.
            override fun getItemCount() = viewModel.images.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return ImageViewHolder(WorkImageBinding.inflate(layoutInflater, parent, false))
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val viewHolder = holder as ImageViewHolder
                val imageItem = viewModel.getImage(position)
                val image = imageItem.image
                // Without VIP, a VIP work shows only the pages up to its first page with singles
                val isAllowed = LoginState.isVipUser || !work.vip || (
                    if (work.hasSingle()) image.index <= images.reversed().first { it.singleCount > 0 }.index
                    else image.index < 1)

                if (isAllowed) {
                    viewHolder.binding.messageText.isClickable = false
                    // Starts or continues the download; the callbacks set below report back to
                    // whichever holder is bound at that time.
                    viewModel.processor.download(imageItem, false)
                    // Each callback checks that the holder still shows this position, since a
                    // recycled holder may have been rebound to another page before the download
                    // reports.
                    imageItem.onDownloaded = { if (viewHolder.bindingAdapterPosition == position) viewHolder.bind(imageItem) }
                    imageItem.onProgress = { progress: Int ->
                        if (viewHolder.bindingAdapterPosition == position) viewHolder.binding.messageText.text = "$progress%"
                    }
                    imageItem.onFailed = {
                        if (viewHolder.bindingAdapterPosition == position) {
                            // On failure the message becomes a tap-to-retry that calls download
                            // again with true, the same flag used on page selection.
                            viewHolder.binding.messageText.text = UiHelper.localize("click_to_refresh")
                            viewHolder.binding.messageText.setOnClickListener {
                                viewModel.processor.download(imageItem, true)
                            }
                        }
                    }
                    // Pages already on disk are shown at once instead of waiting for onDownloaded.
                    if (ImageDownloader.localFile(imageItem.image, saveDirectory).exists()) viewHolder.bind(imageItem)
                } else {
                    // Restricted mode: show unlock clickable text instead of the image
                    viewHolder.binding.messageText.apply {
                        text = LocaleText.choose("\u70b9\u51fb\u5f00\u901aVIP\u67e5\u770b\u5f53\u524d\u56fe\u7247",
                            "\u9ede\u64ca\u958b\u901aVIP\u67e5\u770b\u7576\u524d\u5716\u7247")
                        val color = ContextCompat.getColor(AppContextHolder.context(), R.color.click_text)
                        setTextColor(color)
                        setOnClickListener {
                            startActivity(Intent(this@WorkActivity, VipActivity::class.java))
                        }
                    }
                    // Both the spinner and the image are hidden, so only the unlock text remains.
                    UiHelper.setVisible(viewHolder.binding.gifLoading, false)
                    UiHelper.setVisible(viewHolder.binding.imageView, false)
                }
            }

            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                super.onViewRecycled(holder)
                // Release rendered bitmap to free native memory
                val viewHolder = holder as ImageViewHolder
                // Puts the holder back into its loading look, so the next page it is bound to does
                // not show the old image.
                UiHelper.setVisible(viewHolder.binding.loadingLayout, true)
                UiHelper.setVisible(viewHolder.binding.imageView, false)
                viewHolder.binding.imageView.recycle()
            }
        }
        // With no stored position, the default is imageCount minus 1, which in the descending
        // order is the page with the lowest index.
        var index = AppSettings.getStore().getInt(work.folder + "lastIndex", work.imageCount - 1)
        // as? yields null when the extra is missing or is not an Int, so the lookup is skipped.
        val singleId = intent.extras!!.get("singleId") as? Int
        if (singleId != null) {
            single = CalligrapherRepository.dao().getSingle(singleId)
        }
        val workIndex = intent.extras!!.get("workIndex") as? Int
        if (workIndex != null) {
            // A workIndex from the intent overrides the stored position: the position of the
            // page with that index (with 10 images and workIndex 3, position 6).
            index = images.indexOfFirst { it.index == workIndex }
        }
        // The smooth scroll is off, so the pager jumps straight to the page; onPageSelected then
        // runs for it and sets the strip, menu state and text panel.
        binding.viewPager.setCurrentItem(index.coerceIn(0, images.size - 1), false)
        binding.composeView.setContent { AppTheme { app.view.compose.AppDialog(viewModel.messageHost) } }
    }

    /** A [RecyclerView.ViewHolder] for each image page of the view pager. */
    inner class ImageViewHolder(@JvmField val binding: WorkImageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The loading indicator is set once per holder, not on each bind.
         */
        init { binding.gifLoading.setContent { CircularProgressIndicator() } }

        /** Shows the downloaded page (ImageFileCallback). */
        fun bindImage(imageItem: ImageItem) = bind(imageItem)

        /**
         * Builds the image source on the IO dispatcher and hands it to the view on Main; the
         * visibility switch and the click handler are set at once, before the image arrives.
         */
        fun bind(imageItem: ImageItem) {
            val image = imageItem.image
            val file = ImageDownloader.localFile(image, saveDirectory)
            // Lets the user zoom in up to four times.
            binding.imageView.maxScale = 4f
            lifecycleScope.launch(Dispatchers.IO) {
                val imageSource = ImageSource.uri(Uri.fromFile(file))
                withContext(Dispatchers.Main) { binding.imageView.setImage(imageSource) }
            }
            UiHelper.setVisible(binding.loadingLayout, false)
            UiHelper.setVisible(binding.imageView, true)
            binding.imageView.setDebug(false)
            binding.imageView.setOnClickListener {
                // A null state counts as not fullscreen, so the first tap enters FullscreenHideBar
                // and the next tap leaves it.
                val inFullscreen = viewModel.fullscreenMode.value?.inFullscreen == true
                viewModel.fullscreenMode.postValue(
                    if (inFullscreen) FullscreenState.ExitFullscreen else FullscreenState.FullscreenHideBar)
            }
        }
    }

    override fun getPendingRequest(): Any? = null

    /**
     * The permission dialog is shown through the same message host that AppDialog renders in
     * onCreate.
     */
    override fun createPermissionDialog(): ConfirmDialogState = viewModel.messageHost

    /**
     * A rationale request is treated as a denial, which shows the go-to-settings dialog.
     */
    override fun showPermissionRationale() = onPermissionResult(null, false)

    /** Keeps the content clear of the top and bottom bars. */
    fun updateBarPadding() {
        // Heights are read on each pre-draw; they stay 0 until the bars have been laid out.
        topBarHeight = binding.navigationBar.height
        bottomBarHeight = binding.bottomBar.height
        // In fullscreen the padding is left at zero so the image uses the whole screen.
        if (!fullscreenState.inFullscreen) binding.contentLayout.setPadding(0, topBarHeight, 0, bottomBarHeight)
        binding.contentLayout.requestLayout()
    }

    /**
     * Also called through viewModel.visibility, set in onCreate.
     */
    fun updateTextPanel() {
        val ii = viewModel.getImage(viewModel.currentPage.intValue)
        val text = ii.image.text
        // Only show if the image has text (isBusy: ChineseTextCheck found text on the page)
        UiHelper.setVisible(binding.textScrollView, viewModel.isBusy.value && text != null && text.trim().isNotEmpty())
        // The shown text follows the current script and is trimmed; a null value leaves the view
        // empty.
        val shownText = if (AppContextHolder.isTraditional()) ii.image.textCht else ii.image.text
        binding.textView.text = shownText?.trim()
    }

    /**
     * Saves the current page to the gallery once storage permission is granted, but only if its
     * file is already downloaded; otherwise the user is told the photo is still loading.
     */
    override fun onPermissionResult(request: Any?, granted: Boolean) {
        if (granted) {
            val ii = viewModel.getImage(viewModel.currentPage.intValue)
            if (!ImageDownloader.localFile(ii.image, saveDirectory).exists()) {
                viewModel.messageHost.show(UiHelper.localize("photo_loading"))
            } else {
                // The copy runs on the IO dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    UiHelper.saveToGallery(this@WorkActivity, ImageDownloader.localFile(ii.image, saveDirectory))
                }
            }
        } else {
            // On denial the dialog offers to open this app's system details page, where the
            // permission can be changed.
            viewModel.messageHost.show(UiHelper.localize("need_storage_permission"),
                cancelTitle = UiHelper.localize("cancel"),
                okTitle = UiHelper.localize("goto_settings"),
                onOk = {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)))
                })
        }
    }

    override fun onStop() {
        super.onStop()
        // The ViewModel is released only when the activity is really closing, not when it just
        // goes to the background.
        if (isFinishing) {
            viewModel.release()
        }
    }

    /** Moves the activity to the given fullscreen state. Leaving a fullscreen
     * state whose bars are shown only restores the padding; every other
     * change animates the top and bottom bars. */
    private fun applyFullscreenState(goal: FullscreenState) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Coming out of FullscreenShowBar, the bars are already on screen, so only the padding and
        // state change and there is no animation.
        if (goal == FullscreenState.ExitFullscreen && fullscreenState == FullscreenState.FullscreenShowBar) {
            binding.contentLayout.setPadding(0, topBarHeight, 0, bottomBarHeight)
            fullscreenState = goal
        } else {
            // shown runs from 0 to 1 for a goal with bars and from 1 to 0 without; with
            // topBarHeight 120, hiding at fraction 0.25 gives shown 0.75 and a translation of -30.
            animator.addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val shown = if (goal.showBars) fraction else 1f - fraction
                binding.navigationBar.translationY = -topBarHeight * (1f - shown)
                binding.bottomBar.translationY = bottomBarHeight * (1f - shown)
                // fullscreenState changes only on the last frame, so updateBarPadding keeps the
                // old padding while the bars are still moving.
                if (fraction >= 1f) {
                    fullscreenState = goal
                    if (goal.inFullscreen) binding.contentLayout.setPadding(0, 0, 0, 0)
                    else binding.contentLayout.setPadding(0, topBarHeight, 0, bottomBarHeight)
                    if (!goal.showBars) {
                        // System bars are hidden only after the app bars have slid away.
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        UiHelper.setNavigationBarsVisible(this, false)
                    }
                }
            }
            // Entering fullscreen takes 200 ms and leaving it takes 300 ms.
            animator.duration = if (goal.inFullscreen) 200L else 300L
            if (goal.showBars) {
                // When bars come back, the system bars are restored before the slide starts so
                // both show together.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                UiHelper.setNavigationBarsVisible(this, true)
            }
            animator.start()
        }
    }

    /**
     * Static entry points that let other code reach the private composables and
     * applyFullscreenState of a given activity.
     */
    companion object {
        /** First page position (the constant the page helpers start from). */
        const val zero = 0

        /** Java form of the fullscreen switch (WorkClickListener). */
        @JvmStatic
        fun applyFullscreenState(activity: WorkActivity, goal: FullscreenState) = activity.applyFullscreenState(goal)

        /** The page's bars, for WorkActivityContent (variants 0, 1, else). */
        @Composable
        fun bottomBarContent(activity: WorkActivity) = activity.BottomBarContent()

        /**
         * Renders the bottom page strip of the given activity, which reads its images and
         * currentPage.
         */
        @Composable
        fun bottomPreviewContent(activity: WorkActivity) = activity.BottomPreviewContent()

        /**
         * Renders the title row and menu of the given activity, which must already have its work
         * set.
         */
        @Composable
        fun navigationBarContent(activity: WorkActivity) = activity.NavigationBarContent()
    }
}
