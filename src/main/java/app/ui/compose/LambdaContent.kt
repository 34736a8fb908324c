// Compiled layout-node bodies (kinds 1 and 3) call Compose UI internals published for inline Layout.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.compose

import android.content.Context
import app.ui.compose.compiledAnimatedVisibility as AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.ui.compose.compiledImage as Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import app.ui.compose.compiledColumnMeasurePolicy as columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.compose.compiledRememberScrollState as rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.compose.compiledSelectionContainer as SelectionContainer
import androidx.compose.foundation.verticalScroll
import app.ui.compose.compiledButton as Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.SimplifiedChineseItem
import com.galterel.shufa.ui.article.WebActivity
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.verify.PhoneViewModel

import app.ui.compose.AnalyzeMenuAction as ModelMenuAction
import app.ui.compose.LambdaContentCalls as WorkComposables
import app.ui.compose.LambdaContentCalls as AnalyzeComposables
import app.ui.compose.LambdaContentCalls as LanrotiaImageCard
import app.lanrotia.ui.ColorState
import app.lanrotia.ui.IntroTextLambda

import app.ui.compose.AboutMenuAction
import app.ui.compose.AboutMenuTexts
import app.ui.dashboard.DeleteAccountAction
import app.ui.compose.SettingsMenuTexts
import app.ui.compose.UserMenuTexts

import app.ui.compose.LambdaContentCalls as RememberHelpers

import app.ui.compose.LambdaContentCalls as CalligrapherImages
import app.ui.compose.LambdaContentCalls as FilterComposables

import app.ui.compose.SearchMenuItemText

import widget.GroupingMode as SearchFilter

import app.locale.LocaleText

import app.theme.AppColors as Palette

import app.ui.compose.LambdaContentCalls as DictComposables
import app.ui.compose.LambdaContentCalls as JianhuaziViewsKt

import app.ui.compose.CompiledExtensions as ComposeExtensionsKt
import app.ui.compose.LambdaContentCalls as DeviceInfo
import app.resource.localize

import app.ui.ActionLambda
import app.ui.compose.ValueLambda

import app.calligraphy.AccountType
import app.calligraphy.Calligrapher
import app.calligraphy.LoginPrefs

import kotlin.jvm.internal.Lambda

