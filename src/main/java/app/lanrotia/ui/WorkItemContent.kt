/*
 * Draws one grid cell for a group of works, with one work supplying the cell's name, colour,
 * authenticity tag and author. The invoke call emits three siblings into the caller's box, in
 * order: the cover with its name row, a full-size overlay shown only when every work is vip, and a
 * top-end badge column. Later siblings draw above earlier ones. The cover is drawn by blockItem,
 * which sizes the image request from the pixel constraints of its cell.
 */
package app.lanrotia.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.resource.annotatedStringFromHtml
import app.theme.AppColors
import app.theme.AppTextStyles
import app.util2.nameColor
import app.util2.toWorkKind
import app.view.compose.CalligraphyRenderer
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel

/**
 * Only blockItem receives viewModel.
 */
class WorkItemContent(
    val works: List<LanrotiaWork>,
    val work: LanrotiaWork,
    val viewModel: BaseLanrotiaViewModel,
) {
	@Composable
	operator fun invoke(scope: BoxWithConstraintsScope) {
		Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.CenterHorizontally) {
			// The weight lets the cover take whatever height the name row below leaves free.
			Box(
				Modifier
						.weight(1f)
						.fillMaxWidth(), contentAlignment = Alignment.TopStart
			) {
				if (works.size == 1) {
					this@Column.blockItem(viewModel, works.first())
				} else {
					// For a group, the cover comes from the first work where hasSingle() holds. If
					// none does, it falls back to work. For example, three works with none
					// matching show the cover of work.
					this@Column.blockItem(viewModel, works.firstOrNull { it.hasSingle() } ?: work)
				}
			}
			Row(
				Modifier
						.fillMaxWidth()
						.wrapContentHeight()
						.padding(top = 4.dp)
						.padding(horizontal = 2.dp),
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.Start
			) {
				// For three works the name becomes name + "<small>(3)</small>", which
				// annotatedStringFromHtml turns into a smaller count. A single work gets no
				// suffix.
				val c = if (works.size > 1) "<small>(${works.size})</small>" else ""
				Text(
					work
							.baseChineseName()
							.let { it + c }
							.annotatedStringFromHtml(13.sp),
					Modifier
							.wrapContentHeight()
							.weight(1f),
					color = work.toWorkKind().nameColor(MaterialTheme.colorScheme.onSurface),
					fontSize = 13.sp,
					fontWeight = FontWeight.Medium,
					textAlign = TextAlign.Center,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = AppTextStyles.labelStyle
				)
			}
		}
		val vipWorks = works.filter { it.vip }
		// The sizes match only when all works are vip, and an empty list also passes (0 == 0).
		if (vipWorks.size == works.size) {
			val context = LocalContext.current
			// remember keeps one view instance across recompositions, and the AndroidView factory
			// below hands back that same instance.
			val view = remember {
				app.view.compose.CalligraphyView(context).apply {
					// 设置背景为透明（可选）
					setBackgroundColor(Color.TRANSPARENT)

					// 设置布局参数来填充父容器
					layoutParams = ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT
					)

					renderer = CalligraphyRenderer { stroke, canvas, paint ->
					}

					// 刷新视图
					invalidate()
				}
			}
			AndroidView(
				factory = { view },
				modifier = Modifier.fillMaxSize()
			)
		}
		Column(
			with(scope) { Modifier.align(Alignment.TopEnd) }
					.padding(top = 3.dp, end = 5.dp), horizontalAlignment = Alignment.CenterHorizontally
		) {
			// The fake tag appears only when isTrue() is false, with a 5 dp gap before the author
			// label.
			if (!work.isTrue()) {
				authenticityFakeTag(Modifier, 16.dp, 10.dp)
				verticalSpacer(5.dp)
			}
			// 作者名竖排：每个字一行
			Text(work.chineseAuthor().orEmpty().let {
				// The author name is turned into a vertical label with a line break after every
				// character except the last, so "ABC" becomes "A\nB\nC". A null author gives an
				// empty label.
				buildString {
					for (i in it.indices) {
						append(it[i])
						if (i != it.lastIndex) appendLine()
					}
				}
			}, Modifier
					.background(
						MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.65f),
						RoundedCornerShape(2.dp)
					)
					.padding(horizontal = 2.dp, vertical = 2.dp), AppColors.authorColor()
					, 8.sp, fontWeight = FontWeight.Bold, lineHeight = 9.5.sp,
				style = AppTextStyles.labelStyle
			)

		}
	}
	companion object {
		@Composable
		fun ColumnScope.blockItem(viewModel: BaseLanrotiaViewModel, work: LanrotiaWork) {
			Column(
				Modifier
						.padding(horizontal = 0.dp)
						.fillMaxHeight()
						.weight(1f), Arrangement.Top, Alignment.CenterHorizontally
			) {
				// constraints here are in pixels, so resolveImage receives the cell's pixel size.
				BoxWithConstraints(Modifier.fillMaxSize()) {
					// The cover (the saved crop for this cell size when there is one, else its URL), cropped
					// to the cell.
					coil.compose.AsyncImage(
						LanrotiaImageCard.resolveImage(work, constraints.maxWidth, constraints.maxHeight),
						work.baseChineseName(),
						Modifier.fillMaxSize(),
						contentScale = androidx.compose.ui.layout.ContentScale.Crop
					)
				}
			}
		}
	}
}
