/*
 * Small Compose helpers: pixel/dp conversion through the current LocalDensity, HTML turned into an
 * AnnotatedString by parsing it with Html.fromHtml and mapping each supported Android span to a
 * SpanStyle over the same character range, thin dividers, image painters from resource ids or URLs
 * through Coil, choosing simplified or traditional text, screen size in dp, and click modifiers.
 * The colour-press modifiers share one path: clickableWithMutableColor and clickableWithColor both
 * delegate to clickableWithPointerFilter, which swaps in a press colour on touch down and restores
 * the target colour on up or cancel.
 */
@file:JvmName("ComposeExtensionsKt")

package app.resource

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.ColorState
import app.calligraphy.AppSettings
import app.locale.LocaleText
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.ui.platform.LocalContext

fun toggle(state: MutableState<Boolean>){
    state.value = !state.value
}

@Composable
fun toDp(px: Float): Dp {
    // Divides by the raw density factor, so 300f px at density 3.0 gives 100.dp.
    val density = LocalDensity.current.density
    return (px / density).dp
}

@Composable
fun toPx(dp: Dp): Float {
    val density = LocalDensity.current
    // The inverse of toDp: 100.dp at density 3.0 gives 300f px.
    return with(density) { dp.toPx() }
}
@Composable
fun dpSize(size: Size): DpSize {
    // Each axis is converted on its own; Size(300f, 150f) at density 2.0 becomes DpSize(150.dp,
    // 75.dp).
    return DpSize(toDp(size.width), toDp(size.height))
}



fun annotatedStringFromHtml(baseSize: TextUnit, html: String): AnnotatedString {
    // FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices use the single-argument
    // overload.
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }

    return spanned.toAnnotatedString(baseSize)
}

/** Receiver form of [annotatedStringFromHtml]: `html.annotatedStringFromHtml(16.sp)`. */
fun String.annotatedStringFromHtml(baseSize: TextUnit): AnnotatedString = annotatedStringFromHtml(baseSize, this)

/**
 * Copies the plain text first, then overlays one SpanStyle per recognised span at that span's own
 * start and end, so offsets line up with the Spanned; spans of any other type are dropped.
 */
fun Spanned.toAnnotatedString(baseSize: TextUnit): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // 设置 Spanned 的普通文本
    builder.append(this.toString())

    // 获取 Spanned 的所有 spans（从 0 到长度）
    val spans = this.getSpans(0, this.length, Any::class.java)

    spans.forEach { span ->
        val start = this.getSpanStart(span)
        val end = this.getSpanEnd(span)
        var style:SpanStyle?=null
        // 根据不同的 span 类型进行适配
        when (span) {
            is StyleSpan -> {
                // Any other typeface style, such as NORMAL, leaves style null and adds nothing.
                when (span.style) {
                    // Bold is rendered with FontWeight.Medium, and BOLD_ITALIC below uses the same
                    // weight.
                    Typeface.BOLD -> style = SpanStyle(fontWeight = FontWeight.Medium)
                    Typeface.ITALIC -> style = SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> style = SpanStyle(fontWeight = FontWeight.Medium, fontStyle = FontStyle.Italic)
                }
            }
            is ForegroundColorSpan -> {
                style = SpanStyle(color = Color(span.foregroundColor))
            }
            is UnderlineSpan -> {
                style = SpanStyle(textDecoration = TextDecoration.Underline)
            }
            is RelativeSizeSpan -> {
                // Scales the caller's base size: a RelativeSizeSpan of 1.25 with baseSize 16.sp
                // gives 20.sp.
                val fontSize = baseSize * span.sizeChange  // baseSize * 相对大小变化
                style = SpanStyle(fontSize = fontSize)
            }
            // 可以继续添加其他类型的 span 支持
        }
        // Overlapping spans each add their own style, and Compose merges them over the shared
        // range.
        style?.let { builder.addStyle(it, start, end) }

    }

    // 返回构建好的 AnnotatedString
    return builder.toAnnotatedString()
}
@Composable
fun NormalHorizontalDivider(startPadding: Dp = 0.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding),
        thickness = 0.5.dp )
}

