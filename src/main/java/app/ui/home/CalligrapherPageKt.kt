/*
 * Builds the Compose panel for picking calligraphers, plus list helpers that merge, filter, label
 * and group them into headed sections. CalligrapherPage reads the selection and sort mode from
 * HomeViewModel and picks one of three prepared group maps by that mode. It renders each group as
 * a sticky header over a fixed six-column grid of AuthorItem tiles. AuthorSortView writes the
 * chosen mode into the same MutableState the page reads, so a pick recomposes the page with
 * another map, and it also stores the mode in AppSettings. The grouping extensions return
 * LinkedHashMaps, so sections keep the order in which they were added.
 */
package app.ui.home

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.getImageBorder
import app.theme.getSecondBrand
import app.lanrotia.ui.SortOrder
import app.lanrotia.ui.crop
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.nonNull
import app.lanrotia.ui.rememberClickableColorState
import app.lanrotia.ui.verticalSpacer
import app.lanrotia.lambdas.OrderType
import app.calligraphy.AppSettings
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript
import app.calligraphy.Dynasty
import app.calligraphy.DynastyEra
import app.calligraphy.SortPreferences
import com.alibaba.fastjson2.JSON
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.resource.clickableWithColor
import app.resource.displayWidth
import app.resource.loadPainter
import app.resource.rememberAsyncImagePainter
import app.resource.clickable as simpleClickable
import app.resource.toPx
import app.resource.LightHorizontalDivider
import app.locale.LocaleText.pick as pickChinese
import app.util2.joinWithComma
import com.alibaba.fastjson2.JSONWriter
import com.galterel.shufa.R
import com.galterel.shufa.ui.lanrotia.AuthorActivity
import com.galterel.shufa.ui.lanrotia.model.LanrotiaSourceItem
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * Placeholder author named 未知 with Dynasty.Unknown, built once at file level through
 * createUnknownCalligrapher.
 */
private val unknownCalligrapher = createUnknownCalligrapher("未知", Dynasty.Unknown)

/**
 * Returns a new list: the receiver's elements in order, then each element of items that is not
 * already present by equals. Duplicates already in the receiver stay, and a value repeated in
 * items is added once. Each contains call is a linear scan, so cost grows with the product of both
 * sizes.
 */
fun List<Calligrapher>.mergeUnique(items: List<Calligrapher>): ArrayList<Calligrapher> {
    val list = ArrayList(this)
    for (item in items) {
        if (!list.contains(item)) {
            list.add(item)
        }
    }
    return list
}

/**
 * Returns a copy of the receiver with one occurrence removed per element of items, since
 * ArrayList.remove drops only the first equal match; for example [a, a, b] minus [a] gives [a, b].
 * The receiver itself is not changed.
 */
fun List<Calligrapher>.excludeItems(items: List<Calligrapher>): ArrayList<Calligrapher> {
    val list = ArrayList(this)
    for (item in items) {
        if (list.contains(item)) {
            list.remove(item)
        }
    }
    return list
}

/**
 * Builds a short label for a selection: the given title when it is empty, the single author's name
 * for one, and otherwise the first name plus 等 and the count. Three authors therefore give
 * "X等(3)", where X is getName of the first.
 */
fun List<Calligrapher>.selectionTitle(
    title: String,
    getName: (Calligrapher) -> String,
) =
    when (size) {
        0 -> title
        1 -> getName(first())
        else -> "${getName(first())}等($size)"
    }

