/*
 * Shows a work's introduction in Compose under the workIntroTopBar, with the work's cover above
 * the intro rows. onBeforeContent loads the LanrotiaWork named by the intent's id into the
 * lateinit work. CoverImage and startWorkActivity both read work, so it has to be set before
 * either runs. Tapping the cover runs WorkIntroClickAction(this, 2), and showWorkMessage opens
 * WorkActivity for the same work.
 */
package com.galterel.shufa.ui.lanrotia

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.LanrotiaComposables
import app.lanrotia.ui.WorkIntroClickAction
import app.lanrotia.ui.WorkIntroContentLambda
import app.calligraphy.CalligraphyRepository
import app.resource.isLoading
import app.theme.GalterelTheme
import app.util.getCoverUrl
import app.view.compose.ImageRequestRemember
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.view.BaseComposeActivity
import coil.compose.rememberAsyncImagePainter

class WorkIntroActivity : BaseComposeActivity() {
    lateinit var work: LanrotiaWork

    companion object {
        fun startWorkActivity(activity: WorkIntroActivity) {
            val intent = Intent(activity, WorkActivity::class.java)
            // WorkActivity receives the id under the key workId, not under the qualified class
            // name this screen reads.
            intent.putExtra("workId", activity.work.id)
            activity.startActivity(intent)
        }
    }

    @Composable
    override fun ActivityContent() {
        GalterelTheme(topBar = LanrotiaComposables.workIntroTopBar, content = {
            WorkIntroContentLambda(this@WorkIntroActivity)
        })
    }

    override fun onBeforeContent() {
        val workId = intent.extras!!.getInt(LanrotiaWork::class.qualifiedName)
        // getWork must find the id or !! throws; a missing key reads as id 0 through
        // Bundle.getInt.
        work = CalligraphyRepository.getWork(workId)!!
    }

    @Composable
    fun CoverImage() {
        val currentWork = work
        val img = ImageRequestRemember.rememberRequest(getCoverUrl(currentWork)).run {
            crossfade(true)
            // Size.ORIGINAL requests the cover at its full size, which leaves the 100dp height cap
            // to the layout.
            size(coil.size.Size.ORIGINAL)
            rememberAsyncImagePainter(build())
        }
        // The border is 0dp while the painter is loading and 1dp afterwards, so no frame surrounds
        // an empty slot. 10dp of padding lies outside the border and 3dp inside it, and FillHeight
        // scales the cover to a height capped at 100dp.
        Image(
            painter = img,
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .border(
                    if (isLoading(img)) 0.dp else 1.dp,
                    MaterialTheme.colorScheme.surfaceContainer,
                    MaterialTheme.shapes.small
                )
                .padding(3.dp)
                .wrapContentWidth()
                .heightIn(max = 100.dp)
                .clip(MaterialTheme.shapes.small)
                .clickable {
                    WorkIntroClickAction(this, 2)()
                },
            contentScale = ContentScale.FillHeight
        )
    }

    /** The cover above the intro rows (tap: open the work). */
    @Composable
    fun AuthenticityView() = CoverImage()

    /** 查看: opens the work's pages. */
    fun showWorkMessage() = startWorkActivity(this)
}
