package app.lanrotia.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.AsyncImageView
import app.theme.getSecondBrand
import app.ui.home.WorkCard
import app.ui.tool.sectionLabel as dictSectionLabel
import app.util.thumbnailUrl
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import com.galterel.shufa.ui.tool.JiziActivity

/**
 * ScreenLambda names its composables by their file classes and helper objects (DictViewsKt,
 * JianhuaziViewsKt, HomePageKt, SingleActivityKt, WrapLayout, Spacing, ColorSchemeHelper) in
 * compiled form (explicit composer, changed and default masks); these forward to the composables.
 */
object ScreenLambdaTargets {
    /** The outlined tag before a variant-dictionary section. */
    fun sectionLabel(text: String, composer: Composer) = composeWith(composer) { dictSectionLabel(text) }

    /** The emphasis colour of the scheme (the second brand colour), for the looked-up character. */
    @Suppress("UNUSED_PARAMETER")
    fun emphasisColor(scheme: ColorScheme, composer: Composer): Color = composeValue(composer) { getSecondBrand(scheme) }

    /**
     * A vertical gap of [height]; with bit 0 of [defaults] set (height left out) a thin divider
     * between entries instead.
     */
    @Suppress("UNUSED_PARAMETER")
    fun gap(height: Dp, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        if (defaults and 1 != 0) HorizontalDivider(thickness = 0.5.dp) else Spacer(Modifier.height(height))
    }

    /** A row that wraps its cells onto new lines; [content] is the compiled row-scope content. */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNUSED_PARAMETER")
    fun wrapRow(modifier: Modifier?, spacing: Float, lineSpacing: Float, arrangement: Any?, alignment: Any?,
                content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        androidx.compose.foundation.layout.FlowRow(modifier ?: Modifier) { content.invoke(this, currentComposer, 0) }
    }

    /** The character counts of a simplified/traditional table: each label followed by its count. */
    @Suppress("UNUSED_PARAMETER")
    fun countTable(counts: List<Pair<String, Int>>, composer: Composer, changed: Int) = composeWith(composer) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
            counts.forEach { (label, count) ->
                Text(label, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(" $count", fontSize = 14.sp, color = getSecondBrand(MaterialTheme.colorScheme))
                horizontalSpacer(15.dp)
            }
        }
    }

    /** The home page's work card in its own column. */
    @Suppress("UNUSED_PARAMETER")
    fun workCard(work: LanrotiaWork, composer: Composer, changed: Int) = composeWith(composer) { Column { WorkCard(work) } }

    /** A strip of [size] single thumbnails [spacing] apart; a click passes the thumbnail's index. */
    @Suppress("UNUSED_PARAMETER")
    fun thumbnailRow(spacing: Dp, size: Dp, pages: List<LanrotiaSingle>, onClick: (Int) -> Unit,
                     composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        LazyRow {
            itemsIndexed(pages) { index, single ->
                AsyncImageView(single.thumbnailUrl(), Modifier.padding(horizontal = spacing).size(size).clickable { onClick(index) }, null)
            }
        }
    }
}

/** The single page's view model, under the name ScreenLambda kind 3 reads it by. */
fun SingleActivity.model(): SingleViewModel = viewModel

/** The singles paged through. */
val SingleViewModel.pages: List<LanrotiaSingle> get() = strokes

/** Click on a thumbnail of the single page: shows that single. */
class CloseClickHandler(private val activity: SingleActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.viewModel.currentIndex.intValue = index
        activity.binding.viewPager.setCurrentItem(index, false)
    }
}

/** The jizi result panel (the animated-visibility content of ScreenLambda kind 9), compiled form. */
@Suppress("UNUSED_PARAMETER")
fun JiziActivity.resultPanel(composer: Composer, changed: Int) = composeWith(composer) { JiziPanel() }
