package app.ui.tool;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.tool.JiziViewModel;
import com.galterel.shufa.ui.tool.PuzzleItem;
import com.galterel.shufa.ui.tool.PuzzleLog;

import java.util.List;

import app.continuation.SuspendContinuation;
import app.coroutine.SuspendLambdaWithArity;
import app.function.ComposeFunction1;
import app.intrinsics.SuspendMarker;
import app.locale.ListUtils;
import app.unit.UnitValue;
import app.util2.Checks;

/**
 * Applies a saved puzzle to the current results. The n-th result is paired with the n-th preset
 * item, and that item picks the result's pending single.
 */
public final class MatchPuzzleItemsJob extends SuspendLambdaWithArity implements ComposeFunction1 {
    public final PuzzleLog $preset;
    public final JiziViewModel $viewModel;

    public MatchPuzzleItemsJob(JiziViewModel jiziViewModel, PuzzleLog puzzleLog, SuspendContinuation continuation) {
        super(1, continuation);
        this.$viewModel = jiziViewModel;
        this.$preset = puzzleLog;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation) {
        return new MatchPuzzleItemsJob(this.$viewModel, this.$preset, continuation);
    }

    @Override // app.function.ComposeFunction1
    public final Object invoke(Object obj) {
        MatchPuzzleItemsJob matchPuzzleItemsJob = (MatchPuzzleItemsJob) create((SuspendContinuation) obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        matchPuzzleItemsJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PuzzleLog puzzleLog = this.$preset;
        // Throws if no preset was supplied.
        Checks.checkNotNullValue(puzzleLog, "$preset");
        int i = 0;
        for (Object obj2 : (List) this.$viewModel.results.getValue()) {
            int i2 = i + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE on a list too long to
            // index.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            CharSelectionState charSelectionState = (CharSelectionState) obj2;
            // Stops when the preset runs out. With 5 results and 3 preset items, only the first 3
            // results change.
            if (i > ListUtils.lastIndex(puzzleLog.getItems())) {
                break;
            }
            PuzzleItem puzzleItem = puzzleLog.getItems().get(i);
            // Take the first single from either list that matches the preset item
            for (List list : (List<List>) ListUtils.listOf(new List[]{charSelectionState.visibleSingles, charSelectionState.allSingles})) {
                Object match = null;
                for (Object next : list) {
                    if (puzzleItem.matchSingle((LanrotiaSingle) next)) {
                        match = next;
                        break;
                    }
                }
                LanrotiaSingle lanrotiaSingle = (LanrotiaSingle) match;
                if (lanrotiaSingle != null) {
                    charSelectionState.pendingSingle = lanrotiaSingle;
                    break;
                }
            }
            i = i2;
        }
        return UnitValue.INSTANCE;
    }
}