fun List<Calligrapher>.groupByInitial(): LinkedHashMap<String, List<Calligrapher>> {
    val result = LinkedHashMap<String, List<Calligrapher>>()
    val remaining = this.toMutableList()

    // Letters are tried from A to Z, and matched authors are removed from remaining, so an author
    // lands only under the first letter whose azMap entry contains the first character of its
    // pinyin. Letters without an azMap entry or without matches add no key. Pinyin must be
    // non-empty, because first() throws on an empty string.
    for (initial in 'A'..'Z') {
        val initials = OrderType.azMap[initial] ?: continue
        val group = remaining.filter { initials.contains(it.pinyin.first()) }
        if (group.isNotEmpty()) {
            result[initial.toString()] = group.sortedWith(compareBy(Calligrapher::fullName))
            remaining.removeAll(group.toSet())
        }
    }

    // Authors that no letter matched are kept under 未知 as the last key, in their incoming order
    // rather than sorted.
    if (remaining.isNotEmpty()) {
        result["未知"] = remaining
    }
    return result
}

/**
 * Sections follow DynastyEra declaration order, and each is sorted by chineseName; an author goes
 * to the first era whose locateIn accepts its dynasty. There is no leftover bucket here, so
 * authors matching no era do not appear in the result.
 */
fun List<Calligrapher>.groupByDynasty(): LinkedHashMap<String, List<Calligrapher>> {
    val result = LinkedHashMap<String, List<Calligrapher>>()
    val remaining = this.toMutableList()
    for (dyn in DynastyEra.entries) {
        val group = remaining.filter { dyn.locateIn(it.dynasty) }
        if (group.isNotEmpty()) {
            result[dyn.chinese] = group.sortedWith(compareBy(Calligrapher::chineseName))
            remaining.removeAll(group.toSet())
        }
    }
    return result
}
/**
 * Splits by the famous flag into at most two sections: famous first, sorted by id, then the rest,
 * sorted by chineseName under a localized heading. An empty half adds no key, so an empty list
 * yields an empty map.
 */
fun List<Calligrapher>.groupByFamous(): LinkedHashMap<String, List<Calligrapher>> {
    val result = LinkedHashMap<String, List<Calligrapher>>()
    val famousList = this.filter { it.famous }
    val otherList = this.filter { !it.famous }
    if (famousList.isNotEmpty()) {
        result["名家"] = famousList.sortedWith(compareBy(Calligrapher::id))
    }
    if (otherList.isNotEmpty()) {
        result[UiHelper.localize("calligrapher")] = otherList.sortedWith(compareBy(Calligrapher::chineseName))
    }
    return result
}

/**
 * Only the stored Az preference selects groupByInitial; every other AuthorSort value, Famous
 * included, falls to groupByDynasty.
 */
fun List<Calligrapher>.groupByMode() =
    if (SortPreferences.getAuthorSortType() == AuthorSort.Az) groupByInitial() else groupByDynasty()
/**
 * Draws one author tile: a rounded border, the avatar cropped to the tile height minus 10dp, and
 * the name in a translucent strip along the bottom. The name is fullName under Az sorting and
 * chineseName otherwise. Text is surface-coloured on the selected fill, primary for famous authors
 * and onSurface for the rest.
 */
