/*
 * Binds each entry of the activity's strokes to one pager page. Each page gets the work title, an
 * overlay that is shown or hidden per single, and the single's image. The image is read from a
 * local file when one resolves, and otherwise it is requested through the activity's shared
 * imageLoader. Holders are SingleActivity.SingleViewHolder instances, created through the activity
 * so that they keep a reference to it.
 */
package com.galterel.shufa.ui.lanrotia

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.lanrotia.ui.SingleComposables
import app.lanrotia.ui.SingleSaveCallback
import app.calligraphy.getWorkOfSingle
import app.calligraphy.mapToTemplate
import app.calligraphy.workTitleQuoted
import app.resource.UiHelper
import app.storage.AppDateUtils
import app.view.compose.ImageRequestRemember
import com.galterel.shufa.databinding.SingleItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SingleActivityAdapter(private val activity: SingleActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Reads the live list, so the count matches what onBindViewHolder indexes at bind time.
        return activity.viewModel.strokes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val single = activity.viewModel.strokes[position]
        val singleHolder = (holder as SingleActivity.SingleViewHolder)
        val filePath = single.fileName
        val innerBinding = singleHolder.binding
        val scale = innerBinding.c.scale
        val innerSubsampling: View = innerBinding.c
        innerSubsampling.paddingEnd
        innerSubsampling.paddingTop
        val showWorkName = workTitleQuoted(getWorkOfSingle(single))
        // Work titles may carry HTML markup
        if (UiHelper.containsHtml(showWorkName)) {
            UiHelper.setHtmlText(innerBinding.b, showWorkName)
        } else {
            innerBinding.b.text = showWorkName
        }
        innerBinding.d.setContent { SingleItemOverlay() }
        // The overlay's visibility follows mapToTemplate for this single.
        UiHelper.setVisible(innerBinding.d, single.mapToTemplate())
        val image = ImageRequestRemember.singleImagePath(single)
        val file = AppDateUtils.resolveFile(image)
        // A resolved local file is loaded on the IO dispatcher. Without one, the image is fetched,
        // and SingleSaveCallback receives the result for this single and holder.
        if (file != null) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SingleImageLoader(file, single, activity, singleHolder)
            }
        } else {
            val imagePath = ImageRequestRemember.singleImagePath(single)
            activity.imageLoader.enqueue(
                ImageRequestRemember.newRequest(activity, imagePath).apply {
                    listener(SingleSaveCallback(single, singleHolder))
                }.build()
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // recycle() is called on c for each holder that leaves the screen, before the holder can
        // be bound to another position.
        super.onViewRecycled(holder)
        (holder as SingleActivity.SingleViewHolder).binding.c.recycle()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return activity.SingleViewHolder(
            SingleItemBinding.inflate(
                activity.layoutInflater,
                parent,
                false
            )
        )
    }
}
