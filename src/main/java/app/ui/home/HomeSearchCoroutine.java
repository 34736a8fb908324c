/*
 * Picks a random work for today and a random LanrotiaSingle for each Chinese character typed into
 * the view model, then publishes both. A work qualifies only when hasSingle() and isTrue() both
 * hold. The today pick is further limited to authors named in workList when that list has entries.
 * Each single in the sample must belong to a work whose calligrapher is active. Everything runs in
 * one invokeSuspend call, and any Exception ends the run quietly.
 */
package app.ui.home;

import app.calligraphy.Calligrapher;
import app.calligraphy.CalligraphyTextUtils;
import app.calligraphy.CalligrapherRepository;
import app.resource.ChineseNumerals;
import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;
import com.galterel.shufa.ui.home.HomeViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class HomeSearchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeViewModel model;

    public HomeSearchCoroutine(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = homeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeSearchCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeSearchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HomeViewModel model = this.model;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // workList holds Calligrapher objects; only their names are kept, for the author
            // filter below.
            Iterable list = (Iterable) model.workList.getValue();
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((Calligrapher) it.next()).name);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The int cast keeps the low 32 bits of the clock and the shift supplies the high 32
            // bits, so both halves feed the seed; two runs in the same millisecond over the same
            // list pick the same work.
            kotlin.random.Random xorWowRandom = new kotlin.random.XorWowRandom((int) currentTimeMillis, (int) (currentTimeMillis >> 32));
            CalligrapherRepository companion = CalligrapherRepository.instance;
            Iterable allWorks = CalligrapherRepository.allWorks();
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = allWorks.iterator();
            while (true) {
                boolean z = true;
                if (it2.hasNext()) {
                    Object next = it2.next();
                    LanrotiaWork lanrotiaWork = (LanrotiaWork)next;
                    // z stays true only when both checks pass; a work that fails either one is
                    // skipped.
                    if (!lanrotiaWork.hasSingle() || !lanrotiaWork.isTrue()) {
                        z = false;
                    }
                    if (z) {
                        arrayList2.add(next);
                    }
                } else {
                    break;
                }
            }
            // An empty workList applies no author filter; otherwise getAuthor() must equal one of
            // the names.
            if (!arrayList.isEmpty()) {
                ArrayList arrayList3 = new ArrayList();
                for (Object element : arrayList2) {
                    if (arrayList.contains(((LanrotiaWork) element).getAuthor())) {
                        arrayList3.add(element);
                    }
                }
                arrayList2 = arrayList3;
            }
            // If no candidate remains, this line throws, the catch ends the run, and todayWork and
            // activeGroups keep their old values.
            final LanrotiaWork workModel = (LanrotiaWork) arrayList2.get(xorWowRandom.nextInt(arrayList2.size()));
            // todayWork is set before the sample is built, so an exception further down leaves the
            // new work beside the old activeGroups.
            model.todayWork.setValue(workModel); // the work card state (keyword is the search text)
            String chars0 = model.characters;
            StringBuilder sb = new StringBuilder();
            final int length = chars0.length();
            // Order and repeats are kept: if isChineseChar accepts only the middle two characters
            // of a four-character input, string has length 2 and up to two singles are picked.
            for (int i = 0; i < length; i++) {
                char charAt = chars0.charAt(i);
                if (ChineseNumerals.isChineseChar(charAt)) {
                    sb.append(charAt);
                }
            }
            String string = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            CalligrapherRepository instance = CalligrapherRepository.instance;
            Iterable allWorks2 = CalligrapherRepository.allWorks();
            ArrayList arrayList4 = new ArrayList();
            for (Object element2 : allWorks2) {
                final LanrotiaWork workModel2 = (LanrotiaWork)element2;
                boolean a5;
                if (workModel2.hasSingle() && workModel2.isTrue()) {
                    // checkNotNull throws when no calligrapher is found for a qualifying work; the
                    // catch then ends the run before activeGroups changes.
                    Object value = CalligraphyTextUtils.findCalligrapher(workModel2);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    a5 = ((Calligrapher) value).active;
                } else {
                    a5 = false;
                }
                if (a5) {
                    arrayList4.add(element2);
                }
            }
            // The lookups below use List.contains, so their cost grows with the number of singles
            // per character times the number of active works.
            ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
            for (LanrotiaWork workModel2 : (ArrayList<LanrotiaWork>) arrayList4) {
                int id = workModel2.getId();
                arrayList5.add(id);
            }
            ArrayList arrayList6 = new ArrayList();
            final int length2 = string.length();
            // A character with no single from an active work is skipped, so activeGroups can be
            // shorter than string; this pick uses Random.Default, not the clock-seeded generator.
            for (int i2 = 0; i2 < length2; i2++) {
                char charAt2 = string.charAt(i2);
                CalligrapherRepository companion3 = CalligrapherRepository.instance;
                ArrayList objectsOf = CalligrapherRepository.singlesFor(charAt2);
                ArrayList arrayList7 = new ArrayList();
                for (Object element3 : objectsOf) {
                    if (arrayList5.contains(((LanrotiaSingle) element3).getWorkId())) {
                        arrayList7.add(element3);
                    }
                }
                if (!arrayList7.isEmpty()) {
                    arrayList6.add(arrayList7.get(kotlin.random.Random.Default.nextInt(arrayList7.size())));
                }
            }
            model.activeGroups.setValue(arrayList6);
        } catch (Exception ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
