/*
 * Lays out a page body inside padding supplied by its caller. An outer box fills the space on the
 * surface color and holds a column. The column, blurred by an animated amount while the view
 * model's overlay is visible, stacks a top spacer, a BoxWithConstraints built from the shared
 * states, and a bottom spacer. After the column the box adds, in order, an optional fading
 * preview, a fading bottom panel driven by headerState, and the fading overlay. Because the
 * overlay and the blur read the same state, they appear together. The companion's addGroups fills
 * a lazy list with collapsible grouped sections, in list or grid form.
 */
package app.lanrotia.ui

import app.lanrotia.ui.AnimatedVisibilityKt
import app.lanrotia.ui.AnimateAsStateKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import app.lanrotia.ui.BoxKt
import app.lanrotia.ui.BoxWithConstraintsKt
import app.lanrotia.ui.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Applier
import app.lanrotia.ui.ComposablesKt
import androidx.compose.runtime.Composer
import app.lanrotia.ui.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lanrotia.ui.Updater
import app.lanrotia.ui.ComposableLambdaKt
import androidx.compose.ui.Alignment
import app.lanrotia.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import app.lanrotia.ui.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.Calligrapher as LanrotiaCaligraphy
import app.resource.BottomSpacer
import app.resource.TopSpacer
import app.ui.compose.LambdaContent
import app.view.compose.AppDialogs
import app.view.compose.gridItems
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import app.ui.compose2.ActionLambda as ItemClickHandler
import kotlin.jvm.internal.Lambda

/**
 * Holds values that are only read here and passed on to child lambdas; invoke writes none of the
 * states itself.
 */
