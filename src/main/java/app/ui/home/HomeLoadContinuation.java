/*
 * Resumption frame for HomeViewModel.searchCharacters, whose fields keep state across a
 * suspension. invokeSuspend stores the resumed value, sets label's top bit as a flag beside its
 * step number, and passes this frame back to searchCharacters.
 */
package app.ui.home;

import com.galterel.shufa.ui.home.HomeViewModel;

import java.util.LinkedHashMap;

public final class HomeLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HomeViewModel savedModel;
    public LinkedHashMap resultMap;
    public Object result;
    public final HomeViewModel model;
    public int label;

    public HomeLoadContinuation(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.searchCharacters(this.model, null, this);
    }
}