@Composable
fun AuthorItem(
    orderType: AuthorSort,
    height: Dp,
    item: Calligrapher,
    isSelected: Boolean,
    onClick: (Calligrapher) -> Unit
) {
    val selectedColor = AppColors.selectedColorState.value
    val topShape = RoundedCornerShape(5.dp)
    val borderSize = if (isSelected) 2.dp else 1.dp
    val borderColor = if (isSelected) selectedColor else MaterialTheme.colorScheme.getImageBorder()
    val bgColor = if (isSelected) selectedColor else MaterialTheme.colorScheme.surfaceVariant
    val textColor = if (isSelected) MaterialTheme.colorScheme.surface
    else if(item.famous) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface

    val fullTitle = if (orderType == AuthorSort.Az) item.fullName else item.chineseName
    // clip comes after border in the chain, so it shapes the children and the click ripple but not
    // the border, which already follows the same 5dp shape.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .border(borderSize, borderColor, topShape)
            .height(height)
            .clip(topShape)
            .clickable { onClick(item) }
    ) {
        Image(
            painter = item.avatarPainter(),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .align(Alignment.Center)
                .size(height - 10.dp),
            contentScale = ContentScale.Crop
        )
        // The 0.85 alpha lets the avatar show faintly through the caption strip; when the tile is
        // selected, the strip takes the same selection colour as the border.
        Text(
            text = fullTitle,
            modifier = Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(bgColor.copy(alpha = 0.85f))
                .padding(vertical = 2.dp),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            letterSpacing = 1.sp,
            style = AppTextStyles.titleStyle
        )
        if (isSelected) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // cornerRadius is converted to pixels outside the Canvas lambda with the project's
                // toPx. The triangle drawn below has 40dp legs inside a 50dp canvas, running from
                // (0,0) to (40dp,0) and (0,40dp).
                val cornerRadius = 40.dp.toPx()
                val triangleColor = AppColors.selectedColorState.value
                // 左上角的选中角标
                Canvas(
                    modifier = Modifier
                        .size(50.dp)
                ) {
                    val path = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(cornerRadius, 0f)
                        lineTo(0f, cornerRadius)
                        close()
                    }
                    drawPath(path, triangleColor)
                }
                // The check icon starts 5dp in and is 15dp wide, so its far corner at (20dp,20dp)
                // lands exactly on the triangle's hypotenuse, where x + y = 40dp.
                Icon(
                    painter = R.drawable.ic_right.loadPainter(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp, top = 5.dp)
                        .size(15.dp),
                    tint = MaterialTheme.colorScheme.surface
                )
            }
        }
    }
}

/**
 * Lays out a title bar with dismiss, sort and clear controls, a line summarising the selection,
 * and the grouped author grids.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalligrapherPage(viewModel: HomeViewModel) {
    val pageWidth = displayWidth() - 0.dp

    // remember holds the ViewModel's state object itself, so writes to selectWorkList.value from
    // this page go to that same state object.
    val selectWorkList = remember {viewModel.workList }
    val authorSortTypeState = remember { viewModel.filterMode }
    val curSelectList = selectWorkList.value
    // Tile height is a sixth of the display width, matching the six grid columns; on a 360dp
    // display each tile is 60dp tall and its avatar 50dp. The grid sits inside 10dp side padding,
    // so cells are about 56.7dp wide, slightly narrower than tall.
    val columnWidth = pageWidth.minus(0.dp).div(6)

    // Keyed on the list value, so updateSimilarAuthor runs again after every change of selection,
    // including the clear button setting an empty list.
    LaunchedEffect(curSelectList) {
        selectWorkList.updateSimilarAuthor()
    }
    // Each sort mode reads a different prepared map from the ViewModel. The when has no else
    // branch, so adding an AuthorSort entry requires a new branch here too.
    val displayList = when (authorSortTypeState.value) {
        AuthorSort.Az -> viewModel.charMatches.value
        AuthorSort.Dynasty -> viewModel.componentMatches.value
        AuthorSort.Famous -> viewModel.radicalMatches.value
    }
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,//方向
        horizontalAlignment = Alignment.Start //交叉轴对齐
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant),
            verticalAlignment = Alignment.CenterVertically // 垂直居中
        ) {
            horizontalSpacer(10.dp)
            // The cancel icon closes the whole panel through the ViewModel, while the close image
            // at the end of the row only empties the selection.
            Icon(
                modifier = Modifier.size(18.dp).simpleClickable { viewModel.dismissDialogState() },
                imageVector = Icons.Rounded.Cancel,
                tint = AppColors.accentColor(),
                contentDescription = null)
            Text(
                text = pickChinese("选择书法家", "選擇書法家"), // 标题
                modifier = Modifier.padding(vertical = 8.dp).padding(start = 8.dp),
                color = MaterialTheme.colorScheme.getSecondBrand(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.weight(1f)) // 将按钮推到最右边
            // AuthorSortView receives the same state object that displayList is chosen from, so a
            // menu pick switches the shown map on the next recomposition.
            AuthorSortView(authorSortTypeState)
            VerticalDivider(modifier = Modifier.padding(horizontal = 8.dp)
                .height(15.dp)
                .width(0.3.dp)
            )

            Image(modifier = Modifier
                .size(20.dp)
                .clickableWithColor(AppColors.mainColorState.value, AppColors.pressedColor(),
                    onClick = { selectWorkList.value = emptyList() },
                )
                .padding(2.dp),
                painter = R.drawable.ic_close.loadPainter(),
                contentDescription = null
            )
            horizontalSpacer(10.dp)
        }
        LightHorizontalDivider()
        val preferTypeState = viewModel.preferTypeState.value
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,//方向
            horizontalAlignment = Alignment.Start //交叉轴对齐
        ) {

            // With a selection, the tip shows the count and the chinese names joined by
            // joinWithComma, for example 已选(2)： followed by two names. With no selection it
            // explains the current prefer type instead.
            val tips = if(curSelectList.isNotEmpty()) pickChinese("已选(${curSelectList.size})：",
                "已選(${curSelectList.size})：") + joinWithComma(curSelectList.map { it.chineseName })
            else pickChinese("单字搜索将对所选书法家进行${ preferTypeState.chinese }显示",
                "單字搜索將對所選書法家進行${ preferTypeState.chinese }顯示",
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = tips,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                textAlign  = TextAlign.Center,
            )
        }
        // Each group adds a sticky header and one item holding its whole grid, so a group's header
        // stays pinned while that group scrolls past.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 10.dp),
            content = {
                 displayList
                    .forEach { (header, items) ->
                        stickyHeader {
                            CalligrapherHeader(header, items.size)
                        }
                        // selectWorkList.value is read during composition, so each grid gets the
                        // selection as of this pass and recomposes when it changes.
                        gridLayoutSize(items, columnWidth, selectWorkList.value, authorSortTypeState)
                    }
            }
        )
        verticalSpacer(20.dp)

    }
}
/**
 * Shows the current sort mode as an icon and a label that together toggle a dropdown of every
 * AuthorSort entry. inTitle enlarges the icon and text and appends 排序 to the label.
 */
