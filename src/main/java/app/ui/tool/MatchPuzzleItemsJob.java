/*
 * Applies a saved PuzzleLog preset to the character slots in JiziViewModel.results. Slots and
 * preset items are paired by position. For each pair, the job picks the first single the item
 * accepts and sets it as that slot's pending single. create copies both captures into a fresh
 * instance and invoke runs it at once, so the whole pass is synchronous and returns Unit.
 */
package app.ui.tool;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.tool.JiziViewModel;
import com.galterel.shufa.ui.tool.PuzzleItem;
import com.galterel.shufa.ui.tool.PuzzleLog;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MatchPuzzleItemsJob extends SuspendLambda implements Function1<Object, Object> {
    public final PuzzleLog $preset;
    public final JiziViewModel $viewModel;

    public MatchPuzzleItemsJob(JiziViewModel jiziViewModel, PuzzleLog puzzleLog, Continuation continuation) {
        super(1, continuation);
        this.$viewModel = jiziViewModel;
        this.$preset = puzzleLog;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new MatchPuzzleItemsJob(this.$viewModel, this.$preset, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MatchPuzzleItemsJob matchPuzzleItemsJob = (MatchPuzzleItemsJob) create((Continuation) obj);
        Unit unitValue = Unit.INSTANCE;
        matchPuzzleItemsJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PuzzleLog puzzleLog = this.$preset;
        // Throws at once if the captured preset is null, before any slot is touched.
        Intrinsics.checkNotNullExpressionValue(puzzleLog, "$preset");
        int i = 0;
        for (Object obj2 : (List) this.$viewModel.results.getValue()) {
            int i2 = i + 1;
            // i turns negative only after the int counter has overflowed past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ui.ContentSlot charSelectionState = (ui.ContentSlot) obj2; // CharSelectionState
            // Stops when the slots outrun the preset. With three slots and two items, slots 0 and
            // 1 are matched and the loop breaks at i = 2. An empty item list breaks on the first
            // slot, since getLastIndex is -1.
            if (i > CollectionsKt.getLastIndex(puzzleLog.getItems())) {
                break;
            }
            PuzzleItem puzzleItem = puzzleLog.getItems().get(i);
            // Take the first single from either list that matches the preset item
            for (List list : (List<List>) CollectionsKt.listOf(new List[]{charSelectionState.getVisibleSingles(), charSelectionState.getAllSingles()})) {
                // Visible singles are searched before all singles. A match in the first list ends
                // the search, so the full list is consulted only when nothing visible matches.
                Object match = null;
                for (Object next : list) {
                    if (puzzleItem.matchSingle((LanrotiaSingle) next)) {
                        match = next;
                        break;
                    }
                }
                LanrotiaSingle lanrotiaSingle = (LanrotiaSingle) match;
                // When neither list holds a match, setPendingSingle is not called and the slot
                // keeps its current pending single.
                if (lanrotiaSingle != null) {
                    charSelectionState.setPendingSingle(lanrotiaSingle);
                    break;
                }
            }
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
