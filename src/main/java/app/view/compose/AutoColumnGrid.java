/*
 * Adds a grid of items to a lazy list, either as rows or as one entry, and reports through the
 * item-count callback how many list entries it added. Omitted arguments, flagged by bits 16
 * through 2048 of defaultsMask, are replaced first. Then the usable width gives the column count,
 * item width and row count, which the row content objects receive.
 */
package app.view.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import app.ui.compose2.ActionLambda;
import kotlin.jvm.functions.Function5;
import app.ui.tool.SelectorLambda;

import java.util.List;

public abstract class AutoColumnGrid {
    public static void autoColumnGrid(LazyListScope lazyListScope, List items, float minWidth, float totalWidth, float spacing, float rowMargin, int initialColumns, boolean useFlowRow, boolean reverseLayout, PaddingValues paddingValues, boolean adjustColumns, ActionLambda onItemCountChange, Modifier modifier, ComposableLambda itemContent, int defaultsMask) {
        ComposableLambda bottomSpacer;
        // Each defaultsMask bit stands for one omitted argument: 16 gives spacing 5, 32 gives 3
        // columns, 64 turns useReversedLayout on and 128 turns isHorizontalLayout off. 256 takes
        // GridDefaults.contentPadding, 512 turns centerContent off, 1024 ignores the count and
        // 2048 uses the empty Modifier.
        float effectiveSpacing = (defaultsMask & 16) != 0 ? (float) (5) : rowMargin;
        int minColumns = (defaultsMask & 32) != 0 ? 3 : initialColumns;
        boolean useReversedLayout = (defaultsMask & 64) != 0 ? true : useFlowRow;
        boolean isHorizontalLayout = (defaultsMask & 128) != 0 ? false : reverseLayout;
        PaddingValues paddingValues2 = (defaultsMask & 256) != 0 ? GridDefaults.contentPadding : paddingValues;
        boolean centerContent = (defaultsMask & 512) == 0 ? adjustColumns : false;
        kotlin.jvm.functions.Function1 heightCalculator;
        if ((defaultsMask & 1024) != 0) {
            heightCalculator = SelectorLambda.ignoreInt;
        } else {
            heightCalculator = onItemCountChange;
        }
        Modifier modifier2 = (defaultsMask & 2048) != 0 ? Modifier.Companion : modifier;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$autoColumnGrid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paddingValues2, "paddingValues");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heightCalculator, "onItemCount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier2, "modifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemContent, "itemContent");
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        // Start and end padding are read for left-to-right layout whatever the real direction;
        // animatedPadding below is the width left for the grid.
        float horizontalPadding = PaddingKt.calculateStartPadding(paddingValues2, layoutDirection) + PaddingKt.calculateEndPadding(paddingValues2, layoutDirection);
        int columns = minColumns;
        float animatedPadding = (float) (totalWidth - (float) (horizontalPadding));
        // Fit as many columns as the width allows, but never fewer than the given count
        if (!centerContent) {
            float baseSize = spacing;
            // Example: with 400 left, minWidth 100 and spacing 10, (400-100)/110 = 2, so the 3
            // given columns stay; with 1000 left it gives 8 columns.
            int num = (int) ((animatedPadding - minWidth) / (minWidth + spacing));
            columns = Math.max(num, columns);
        }
        // Subtracts columns+1 gaps of minWidth and splits the rest. With 500 left, minWidth 50 and
        // 3 columns, itemWidth is (500-200)/3 = 100 and usableWidth below is (500-300)/5 = 40.
        // Columns must be at least 1, or the integer row division throws.
        float itemWidth = (float) ((animatedPadding - ((((float) columns) + 1.0f) * minWidth)) / ((float) columns));
        float usableWidth = (float) ((animatedPadding - (((float) columns) * itemWidth)) / ((float) (columns + 2)));
        // Ceiling division: 10 items in 3 columns give 3 full rows plus one partial row, so 4
        // rows; an empty list gives 0.
        int rowCount2 = (items.size() / columns) + (items.size() % columns > 0 ? 1 : 0);
        if (useReversedLayout) {
            // The whole grid becomes a single list entry, so the callback gets 1.
            heightCalculator.invoke(1);
            bottomSpacer = ComposableLambdaKt.composableLambdaInstance(1907162568, true, new GridRowsItem(new GridRowsContent(modifier2, paddingValues2, rowCount2, items, columns, isHorizontalLayout, effectiveSpacing, usableWidth, itemWidth, (Function5) itemContent)));
        } else {
            // Top spacer, one item per row, then the bottom spacer below
            heightCalculator.invoke(rowCount2 + 2);
            lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(836523857, true, new GridSpacerItem(new GridPaddingSpacer(paddingValues2, 0))));
            lazyListScope.items(rowCount2, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1275321050, true, new MenuHandler(modifier2, paddingValues2, rowCount2, effectiveSpacing, columns, itemWidth, items, itemContent)));
            bottomSpacer = ComposableLambdaKt.composableLambdaInstance(784503624, true, new GridSpacerItem(new GridPaddingSpacer(paddingValues2, 1)));
        }
        // In the first branch this adds the single grid entry, otherwise the bottom spacer, so the
        // reported count matches the entries added in both branches.
        lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) bottomSpacer);
    }
}