@Composable
fun LightHorizontalDivider(startPadding: Dp = 0.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding),
        thickness = 0.3.dp )
}

fun isLoading(painter: AsyncImagePainter): Boolean {
    // True only while Coil reports Loading; Empty, Success and Error all return false.
    return (painter.state is AsyncImagePainter.State.Loading)
}


@Composable
fun rememberAsyncImagePainter(s: String): AsyncImagePainter{
    val context = LocalContext.current
    // Keyed on s, so the request is rebuilt only when the URL changes rather than on every
    // recomposition.
    val request = remember(s) { ImageRequest.Builder(context).data(s).crossfade(true).build() }
    return rememberAsyncImagePainter(request)
}

@Composable
fun loadPainter(id:Int): Painter {
    return painterResource(id = id)
}

/** Same as [loadPainter], written on the resource id: `R.drawable.x.loadPainter()`. */
@JvmName("loadPainterOf")
@Composable
fun Int.loadPainter(): Painter = loadPainter(this)

/** Painter of a remote image, loaded with a crossfade. */
@Composable
fun loadPainter(url: String): Painter = app.resource.rememberAsyncImagePainter(url)

/**
 * Checks the variant matching the app's Chinese setting first, returning the first one that
 * contains keyword; if neither does, LocaleText.pick decides. With traditional selected and
 * keyword only in chs, chs is still returned. An empty keyword matches the first variant checked.
 */
fun pickTextContaining(chs: String, cht:String, keyword: String): String {
    val lists = if(AppSettings.getChineseVersion().isTraditional()) listOf(cht,chs) else listOf(chs, cht)
    for(text in lists){
        if(text.contains(keyword)){
            return text
        }
    }
   return LocaleText.pick(chs,cht)
}

@Composable
fun displayHeight(): Dp{
    val density = LocalDensity.current
    // Reads system-wide display metrics on each call rather than remembering them.
    val displayHeightPix = Resources.getSystem().displayMetrics.heightPixels
    return with(density) { displayHeightPix.toDp() }
}
@Composable
fun displayWidth(): Dp{
    val density = LocalDensity.current
    val displayWidthPix = Resources.getSystem().displayMetrics.widthPixels
    return with(density){ displayWidthPix.toDp() }
}

/**
 * A fresh MutableInteractionSource is remembered per composed element and indication is null, so
 * no ripple or press highlight is drawn.
 */
fun Modifier.clickable(onClick:() -> Unit): Modifier {
    return composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
fun <T> Modifier.clickableWithPointerFilter(updateColor:(T)->Unit, targetColor:T, pressColor: T, onClick:() -> Unit):Modifier{
    return this.pointerInteropFilter{
        when(it.action){
            MotionEvent.ACTION_DOWN ->{
                updateColor(pressColor)
            }
            MotionEvent.ACTION_UP -> {
                updateColor(targetColor)
                // downTime is the press timestamp carried by the event; only a positive value
                // triggers onClick.
                if(it.downTime > 0){
                    onClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                updateColor(targetColor)
            }
        }
        true
    }

}
@Composable
fun <T> Modifier.clickableWithMutableColor(targetColor:T, pressColor: T, colorState: MutableState<T>, onClick:() -> Unit):Modifier{
    return composed {
        // Writes each colour into colorState, so composables reading it recolour while the element
        // is pressed.
        this.clickableWithPointerFilter({ colorState.value = it }, targetColor, pressColor, onClick)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Modifier.clickableWithColor(colorState:ColorState, onClick:() -> Unit):Modifier{
    return composed {
        // Same gesture handling as clickableWithPointerFilter; ColorState exposes no setter, so
        // the pressed colour is not written back here.
        this.clickableWithPointerFilter({ _: Long -> }, colorState.initialColor, colorState.secondaryColor, onClick)
    }
}
