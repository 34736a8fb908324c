package com.galterel.shufa.ui.dashboard;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.galterel.shufa.model.AppViewModel;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class RecommendViewModel extends AppViewModel {
    /**
     * recommendList is static and shared by every instance. recommends starts from its contents
     * when each model is created.
     */
    public static final ArrayList recommendList = new ArrayList();
    /** The same shared list, under the name RecommendActivity reads. */
    public static final ArrayList listOfRecommendItem = recommendList;
    public final MutableLiveData recommends = new MutableLiveData(CollectionsKt.toList(recommendList));
    /** The shared list and the page's list, under the names RecommendListAction writes. */
    public static final ArrayList cachedItems = recommendList;
    public final MutableLiveData items = recommends;
}