@Composable
fun AuthorSortView(sortTypeState: MutableState<AuthorSort>, inTitle: Boolean = false) {
    var showMenu by remember {mutableStateOf(false)}
    // remember keeps the first MutableState passed in for as long as this composable stays in the
    // composition, so a later call with a different state object still reads and writes the first
    // one.
    val sortType = remember { sortTypeState }
    val colorState = rememberClickableColorState(AppColors.mainColor(), AppColors.accentColor())
    Box(modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.clickableWithColor(colorState,
            onClick = { showMenu = !showMenu } ,),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = sortType.value.icon.loadPainter(),
                contentDescription = null,
                modifier = Modifier.size(if (inTitle) 14.dp else 13.dp),
                tint = colorState.getColor(),
            )
            horizontalSpacer(3.dp)
            Text(
                text = sortType.value.chinese + if(inTitle) "排序" else "",
                color = colorState.getColor(),
                fontSize = if (inTitle) 13.sp else 12.sp
            )
        }
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            modifier = Modifier.padding(top = 5.dp).crop(AppTextStyles.menuShape)
                .background(MaterialTheme.colorScheme.surface)
        ) {

            // Choosing an entry closes the menu, sets the shared state the page reads, and stores
            // the entry's toString under authorSortType in AppSettings.
            AuthorSort.entries.forEach { sortTypeChoice ->
                DropdownMenuItem(
                    text = {
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // 排序字段菜单部分
                            UserStack(carve = sortTypeChoice.chinese,
                                desc = sortTypeChoice.desc,
                                iconRes = sortTypeChoice.icon,
                                iconColor = Color.White,
                                iconSize = 10.dp,
                                bg = AppColors.mainColor(),
                                fontSize = 12.sp)
                            horizontalSpacer(5.dp)
                            Text(
                                text = sortTypeChoice.chinese, fontSize = 12.sp,
                                color = AppColors.accentColor(),
                                modifier = Modifier.wrapContentWidth(),
                            )
                        }
                    },
                    onClick = {//选择某个排序字段
                        showMenu = false
                        sortType.value = sortTypeChoice
                        AppSettings.putString2("authorSortType", sortTypeChoice.toString())
                    },
                )
            }
        }
    }
}
/**
 * Opens the author page by the calligrapher's pinyin, with no script filter and SortOrder.Author
 * as the source.
 */
