/*
 * Draws a horizontal pager of preview pages, followed by a full-size column whose top row holds
 * back, favorite, list and key icons, with a draw panel below it. Three MutableState flags drive
 * the screen. bookmarkedState expands the history dropdown. menuOpenState decides whether the draw
 * panel is shown and is copied into the other two flags when their icons are clicked.
 * favoriteState is passed to every page as that page's bookmarked state, so the pages and the
 * dropdown read different flags under similar names.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galterel.shufa.R
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.data.LanrotiaSingle
import app.resource.clickable
import app.resource.goBack
import app.resource.loadPainter
import app.theme.ColorFilters
import app.theme.AppTextStyles.menuShape as MenuStyle
import app.theme.getImageBorder
import app.lanrotia.ui.crop as applyStyle
import app.lanrotia.ui.DrawPanel as drawPanel

internal class PreviewPagerContent(
	public val pagerState: PagerState,
	public val pages: List<LanrotiaSingle>,
	public val initialIndex: Int,
	public val selectedPage: MutableState<Int>,
	public val pageSize: Int,
	public val onPageChange: kotlin.jvm.functions.Function1<Int, kotlin.Unit>,
	public val favoriteState: MutableState<Boolean>,
	public val menuOpenState: MutableState<Boolean>,
	public val viewModel: BaseDrawViewModel,
	public val context: android.content.Context,
	public val backgroundColor: Color,
	public val bookmarkedState: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke(scope: BoxWithConstraintsScope) {
		// Each page index gets its own PreviewPageContent built from the same shared lists and
		// states, and only the index differs.
		HorizontalPager(state = pagerState, modifier = Modifier) { index ->
			PreviewPageContent(
				pages = pages,
				scope = scope,
				initialDrawableRes = initialIndex,
				selectedPage = selectedPage,
				pageSize = pageSize,
				onPageChange = onPageChange,
				bookmarkedState = favoriteState,
				menuOpenState = menuOpenState,
				index = index,
			)
		}
		// fillMaxSize with Top and Start keeps the toolbar row at the top left of the space the
		// caller gives it.
		Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				Row(
					modifier = Modifier
						.padding(15.dp, 20.dp, 15.dp, 0.dp)
						.wrapContentWidth(),
					verticalAlignment = Alignment.CenterVertically,
				) {
					// The back icon hands the page list, pager position, view model and context to
					// goBack.
					Icon(
						painter = loadPainter(R.drawable.back),
						contentDescription = null,
						modifier = Modifier
							.size(31.dp)
							.clickable { goBack(pages, pagerState, viewModel, context) },
						tint = Color.White,
					)
					VerticalDivider(
						modifier = Modifier
							.padding(horizontal = 10.dp)
							.height(15.0.dp)
							.width(0.5.dp),
						color = getImageBorder(MaterialTheme.colorScheme),
					)
					Column(
						modifier = Modifier.wrapContentWidth(),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start,
					) {
						// The icon is drawn at 75% opacity while the dropdown is expanded and
						// fully opaque otherwise.
						Icon(
							painter = loadPainter(R.drawable.favorite),
							contentDescription = null,
							modifier = Modifier
								.size(28.dp)
								.alpha(if (bookmarkedState.value) 0.75f else 1.0f)
									.clickable {
										// The click does not flip the flag. It copies
										// menuOpenState, so the dropdown opens only while the draw
										// panel flag is true, and a click while that flag is false
										// closes it.
										bookmarkedState.value = menuOpenState.value
									},
							tint = Color.White,
						)
						// Remembered in the surrounding column rather than inside the menu, so the
						// history list keeps its scroll position while the menu is closed and its
						// content is gone.
						val scrollState = rememberScrollState()
						// Expansion is bound to bookmarkedState, and any dismiss request clears
						// that flag.
						DropdownMenu(
							expanded = bookmarkedState.value,
							onDismissRequest = {
								bookmarkedState.value = false
							},
							modifier = Modifier
								.applyStyle(MenuStyle)
								.background(backgroundColor)
								.padding(top = 8.dp, bottom = 0.dp)
								.fillMaxWidth()
								.wrapContentHeight(),
						) {
							HistoryItemContent(
								scrollState = scrollState,
								viewModel = viewModel,
								selectedPage = selectedPage,
								context = context,
							)
						}
					}
					// The weighted spacer takes the remaining row width, pushing the list and key
					// icons to the end of the row.
					Spacer(modifier = Modifier.weight(1.0f))
					Icon(
						painter = loadPainter(R.drawable.list),
						contentDescription = null,
						modifier = Modifier
							.size(30.dp)
							.clickable {
								// openDocument also receives menuOpenState, the same flag that
								// controls the draw panel shown below.
								openDocument(
									context = context,
									menuOpenState = menuOpenState,
								)
							}
							.padding(4.dp),
						tint = Color.White,
					)
					VerticalDivider(
						modifier = Modifier
							.padding(horizontal = 10.dp)
							.height(15.0.dp)
							.width(0.5.dp),
						color = getImageBorder(MaterialTheme.colorScheme),
					)
					Image(
						painter = loadPainter(R.drawable.key),
						contentDescription = null,
						modifier = Modifier
							.size(30.dp)
							.clickable {
								// Like the favorite icon, this copies menuOpenState rather than
								// toggling, so the bookmarked state every page reads follows the
								// draw-panel flag.
								favoriteState.value = menuOpenState.value
							}
							.padding(1.dp),
						colorFilter = ColorFilters.tint(Color.White),
					)
				}
				// The draw panel is composed under the toolbar only while menuOpenState is true.
				if (menuOpenState.value) {
					drawPanel(viewModel = viewModel)
				}
			}
	}
}