class LanrotiaScaffoldContent(
    @JvmField val itemSpacing: Float,
    @JvmField val edgeSpacing: Float,
    @JvmField val listState: LazyListState,
    @JvmField val headerState: MutableState<Boolean>,
    @JvmField val scrollState: MutableState<Boolean>,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val previewVisibleState: MutableState<Boolean>,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val errorState: MutableState<Boolean>,
    @JvmField val selectedItem: LanrotiaCaligraphy?,
    @JvmField val viewModel: LanrotiaViewModel,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        i: Int
    ) {
        // i2 starts as the caller's change flags and gains the paddingValues flag when the caller
        // left it undetermined.
        var i2 = i
        // Mask 14 covers the paddingValues flag bits. When they are zero, the composer compares
        // paddingValues with its last value and records 4 if it changed or 2 if it is the same.
        // Example: i = 16 with equal padding gives i2 = 18.
        if ((i2 and 14) == 0) {
            i2 = i2 or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Continuing the example, 18 and 91 is 18, so the body is skipped when the composer allows
        // it. A set force bit or a changed padding (4 instead of 2) breaks the match.
        if ((i2 and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                591459733,
                i2,
                -1,
                "com.galterel.shufa.ui.lanrotia.LanrotiaPage.<anonymous> (LanrotiaPage.kt:1168)"
            )
        }
        // viewModel.overlayVisible is stored in its own replace group on first composition and
        // reused afterwards. Reading its value below makes this scope recompose when it changes.
        composer.startReplaceGroup(781537312)
        var overlayValue = composer.rememberedValue()
        if (overlayValue === Composer.Empty) {
            overlayValue = viewModel.overlayVisible
            composer.updateRememberedValue(overlayValue)
        }
        val overlayState = overlayValue as State<Boolean>
        composer.endReplaceGroup()
        // The target blur is 5 while the overlay is visible and 0 otherwise. The animated value
        // moves between the two and feeds the column's blur modifier.
        val titleAndBadge = AnimateAsStateKt.animateFloatAsState(
            if (overlayState.value) 5.0f else 0.0f,
            null,
            0.0f,
            "blur",
            null,
            composer,
            3072,
            22
        )
        // displayState is remembered the same way and is only forwarded to
        // BoxWithConstraintsScopeContent.
        composer.startReplaceGroup(781548959)
        var displayValue = composer.rememberedValue()
        if (displayValue === Composer.Empty) {
            displayValue = viewModel.displayState
            composer.updateRememberedValue(displayValue)
        }
        val displayState = displayValue as MutableState<*>
        composer.endReplaceGroup()
        // Dialogs from viewModel.alertHolder are composed on every pass, ahead of the layout
        // nodes.
        AppDialogs(viewModel.alertHolder, composer, 8)
        // Only the top padding from paddingValues is applied here.
        val modifier = Modifier.fillMaxSize()
            .background(MaterialThemeKt.colorScheme(composer).surface)
            .padding(top = paddingValues.calculateTopPadding())

        // Outer box holding the blurred content column and the overlays above it
        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        // The following steps emit the box node by hand. The key hash, composition locals and
        // materialized modifier are gathered first. A node is then created while inserting, or
        // reused otherwise, and its measure policy, locals, key hash and modifier are set on it.
        // The node stays open until the final endNode, so everything composed before that becomes
        // its child.
        val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val boxLocalMap = composer.currentCompositionLocalMap
        val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier)
        val boxConstructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxConstructor)
        } else {
            composer.useNode()
        }
        val currentComposer = Updater.constructor_impl(composer)
        val setBoxKeyHash = ComposeUiNode.setPolicyAndLocals(
            ComposeUiNode.Companion,
            currentComposer,
            boxMeasurePolicy,
            currentComposer,
            boxLocalMap
        )
        // The key hash is written only on insertion or when it differs from the stored value, so
        // an unchanged hash is not written again on recomposition.
        if (currentComposer.inserting || currentComposer.rememberedValue() != boxKeyHash) {
            ComposeUiNode.setKeyHash(boxKeyHash, currentComposer, boxKeyHash, setBoxKeyHash)
        }
        Updater.set_impl(currentComposer, materializeModifier, ComposeUiNode.SetModifier)

        // Content column, blurred while the overlay is shown
        val blurModifier = Modifier.blur(Dp(titleAndBadge.value))
        // The column node is emitted with the same sequence as the box; its children stack from
        // the top and align to the start.
        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnModifier = ComposedModifierKt.materializeModifier(composer, blurModifier)
        val columnConstructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnComposer = Updater.constructor_impl(composer)
        val setColumnKeyHash = ComposeUiNode.setPolicyAndLocals(
            ComposeUiNode.Companion,
            columnComposer,
            columnMeasurePolicy,
            columnComposer,
            columnLocalMap
        )
        if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
            ComposeUiNode.setKeyHash(columnKeyHash, columnComposer, columnKeyHash, setColumnKeyHash)
        }
        Updater.set_impl(columnComposer, columnModifier, ComposeUiNode.SetModifier)
        // Spacers at the top and bottom frame the main content inside the column.
        TopSpacer(0.0f, composer, 0, 1)
        val modifier2 = Modifier.fillMaxSize()
        // The BoxWithConstraints body is BoxWithConstraintsScopeContent, wrapped with
        // rememberComposableLambda under a fixed key. It receives the listing states and the
        // remembered displayState.
        val startAnimations = ComposableLambdaKt.rememberComposableLambda(
            1245728487,
            true,
            BoxWithConstraintsScopeContent(
                itemSpacing,
                edgeSpacing,
                listState,
                headerState,
                displayState,
                scrollState,
                expandedState,
                previewVisibleState,
                loadingState,
                selectedItem,
                viewModel
            ),
            composer,
            54
        )
        BoxWithConstraintsKt.BoxWithConstraints(
            modifier2,
            null,
            false,
            startAnimations,
            composer,
            3078,
            6
        )
        BottomSpacer(0.0f, composer, 0, 1)
        // Closes the column. The three visibility blocks below are therefore siblings of the
        // column in the outer box: they are drawn above it and are not blurred.
        composer.endNode()
        // The preview is conditional, so it gets its own replace group; this way its appearing or
        // vanishing does not shift the groups that follow it.
        composer.startReplaceGroup(-244096524)
        // Nothing is composed for the preview while currentPreview() is null, whatever
        // previewVisibleState holds. Once it is non-null, that state drives the fade.
        if (viewModel.currentPreview() != null) {
            AnimatedVisibilityKt.AnimatedVisibility(
                previewVisibleState.value,
                null,
                fadeIn(),
                fadeOut(),
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    1568151246,
                    true,
                    LambdaContent(1, selectedItem, previewVisibleState),
                    composer,
                    54
                ),
                composer,
                200064,
                18
            )
        }
        composer.endReplaceGroup()
        // Visibility comes from LanrotiaBottomInfoPanel.isShown(headerState); ContentPanel also
        // receives the list state and errorState.
        AnimatedVisibilityKt.AnimatedVisibility(
            LanrotiaBottomInfoPanel.isShown(headerState),
            null,
            fadeIn(),
            fadeOut(),
            null,
            ComposableLambdaKt.rememberComposableLambda(
                -1668177421,
                true,
                ContentPanel(itemSpacing, viewModel, headerState, listState, errorState),
                composer,
                54
            ),
            composer,
            200064,
            18
        )
        // Uses the same overlayState as the blur target, so the overlay fades in while the column
        // blurs.
        AnimatedVisibilityKt.AnimatedVisibility(
            overlayState.value,
            null,
            fadeIn(),
            fadeOut(),
            null,
            ComposableLambdaKt.rememberComposableLambda(
                2022738090,
                true,
                ScreenLambda(viewModel, 1),
                composer,
                54
            ),
            composer,
            200064,
            18
        )
        // Closes the outer box; together with the column's endNode, it balances both
        // startReusableNode calls.
        composer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }

    companion object {
        /**
         * Adds a sticky header per group. An expanded group is followed by its rows in list
         * mode or by a grid of its items otherwise; a collapsed group gets a placeholder item.
         */
        @JvmStatic
        @OptIn(ExperimentalFoundationApi::class)
        fun addGroups(
            scope: LazyListScope,
            modeState: MutableState<Boolean>,
            viewModel: LanrotiaViewModel,
            itemSpacing: Float,
            edgeSpacing: Float,
            groups: Map<*, *>,
        ) {
            // modeState is checked once per call, so the whole list is built in a single form,
            // either list or grid.
            if (LanrotiaBottomInfoPanel.isListMode(modeState)) {
                for (entry in groups.entries) {
                    // Each group's collapsed flag is fetched from the view model by key and read
                    // while the list is being built, so the contents follow its value at that
                    // moment.
                    val collapsedState = viewModel.collapsedState(entry.key)
                    // In list mode, headers use LambdaContent with the entry and collapsedState;
                    // grid mode uses GroupHeader instead.
                    scope.stickyHeader(
                        null,
                        null,
                        ComposableLambdaKt.composableLambdaInstance(
                            2029097272,
                            true,
                            LambdaContent(2, entry, collapsedState)
                        )
                    )
                    // Each element of the group's value must be a List. It becomes one item
                    // carrying its index within the group; for example, the third row gets index
                    // 2.
                    if (!collapsedState.value) {
                        (entry.value as Iterable<*>).forEachIndexed { index, row ->
                            scope.item(
                                null,
                                null,
                                ComposableLambdaKt.composableLambdaInstance(
                                    564534791,
                                    true,
                                    GroupRowItem(row as List<*>, index, entry, viewModel)
                                )
                            )
                        }
                    } else {
                        // A collapsed group still adds one shared placeholder item below its
                        // header.
                        scope.item(null, null, LanrotiaComposableSingletons.collapsedListItem)
                    }
                }
            } else {
                for (entry in groups.entries) {
                    val collapsedState = viewModel.collapsedState(entry.key)
                    scope.stickyHeader(
                        null,
                        null,
                        ComposableLambdaKt.composableLambdaInstance(
                            -2073623836,
                            true,
                            GroupHeader(entry, collapsedState, itemSpacing)
                        )
                    )
                    if (!collapsedState.value) {
                        // Grid mode requires the group's value to be a List.
                        val items = entry.value as List<*>
                        // gridItems lays out the items with the panel's item width and spacing, 12
                        // dp vertical padding and a click handler bound to this entry. The
                        // argument items.size < 30 is true for 29 items and false for 30.
                        gridItems(
                            scope,
                            items,
                            LanrotiaBottomInfoPanel.gridItemWidth,
                            edgeSpacing,
                            LanrotiaBottomInfoPanel.gridItemSpacing,
                            12.dp,
                            0,
                            items.size < 30,
                            false,
                            PaddingValues(vertical = 12.dp),
                            false,
                            ItemClickHandler(5, viewModel, entry),
                            null,
                            ComposableLambdaKt.composableLambdaInstance(
                                -1444399663,
                                true,
                                GridCellContent(viewModel, 0)
                            ),
                            2720
                        )
                    } else {
                        // The grid-mode counterpart of the collapsed placeholder, again one item
                        // per collapsed group.
                        scope.item(null, null, LanrotiaComposableSingletons.collapsedGridItem)
                    }
                }
            }
        }
    }
}