fun Context.openAuthorPage(calligrapher: Calligrapher) {
    startAuthorActivity(calligrapher.pinyin, null, SortOrder.Author)
}

/**
 * Serialises a LanrotiaSourceItem to JSON with WriteNulls, so a null font is written as an
 * explicit null instead of being left out. The JSON goes in as a string extra keyed by the class's
 * simple name, and a reader needs that same key to find it.
 */
fun Context.startAuthorActivity(text: String, font: CalligraphyScript?, source: SortOrder) {
    val itemString = JSON.toJSONString(LanrotiaSourceItem().apply {
        this.text = text
        this.source = source
        this.font = font
    }, JSONWriter.Feature.WriteNulls)
    val intent = Intent(this, AuthorActivity::class.java)
    intent.putExtra(LanrotiaSourceItem::class.simpleName, itemString)
    startActivity(intent)
}
/**
 * Builds a placeholder Calligrapher from only a name and a dynasty; the name is passed twice, and
 * every other constructor argument gets a fixed filler value.
 */
fun createUnknownCalligrapher(name: String?, dynasty: Dynasty): Calligrapher {
    return Calligrapher(-1, name, name, dynasty, "", "", "", null , "#", true, 0 ,0)
}
/**
 * Renders a section heading such as A followed by a smaller (12) count. The whole string goes
 * through the HTML parser, so the key is read as markup along with the small tag.
 */
@Composable
fun CalligrapherHeader(key: String, size: Int) {
    Text(
        text = annotatedStringFromHtml(16.sp, "${key} <small>($size)</small>"),
        color = AppColors.headerColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        style = AppTextStyles.titleStyle
    )
}
/**
 * Puts a whole group into one LazyColumn item holding a fixed-column grid. maxColumns defaults to
 * 6, matching the page's division of the width by 6. Clicks pass the selection as of this
 * composition to searchSelectItem.
 */
fun LazyListScope.gridLayoutSize(
    items: List<Calligrapher>,
    columnWidth: Dp,
    selectedList: List<Calligrapher>,
    authorSortType: MutableState<AuthorSort>,
    maxColumns: Int = 6
) {
    item {
        // A vertically scrolling grid nested in a LazyColumn needs a bounded height, which
        // heightIn supplies. With 60dp tiles, the 3000dp cap fits 50 rows, or 300 authors, before
        // the grid scrolls on its own.
        LazyVerticalGrid(
            columns = GridCells.Fixed(maxColumns),//固定列数
            modifier = Modifier.heightIn(max = 3000.dp)
                .fillMaxWidth(),
            content = {
                items(items) { author ->
                    AuthorItem(
                        orderType = authorSortType.value,
                        height = columnWidth,
                        item = author,
                        isSelected = selectedList.contains(author),
                        onClick = { it.searchSelectItem(selectedList) })
                }
            },
        )
    }
}
/**
 * Loads avatarUrl asynchronously when nonNull yields a value and otherwise uses the bundled
 * default photo. Because it is composable, it can only be called during composition.
 */
@Composable
fun Calligrapher.avatarPainter(): Painter {
    return avatarUrl.nonNull?.let { rememberAsyncImagePainter(it) }
        ?: R.drawable.default_route_author_photo.loadPainter()
}
