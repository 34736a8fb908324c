/*
 * Shows the pages of an article's PDF, stored as numbered JPEG images, in a swipeable pager with a
 * top bar that can be hidden. onCreate parses the Article from the intent, builds the image list
 * and a LanrotiaWork record for it, hands the list to WorkViewModel, and restores the last page
 * viewed. Taps on a page and the overflow menu post a FullscreenState to viewModel.fullscreenMode,
 * and the observer passes it to applyScreenMode. applyScreenMode animates the top bar padding,
 * toggles the window fullscreen flag and enables PdfBackCallback while in fullscreen. onStop saves
 * the current page under the folder name plus "lastIndex".
 */
package com.galterel.shufa.ui.article

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.davemorrissey.labs.subscaleview.ImageSource
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.databinding.ActivityPdfBinding
import com.galterel.shufa.databinding.WorkImageBinding
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.util.Article
import com.galterel.shufa.view.BaseActivity
import app.resource.clickable
import app.resource.loadPainter
import common.setSystemBarsVisible
import common.setVisible
import app.storage.ImageStorage.getImagePath as imageFile
import download.DownloadTask as ImageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.calligraphy.AppSettings
import app.calligraphy.Authenticity
import app.calligraphy.CalligraphyScript
import app.calligraphy.Dynasty
import app.calligraphy.ImageType
import app.calligraphy.ScriptLength
import app.calligraphy.WorkMedium
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.AppTheme
import app.theme.ColorFilters
import app.lanrotia.ui.FullscreenState
import androidx.compose.ui.draw.clip as crop
import java.util.Locale