/** Shared composable lambda body: [kind] selects the body, [first] and [second] are the captured values. */
class LambdaContent(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Draws lazy-list item content for two kinds: kind 2 draws a category header, and every other
     * kind that reaches here (11 from invoke) draws a column of character views. Both paths skip
     * when the skip test passes.
     */
    fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                // When the changed flags match the expected pattern and the composer reports it
                // may skip, skipToGroupEnd keeps the content emitted last time and runs nothing
                // below.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each traceEventStart is guarded by isTraceInProgress and paired with the
                    // guarded traceEventEnd on the same path, so a trace section is opened and
                    // closed only while tracing runs.
                    if (isTraceInProgress()) traceEventStart(2029097272, changed, -1, ("com.galterel.shufa.ui.lanrotia.LanrotiaPage.listView.<anonymous>.<anonymous> (LanrotiaPage.kt:792)"))
                    // first must be a Map.Entry whose value is a List, or the cast throws. The
                    // header gets the key and the list size, so an entry holding three works shows
                    // a count of 3.
                    val category = first as Map.Entry<String, List<*>>
                    // second is the shared nullable String state the header reads and may update.
                    // The same state instance is passed to every header built from this lambda.
                    LanrotiaImageCard.AuthenticityDoubtTagHeader(category.key, category.value.size, second as MutableState<String?>, 0.0f, composer, 8, 8)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(412440409, changed, -1, ("com.galterel.shufa.ui.tool.JianhuaziPage.HebingTongxingTable.<anonymous>.<anonymous>.<anonymous> (JianhuaziActivity.kt:542)"))
                    // first must be a List of SimplifiedChineseItem. An empty list emits nothing.
                    // Every item, including the last, is followed by a 10.dp spacer. A new
                    // ActionLambda capturing the model and that item is built for each item on
                    // each recomposition.
                    for (data in first as List<SimplifiedChineseItem>) {
                        JianhuaziViewsKt.ZiView(data, false, ActionLambda(26, second as JhzViewModel, data), composer, 8, 2)
                        LanrotiaImageCard.verticalSpacer(10.dp, composer, 6)
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
    }

    /**
     * Dispatches on kind. p2 is always the Composer and p3 the changed flags as a Number. Kinds 0,
     * 4, 5, 6, 7, 9 and 10 go to the ColumnScope overload, 2 and 11 go to itemContent, and 1, 3,
     * 8, 12 and any other value run inline. Kind 12 returns a Modifier; every other path returns
     * Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            2 -> itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            // Kind 1 builds a full-screen dimmed overlay holding a card with the intro text, the
            // author image, scrollable intro content and a close button. p1 is not read, and this
            // path has no skip test, so it runs on every call.
            1 -> {val it = p2 as Composer; val `$changed` = (p3 as Number).toInt()
                if (isTraceInProgress()) traceEventStart(1568151246, `$changed`, -1, ("com.galterel.shufa.ui.lanrotia.LanrotiaPage.<anonymous>.<anonymous>.<anonymous> (LanrotiaPage.kt:1244)"))
                val author = first as Calligrapher; val mode = second as MutableState<Boolean>
                val previewSize = LanrotiaImageCard.PreviewSize
                // This replace group wraps the whole overlay body. It is closed at the end, after
                // the inner trace section, so the start and end calls stay balanced.
                it.startReplaceGroup(-1966842613)
                if (isTraceInProgress()) traceEventStart(-1966842613, 0, -1, ("com.galterel.shufa.ui.lanrotia.LanrotiaPage.IntroView (LanrotiaPage.kt:878)"))
                // Orientation 1 is the Android portrait constant. Reading LocalConfiguration
                // through consume ties this body to configuration changes, so rotating the device
                // recomposes it with new padding.
                val portrait = it.consume(LocalConfiguration).orientation == 1
                val intro = author.introduction()
                // The scroll state is remembered here so it keeps its position across
                // recompositions. It is consumed by the scrolling text column further down.
                val scrollState = rememberScrollState(0, it, 0, 1)
                val dimmed = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f))
                it.startReplaceGroup(-461512565)
                // On first composition the slot holds Composer.Empty, so rememberStateAction(16,
                // mode) supplies the dismiss action. Later compositions reuse the value already in
                // the slot.
                val rememberedDismiss = it.rememberedValue()
                val dismiss = (if (rememberedDismiss == Composer.Empty) RememberHelpers.rememberStateAction(16, mode, it) else rememberedDismiss) as Function0<Unit>
                it.endReplaceGroup()
                // The click modifier comes before the padding, so taps anywhere on the dimmed area
                // dismiss, margins included. On a large screen in portrait the top and bottom
                // padding are 150.dp each; otherwise top is 50.dp and bottom is 30.dp.
                val outerModifier = ComposeExtensionsKt.clickableModifier(dimmed, dismiss)
                    .padding(horizontal = 30.dp)
                    .padding(
                        top = if (DeviceInfo.isLargeScreen() && portrait) 150.dp else 50.dp,
                        bottom = if (DeviceInfo.isLargeScreen() && portrait) 150.dp else 30.dp
                    )

                // Outer column
                val outerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, it, 48)
                // Emits the outer column node. It reads the key hash, locals and materialized
                // modifier, then starts a reusable node. That node stays open until the endNode
                // after the button.
                val outerKeyHash = it.compoundKeyHash
                val outerLocals = it.currentCompositionLocalMap
                val outerMaterialized = it.materializeModifier(outerModifier)
                val constructor = ComposeUiNode.Constructor
                // Emitting a layout node needs a real Applier; any other applier stops composition
                // through invalidApplier.
                if (it.applier !is Applier<*>) invalidApplier()
                it.startReusableNode()
                // While inserting, a new node is created from the constructor. On recomposition
                // the existing node at this position is reused.
                if (it.inserting) it.createNode(constructor) else it.useNode()
                // Measure policy and locals are set on every pass. The run block returns the
                // key-hash setter so the following check can apply it only when needed.
                val setOuterKeyHash = Updater<ComposeUiNode>(it).run { set(outerPolicy, ComposeUiNode.SetMeasurePolicy); set(outerLocals, ComposeUiNode.SetResolvedCompositionLocals); ComposeUiNode.SetCompositeKeyHash }
                // The key hash is written only on insert or when it differs from the stored one,
                // which avoids redundant node updates.
                if (it.inserting || it.rememberedValue() != outerKeyHash) {
                    it.updateRememberedValue(outerKeyHash); it.apply(outerKeyHash, setOuterKeyHash)
                }
                Updater<ComposeUiNode>(it).set(outerMaterialized, ComposeUiNode.SetModifier)
                // Both replace groups close immediately after the width choice, so the branch
                // taken does not change the slot layout around it.
                it.startReplaceGroup(-169026575)
                it.startReplaceGroup(-169026089)
                // On a large screen the card width is capped at the smaller of 600 and 75% of the
                // screen width. A 1000.dp screen gives 600.dp and a 640.dp screen gives 480.dp.
                // Otherwise the card fills the width.
                val cardWidth = if (DeviceInfo.isLargeScreen())
                    Modifier.widthIn(max = Math.min(600.0f, ComposeExtensionsKt.screenWidthDp(it) * 0.75f).dp)
                else Modifier.fillMaxWidth()
                it.endReplaceGroup()
                it.endReplaceGroup()
                // The weight comes from the column scope. The card therefore takes the height left
                // in the outer column after the spacer and the button are measured.
                val cardModifier = with(ColumnScopeInstance) { cardWidth.weight(1.0f) }
                val stableFlags = MaterialTheme.`$stable`
                // The same stableFlags value is reused for every MaterialTheme lookup in this
                // body.
                val surface = MaterialTheme.getColorScheme(it, stableFlags).surface
                val cardBackground = cardModifier.background(surface, RoundedCornerShape(10.dp))
                // The rounded background is drawn before the inner padding. The clip comes after
                // the padding, so the content is clipped to the padded area with the same 10.dp
                // corners.
                val cardPadded = cardBackground.padding(top = 20.dp, bottom = 10.dp).clip(RoundedCornerShape(10.dp))

                // Card column
                val cardPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, it, 48)
                // Emits the card column with the same node sequence as the outer column. This node
                // is closed by the second endNode, after the scrolling column.
                val cardKeyHash = it.compoundKeyHash
                val cardLocals = it.currentCompositionLocalMap
                val cardMaterialized = it.materializeModifier(cardPadded)
                val cardConstructor = ComposeUiNode.Constructor
                if (it.applier !is Applier<*>) invalidApplier()
                it.startReusableNode()
                if (it.inserting) it.createNode(cardConstructor) else it.useNode()
                val setCardKeyHash = Updater<ComposeUiNode>(it).run { set(cardPolicy, ComposeUiNode.SetMeasurePolicy); set(cardLocals, ComposeUiNode.SetResolvedCompositionLocals); ComposeUiNode.SetCompositeKeyHash }
                if (it.inserting || it.rememberedValue() != cardKeyHash) {
                    it.updateRememberedValue(cardKeyHash); it.apply(cardKeyHash, setCardKeyHash)
                }
                Updater<ComposeUiNode>(it).set(cardMaterialized, ComposeUiNode.SetModifier)
                // Shows the intro string at 18.sp, with padding on both sides and a colour read
                // from palette entry 1 through composeValue.
                Text(intro, Modifier.padding(horizontal = 10.dp), composeValue(it) { Palette.colorOf(1) }.value.toLong(), 18.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 3120, 0, 131056)
                LanrotiaImageCard.verticalSpacer(5.dp, it, 6)
                // The author image is cropped into a 75.dp square. It has a 1.dp border in the
                // surfaceContainer colour, with padding outside and inside the border.
                Image(
                    CalligrapherImages.painterFor(author, it, 0), null,
                        Modifier.padding(5.dp)
                            .border(1.dp, MaterialTheme.getColorScheme(it, stableFlags).surfaceContainer, RoundedCornerShape(5.dp))
                            .padding(2.dp)
                            .size(75.dp)
                            .clip(RoundedCornerShape(5.dp)),
                    null, ContentScale.Crop, 0.0f, null, it, 24632, 104
                )
                LanrotiaImageCard.verticalSpacer(5.dp, it, 6)

                // Scrolling intro text
                val textModifier = Modifier.fillMaxSize().verticalScroll(scrollState)
                // This column aligns to the start, unlike the centred parent columns. Because it
                // fills the card and scrolls, intro content longer than the card can be scrolled.
                val textPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, it, 0)
                val textKeyHash = it.compoundKeyHash
                val textLocals = it.currentCompositionLocalMap
                val textMaterialized = it.materializeModifier(textModifier)
                val textConstructor = ComposeUiNode.Constructor
                if (it.applier !is Applier<*>) invalidApplier()
                it.startReusableNode()
                if (it.inserting) it.createNode(textConstructor) else it.useNode()
                val setTextKeyHash = Updater<ComposeUiNode>(it).run { set(textPolicy, ComposeUiNode.SetMeasurePolicy); set(textLocals, ComposeUiNode.SetResolvedCompositionLocals); ComposeUiNode.SetCompositeKeyHash }
                if (it.inserting || it.rememberedValue() != textKeyHash) {
                    it.updateRememberedValue(textKeyHash); it.apply(textKeyHash, setTextKeyHash)
                }
                Updater<ComposeUiNode>(it).set(textMaterialized, ComposeUiNode.SetModifier)
                // The author-specific content is remembered as a composable lambda and wrapped in
                // SelectionContainer, so its text can be selected.
                SelectionContainer(null, rememberComposableLambda(-1334114970, true, IntroTextLambda(author), it, 54), it, 48, 1)
                // The first endNode closes the scrolling column and the second closes the card
                // column, in reverse order of opening.
                it.endNode()
                it.endNode()
                LanrotiaImageCard.verticalSpacer(20.dp, it, 6)
                val medium = MaterialTheme.getShapes(it, stableFlags).medium
                val buttonModifier = Modifier.height(30.dp).widthIn(min = 60.dp)
                val defaultColors = ButtonDefaults.buttonColors(it, ButtonDefaults.`$stable`)
                // The default button colours are copied with the palette accent as container
                // colour and white as content colour; all other defaults stay unchanged.
                val buttonColors = defaultColors.copy(containerColor = composeValue(it) { Palette.accentColor() }, contentColor = Color.White)
                val contentPadding = PaddingValues(8.dp, 5.dp)
                it.startReplaceGroup(-168980790)
                // The close action has its own replace group and slot, built with
                // rememberStateAction(17, mode), separate from the dismiss action used by the
                // dimmed area.
                val rememberedClose = it.rememberedValue()
                val close = (if (rememberedClose == Composer.Empty) RememberHelpers.rememberStateAction(17, mode, it) else rememberedClose) as Function0<Unit>
                it.endReplaceGroup()
                // The button is 30.dp tall and at least 60.dp wide, uses the medium theme shape,
                // and shows the shared introButtonContent.
                Button(close, buttonModifier, false, medium, buttonColors, null, null, contentPadding, null, WorkComposables.introButtonContent, it, 817889334, 356)
                // Closes the outer column node. The trace section and the replace group are then
                // closed in the reverse order of opening.
                it.endNode()
                if (isTraceInProgress()) traceEventEnd()
                it.endReplaceGroup()
                if (isTraceInProgress()) traceEventEnd()
                return Unit}
            // Kind 12 is the body of a composed modifier. It extends the receiver Modifier with a
            // click handler and returns the resulting Modifier instead of Unit.
            12 -> {val `$this$composed` = p1 as Modifier; val it = p2 as Composer; val `$changed` = (p3 as Number).toInt()
                it.startReplaceGroup(1895339589)
                if (isTraceInProgress()) traceEventStart(1895339589, `$changed`, -1, ("com.galterel.shufa.util.clickableWithColor.<anonymous> (ComposeExtensions.kt:145)"))
                it.startReplaceGroup(-2082448017)
                val colors = first as ColorState
                // The ValueLambda is rebuilt only on first composition or when the ColorState
                // instance differs. Otherwise the stored handler is reused.
                val colorsChanged = it.changed(colors)
                var remembered = it.rememberedValue()
                if (colorsChanged || remembered == Composer.Empty) {
                    remembered = ValueLambda(colors, 16)
                    it.updateRememberedValue(remembered)
                }
                val onClick = remembered as (Any?) -> Unit
                it.endReplaceGroup()
                // The pointer handler gets the initial and secondary colours from the same
                // ColorState. second must be a no-argument function, or the cast throws.
                val value = ComposeExtensionsKt.clickableWithPointerFilter(`$this$composed`, (onClick), colors.initialColor, colors.secondaryColor, second as Function0<Unit>)
                if (isTraceInProgress()) traceEventEnd()
                it.endReplaceGroup()
                return value}
            9 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            6 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            7 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            0 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            10 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            4 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            5 -> invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            11 -> itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            // Kind 3 draws content inside BoxWithConstraints. If the incoming flags have none of
            // the masked bits set, 4 or 2 is added depending on whether the composer reports the
            // scope as changed. The skip test below reads the result.
            3 -> {val `$this$BoxWithConstraints` = p1 as BoxWithConstraintsScope; val it = p2 as Composer
                var `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0xe) == 0) {
                    `$changed` = `$changed` or (if (it.changed(`$this$BoxWithConstraints`)) 4 else 2)
                }
                if ((`$changed` and 0x5b) == 18 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                if (isTraceInProgress()) traceEventStart(-382463891, `$changed`, -1, ("com.galterel.shufa.ui.lanrotia.WorkItem.<anonymous>.<anonymous>.blockItem.<anonymous>.<anonymous> (LanrotiaPage.kt:1314)"))
                (first as LanrotiaWork?)?.let { work ->
                LanrotiaImageCard.lanrotiaImage(work, (second as BaseLanrotiaViewModel), `$this$BoxWithConstraints`.constraints.maxWidth, `$this$BoxWithConstraints`.constraints.maxHeight, it, 72)
                }
                if (isTraceInProgress()) traceEventEnd()
                }
                return Unit}
            // Kind 8 fades a badge in and out. The list held by the State must not be null, since
            // the non-null assertion throws. The badge is visible only while the list contains the
            // string in second.
            8 -> {val it = p2 as Composer; val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x51) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                if (isTraceInProgress()) traceEventStart(-576173344, `$changed`, -1, ("com.galterel.shufa.ui.home.RadicalList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterViews.kt:157)"))
                AnimatedVisibility((first as State<List<String>?>).value!!.contains(second as String), null, fadeIn(), fadeOut(), null, FilterComposables.badgeContent, it, 200064, 18)
                if (isTraceInProgress()) traceEventEnd()
                }
                return Unit}
            else -> {val it = p2 as Composer; val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x51) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                if (isTraceInProgress()) traceEventStart(408807025, `$changed`, -1, ("com.galterel.shufa.verify.LoginView.<anonymous>.<anonymous>.<anonymous> (PhoneVerifyActivity.kt:561)"))
                val model = first as PhoneViewModel
                val mode = second as MutableState<AccountType>
                it.startReplaceGroup(122053730)
                if (isTraceInProgress()) traceEventStart(122053730, 0, -1, ("com.galterel.shufa.verify.LoginView.loginText (PhoneVerifyActivity.kt:486)"))
                // Phone mode without required verification uses the "login_without_verify" string.
                // Password mode with no stored account for the entered name uses the paired label
                // chosen by LocaleText.pick. Every other case uses "login".
                val label: String = if (!model.verifyRequired.value && mode.value == AccountType.Phone) {
                    localize("login_without_verify")
                } else if (mode.value == AccountType.Password) {
                    // isLoginPhone is checked against the current account value, so the label
                    // changes as that value changes.
                    if (!LoginPrefs.isLoginPhone(model.account.value)) {
                        // LocaleText.pick chooses between the two literal labels. The localize
                        // branches use the shared string keys instead.
                        LocaleText.pick("\u767b\u5f55/\u6ce8\u518c", "\u767b\u9332/\u6ce8\u518a")
                    } else {
                        localize("login")
                    }
                } else {
                    localize("login")
                }
                if (isTraceInProgress()) traceEventEnd()
                it.endReplaceGroup()
                // The chosen label is shown at 19.sp with every other text parameter left at its
                // default.
                Text(label, null, 0L, 19.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 3072, 0, 131062)
                if (isTraceInProgress()) traceEventEnd()
                }
                return Unit}
            }
        // Reached by the kinds handed to the overloads and by kind 2 and 11 item content, none of
        // which return early.
        return Unit
    }

    /**
     * Fills dropdown menus for kinds 0, 4, 5, 6, 7 and 9. Any other kind, which from invoke is
     * only 10, draws the dictionary variant item. Each branch casts first and second to its own
     * types.
     */
    fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-348753012, changed, -1, ("com.galterel.shufa.ui.article.WebActivity.initNavi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WebActivity.kt:128)"))
                    val activity = first as WebActivity
                    val state = second as MutableState<Boolean>
                    // WebMenuAction takes the activity, the menu state and an index, so one action
                    // type serves both items; index 0 is the primary item and 1 the secondary.
                    DropdownMenuItem(WebMenuTexts.primaryItem, WebMenuAction(activity, state, 0), null, null, null, false, null, null, null, composer, 6, 508)
                    ComposeExtensionsKt.menuSeparator(10.dp, composer, 6, 0)
                    DropdownMenuItem(WebMenuTexts.secondaryItem, WebMenuAction(activity, state, 1), null, null, null, false, null, null, null, composer, 6, 508)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            4 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(1053808949, changed, -1, ("com.galterel.shufa.ui.lanrotia.NavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SingleAnalyzeActivity.kt:380)"))
                    val model = first as AnalyzeViewModel
                    val state = second as MutableState<Boolean>
                    // Three items with 15.dp separators between them. ModelMenuAction indices 0, 1
                    // and 2 pick the action for each item.
                    DropdownMenuItem(AnalyzeComposables.menuItem1, ModelMenuAction(model, state, 0), null, null, null, false, null, null, null, composer, 6, 508)
                    ComposeExtensionsKt.menuSeparator(15.dp, composer, 6, 0)
                    DropdownMenuItem(AnalyzeComposables.menuItem2, ModelMenuAction(model, state, 1), null, null, null, false, null, null, null, composer, 6, 508)
                    ComposeExtensionsKt.menuSeparator(15.dp, composer, 6, 0)
                    DropdownMenuItem(AnalyzeComposables.menuItem3, ModelMenuAction(model, state, 2), null, null, null, false, null, null, null, composer, 6, 508)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            5 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-399799033, changed, -1, ("com.galterel.shufa.ui.dashboard.AboutContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutActivity.kt:127)"))
                    val context = first as Context
                    val state = second as MutableState<Boolean>
                    // Same pattern as the web menu: three items with 10.dp separators. The context
                    // and menu state are passed to AboutMenuAction with indices 0 to 2.
                    DropdownMenuItem(AboutMenuTexts.item1, AboutMenuAction(context, state, 0), null, null, null, false, null, null, null, composer, 6, 508)
                    ComposeExtensionsKt.menuSeparator(10.dp, composer, 6, 0)
                    DropdownMenuItem(AboutMenuTexts.item2, AboutMenuAction(context, state, 1), null, null, null, false, null, null, null, composer, 6, 508)
                    ComposeExtensionsKt.menuSeparator(10.dp, composer, 6, 0)
                    DropdownMenuItem(AboutMenuTexts.item3, AboutMenuAction(context, state, 2), null, null, null, false, null, null, null, composer, 6, 508)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            6 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-1337881623, changed, -1, ("com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity.SettingsPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LanrotiaSettingsActivity.kt:195)"))
                    // A single settings item. Its click action is ActionLambda kind 9, which
                    // captures the activity and the menu state.
                    DropdownMenuItem(SettingsMenuTexts.menuItem, ActionLambda(9, first as LanrotiaSettingsActivity, second as MutableState<Boolean>), null, null, null, false, null, null, null, composer, 6, 508)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            7 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(937157414, changed, -1, ("com.galterel.shufa.ui.dashboard.UserActivity.ActivityContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserActivity.kt:157)"))
                    // A single item whose action is DeleteAccountAction index 0, capturing the
                    // user activity and the menu state.
                    DropdownMenuItem(UserMenuTexts.menuItem, DeleteAccountAction(first as UserActivity, second as MutableState<Boolean>, 0), null, null, null, false, null, null, null, composer, 6, 508)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            9 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(-145725684, changed, -1, ("com.galterel.shufa.ui.home.SearchResult.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultView.kt:222)"))
                    // One item is drawn per SearchFilter entry, in entry order. Each item's text
                    // and action capture that entry's index, the filter and the model.
                    val entries = SearchFilter.entries
                    val model = first as HomeViewModel
                    val state = second as MutableState<Boolean>
                    entries.forEachIndexed { index, filter ->
                        DropdownMenuItem(
                            rememberComposableLambda(1661893150, true, SearchMenuItemText(index, 7, filter, model), composer, 54),
                            SearchMenuAction(state, model, filter, 14), null, null, null, false, null, null, null, composer, 6, 508
                        )
                        // The replace group surrounds the conditional separator so the slot
                        // structure stays the same whether or not a separator is emitted. With
                        // three entries there are three items and two separators.
                        composer.startReplaceGroup(-411506836)
                        if (index != entries.lastIndex) {
                            ComposeExtensionsKt.menuSeparator(5.dp, composer, 6, 0)
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) traceEventStart(1864584159, changed, -1, ("com.galterel.shufa.ui.tool.VariantView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DictActivity.kt:703)"))
                    val label = DictComposables.variantMenuLabel
                    // The click action is remembered in its own group and rebuilt only on first
                    // composition or when the model instance changes.
                    composer.startReplaceGroup(164316936)
                    val model = first as BaseDictViewModel
                    val modelChanged = composer.changed(model)
                    val state = second as MutableState<Boolean>
                    var remembered = composer.rememberedValue()
                    if (modelChanged || remembered == Composer.Empty) {
                        remembered = ActionLambda(23, model, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.endReplaceGroup()
                    // The remembered action is passed with the shared variant label, so
                    // recompositions with the same model reuse the same click handler.
                    DropdownMenuItem(label, onClick, null, null, null, false, null, null, null, composer, 6, 508)
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
    }
}
