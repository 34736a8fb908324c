/*
 * Coroutine body that reports a corrupted file by calling the download task's onError with "file
 * corrupted". It runs straight through without suspending and completes with Unit.
 */
package com.galterel.shufa.ui.lanrotia;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import download.DownloadTask;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class CorruptedFileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadTask host;

    public CorruptedFileLambda(DownloadTask fileErrorHost, Continuation continuation) {
        super(2, continuation);
        this.host = fileErrorHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CorruptedFileLambda(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CorruptedFileLambda corruptedFileLambda = (CorruptedFileLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitType = Unit.INSTANCE;
        corruptedFileLambda.invokeSuspend(unitType);
        // invoke ignores invokeSuspend's result and returns Unit itself.
        return unitType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so onError is not reached in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.host.onError.invoke("file corrupted");
        return Unit.INSTANCE;
    }
}