class PdfActivity : BaseActivity() {
    companion object {
        /**
         * Shared by all instances. onCreate sets it and onStop checks it before saving the page.
         */
        @JvmField var currentWork: LanrotiaWork? = null

        @Composable private fun NavigationBarContent(activity: PdfActivity) {
            AppTheme {
                app.ui.compose.PdfNavigationBarContent(activity)
            }
        }

        /**
         * Moves the screen to state g and records it in activity.screenMode. Leaving
         * FullscreenShowBar for ExitFullscreen skips the animation. Every other change animates
         * the top bar padding between 0 and topPadding. With topPadding 80 and fraction 0.25, the
         * padding is 20 when bars are being shown and 60 when they are being hidden. screenMode
         * and the back callback change only when the animation reaches fraction 1.
         */
        fun applyScreenMode(activity: PdfActivity, g: FullscreenState) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            val exit = g == FullscreenState.ExitFullscreen && activity.screenMode == FullscreenState.FullscreenShowBar
            // Restores the full padding at once and returns, so none of the animation or
            // window-flag steps below run on this path.
            if (exit) {
                activity.binding.topBar.setPadding(0, activity.topPadding, 0, 0)
                activity.callback.isEnabled = g.inFullscreen
                activity.screenMode = g
                return
            }
            animator.addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val padding = if (g.showBars) activity.topPadding * fraction else activity.topPadding * (1 - fraction)
                activity.binding.topBar.setPadding(0, padding.toInt(), 0, 0)
                if (fraction == 1f) {
                    // The fullscreen flag is added only after the bar has finished sliding away,
                    // so the bar stays visible during the animation.
                    if (!g.showBars) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    activity.callback.isEnabled = g.inFullscreen
                    activity.screenMode = g
                }
            }
            // Entering a fullscreen state takes 200 ms; leaving it takes 300 ms.
            animator.duration = if (g.inFullscreen) 200L else 300L
            // When bars are being shown, the flag is cleared and the system bars are restored
            // before the padding grows, so they are visible during the animation.
            if (g.showBars) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.setSystemBarsVisible(true)
            }
            animator.start()
        }
    }
    val binding by lazy { ActivityPdfBinding.inflate(layoutInflater) }
    val viewModel: WorkViewModel by viewModels()
    /**
     * Kept as a Lazy so that callback below delegates to the same instance, which applyScreenMode
     * reaches through activity.callback.
     */
    val backCallback = lazy { PdfBackCallback(this) }
    private val callback by backCallback
    /**
     * The state last fully applied by applyScreenMode; it starts out matching a non-fullscreen
     * layout.
     */
    @JvmField var screenMode = FullscreenState.ExitFullscreen
    /**
     * Raised to the top bar padding whenever a draw shows a larger one, and used as the full padding for the
     * animation.
     */
    @JvmField var topPadding = 0
    lateinit var article: Article
    lateinit var images: ArrayList<LanrotiaImage>

    /**
     * Draws a "more" icon that opens a menu with a single item. If the bars are hidden (showBars
     * == false), the item posts ExitFullscreen; otherwise, including while the state is still
     * null, it posts FullscreenShowBar. Its label switches between the two cases in the same way.
     */
    @Composable fun OverflowMenu() {
        var expanded by remember { mutableStateOf(false) }
        val fullscreenMode by viewModel.fullscreenMode.observeAsState()
        val tint = AppColors.iconTint()
        Row(
            modifier = Modifier
                .width(30.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // overflow ("more") icon
            val moreVert = loadPainter(2131165431)
            Image(
                painter = moreVert,
                contentDescription = null,
                modifier = Modifier
                    .width(30.dp)
                    .padding(horizontal = 4.5.dp)
                    .height(38.dp)
                    .clickable { expanded = true },
                colorFilter = ColorFilters.tint(tint)
            )
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .crop(AppTextStyles.menuCrop)
                    .background(MaterialTheme.colorScheme.surface),
                content = {
                    val issuedText = if (fullscreenMode?.showBars == false) {
                        "显示工具栏"
                    } else {
                        "显示全屏"
                    }
                    DropdownMenuItem(
                        text = {
                            Text(text = issuedText)
                        },
                        onClick = {
                            expanded = false
                            viewModel.fullscreenMode.postValue(
                                if (fullscreenMode?.showBars == false) FullscreenState.ExitFullscreen
                                else FullscreenState.FullscreenShowBar
                            )
                        }
                    )
                }
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The launching intent must carry the Article as JSON under the Article class's qualified
        // name; if there are no extras, onCreate throws.
        val extras = intent.extras!!
        article = JSON.parseObject(extras.getString(Article::class.qualifiedName), Article::class.java)
        currentWork = LanrotiaWork(
            0,
            "伯充帖",
            "",
            "",
            "颜真卿",
            Dynasty.Song,
            "",
            "绍圣四年",
            "",
            article.pdfFolder,
            "",
            "https://appdata.example/web/pdf/" + article.pdfFolder,
            CalligraphyScript.XingCao,
            "",
            WorkMedium.Tie,
            false,
            0,
            52,
            "\u5341\u4e00\u6708\u5eff\u4e94\u65e5\u3002\u82be\u987f\u9996\u542f\u3002\u8fb1\u6559\u3002\u5929\u4e0b\u7b2c\u4e00\u8005\u3002\u6050\u5931\u4e86\u773c\u76ee\u3002\u4f46\u6035\u4ee5\u76f8\u77e5\u3002\u96be\u5374\u5c14\u3002\u533a\u533a\u601d\u4ef0\u4e0d\u5c3d\u8a00\u3002\u540c\u5b98\u884c\u3002\u5949\u6570\u5b57\u3002\u8349\u8349\u3002\u82be\u987f\u9996\u4f2f\u5145\u53f0\u5750\u3002",
            "\u989c\u771f\u537f\u300a\u4f2f\u5145\u5e16\u300b\uff0c\u884c\u8349\u4e66\u3002\u7eb8\u672c\u3002\u4fe1\u672d\u4e00\u5219\u3002\u7ea6\u4e66\u4e8e\u5317\u5b8b\u54f2\u5b97\u7ecd\u5723\u56db\u5e74(1097)\u5341\u4e00\u6708\u4e8c\u5341\u4e94\u65e5\u3002\u7eb527.8\u5398\u7c73\uff0c\u6a2a39.8\u5398\u7c73\u3002",
            Authenticity.GenerallyRecognized,
            false,
            "",
            "\u5341\u4e00\u6708\u5eff\u4e94\u65e5\u3002\u82be\u9813\u9996\u555f\u3002\u8fb1\u6559\u5929\u4e0b\u7b2c\u4e00\u8005\u3002\u6050\u5931\u4e86\u773c\u76ee\u3002\u4f46\u6035\u4ee5\u76f8\u77e5\u96e3\u5374\u5c14\u3002\u5340\u5340\u601d\u4ef0\u4e0d\u76e1\u8a00\u3002\u540c\u5b98\u884c\u5949\u6578\u5b57\u3002\u8349\u8349\u3002\u82be\u9813\u9996\u3002\u4f2f\u5145\u53f0\u5750\u3002",
            "",
            "\u989c\u771f\u537f\u300a\u4f2f\u5145\u5e16\u300b\uff0c\u884c\u8349\u66f8\u3002\u7d19\u672c\u3002\u4fe1\u672d\u4e00\u5247\u3002\u7d04\u66f8\u65bc\u5317\u5b8b\u54f2\u5b97\u7d39\u8056\u56db\u5e74(1097)\u5341\u4e00\u6708\u4e8c\u5341\u4e94\u65e5\u3002\u7e3127.8\u91d0\u7c73\uff0c\u6a6b39.8\u91d0\u7c73\u3002",
            "紹聖四年",
            "",
            1097,
            ScriptLength.Short
        )
        val pdfImages = ArrayList<LanrotiaImage>()
        // Page files are named from the folder and a two-digit index: folder "abc" gives
        // "abc_00.jpg" to "abc_09.jpg", and index 123 still prints in full as "abc_123.jpg". When
        // pdfImgCount is zero, the list is empty.
        for (i in 0 until article.pdfImgCount) {
            val name = String.format(Locale.ROOT, "%s_%02d.jpg", article.pdfFolder, i)
            pdfImages.add(LanrotiaImage(i, name, name, null, i, article.pdfFolder, 0, 0))
        }
        images = pdfImages
        viewModel.loadImages(images)
        // Set before the pager binds any item, because the adapter and bind use this image type to
        // locate files on disk.
        viewModel.processor.imageType = ImageType.Original
        window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        onBackPressedDispatcher.addCallback(this, callback)
        binding.composeView.setContent { NavigationBarContent(this) }
        // Records the largest top bar padding seen so far. The animation shrinks the padding, so
        // keeping the maximum preserves the full value needed to restore it. Returning true lets
        // each draw proceed.
        binding.root.viewTreeObserver.addOnPreDrawListener {
            topPadding = maxOf(topPadding, binding.topBar.paddingTop)
            true
        }
        viewModel.fullscreenMode.observe(this) { applyScreenMode(this, it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Stores the page that onStop persists and shows a 1-based counter (position 2 of 10
            // reads "3/10"). It marks the image as selected only when its singleCount is positive,
            // otherwise -1, and requests its download with true; onBindViewHolder passes false.
            override fun onPageSelected(position: Int) {
                viewModel.currentPage.intValue = position
                binding.pageIndicator.text = "${position + 1}/${images.size}"
                val imageState = viewModel.getImage(position)
                viewModel.selectedIndex.intValue = if (imageState.image.singleCount > 0) imageState.image.id else -1
                viewModel.processor.download(imageState, true)
            }
        })
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = viewModel.images.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val h = holder as ImageViewHolder
                val item = viewModel.getImage(position)
                h.binding.clickArea.setClickable(false)
                viewModel.processor.download(item, false)
                // Each callback first checks that the holder still shows this position. This keeps
                // a recycled holder from displaying or changing state for a download it no longer
                // belongs to. Only onError switches to the UI thread itself.
                item.onFileLoaded = { if (h.bindingAdapterPosition == position) h.bind(item) }
                item.onLoading = { if (h.bindingAdapterPosition == position) h.binding.loadingLayout.setVisible(true) }
                item.onError = { runOnUiThread { if (h.bindingAdapterPosition == position) h.binding.loadingLayout.setVisible(false) } }
                // If the file is already on disk, it is shown at once instead of waiting for
                // onFileLoaded.
                if (imageFile(item.image, viewModel.processor.imageType).exists()) {
                    h.bind(item)
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val binding = WorkImageBinding.inflate(layoutInflater, parent, false)
                return ImageViewHolder(binding)
            }

            // Puts the holder back into its loading state and releases the image view's loaded
            // image before the holder is reused for another page.
            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                super.onViewRecycled(holder)
                (holder as ImageViewHolder).binding.run {
                    loadingLayout.setVisible(true)
                    imageView.setVisible(false)
                    imageView.recycle()
                }
            }
        }
        val work = currentWork!!
        // Reads the page saved by onStop under the folder name plus "lastIndex"; if nothing was
        // saved, it falls back to the work's imageCount minus one.
        val index = AppSettings.getStore().getInt(work.folder + "lastIndex", work.imageCount - 1)
        binding.viewPager.setCurrentItem(index, false)
    }

    override fun onStop() {
        super.onStop()
        val work = currentWork
        if (work != null) {
            // Saves the page on every stop, so returning from the background or relaunching
            // restores it.
            AppSettings.getStore().putInt(article.pdfFolder + "lastIndex", viewModel.currentPage.intValue)
        }
        // The view model is terminated only when the activity is really finishing, not on a stop
        // that may be followed by a restart.
        if (isFinishing) {
            viewModel.terminate()
        }
    }

    inner class ImageViewHolder(@JvmField val binding: WorkImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The progress indicator content is set once per holder; loadingLayout visibility
            // decides whether it is seen.
            binding.composeView.setContent {
                CircularProgressIndicator()
            }
        }

        /**
         * Decodes nothing itself. It builds an ImageSource for the page file on the IO dispatcher
         * and hands it to the image view on the main thread. The loading layout is hidden and the
         * image view shown right away, without waiting for that coroutine to finish.
         */
        fun bind(state: ImageState) {
            val file = imageFile(state.image, viewModel.processor.imageType)
            binding.imageView.setDebug(false)
            lifecycleScope.launch(Dispatchers.IO) {
                val source = ImageSource.uri(Uri.fromFile(file))
                withContext(Dispatchers.Main) {
                    binding.imageView.setImage(source)
                }
            }
            binding.loadingLayout.setVisible(false)
            binding.imageView.setVisible(true)
            // A tap toggles fullscreen: from any fullscreen state it posts ExitFullscreen,
            // otherwise FullscreenShowBar.
            binding.imageView.setOnClickListener {
                val mode = viewModel.fullscreenMode.value
                viewModel.fullscreenMode.postValue(
                    if (mode?.inFullscreen == true) FullscreenState.ExitFullscreen
                    else FullscreenState.FullscreenShowBar
                )
            }
        }
    }
}
