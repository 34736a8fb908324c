package com.galterel.shufa.ui.lanrotia;

import functions.ComposeFunction2;
import app.coroutine.SuspendLambdaWithArity;
import intrinsics.CoroutineSingletons;
import app.util.CoroutineScope;
import core.UnitValue;
import view.FileErrorHost;

import coroutines.Continuation;
import lang.RuntimeChecks;

/**
 * Coroutine body that reports a file-loading failure through the host's error callback.
 */
public final class CorruptedFileLambda extends SuspendLambdaWithArity implements ComposeFunction2 {
    public final FileErrorHost host;

    public CorruptedFileLambda(FileErrorHost fileErrorHost, Continuation continuation) {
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
        UnitValue unitType = UnitValue.INSTANCE;
        corruptedFileLambda.invokeSuspend(unitType);
        return unitType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeChecks.throwOnFailure(obj);
        // The message is always this fixed text, and no detail of the failure reaches onError. Any
        // exception thrown by the callback leaves invokeSuspend.
        this.host.onError.invoke("file corrupted");
        return UnitValue.INSTANCE;
    }
}
