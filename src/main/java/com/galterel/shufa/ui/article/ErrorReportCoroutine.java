/*
 * A coroutine body that, when run, reports a failure by calling the reporter's onError callback
 * with the text "error". It then finishes without suspending.
 */
package com.galterel.shufa.ui.article;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import download.DownloadTask;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorReportCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadTask reporter;

    public ErrorReportCoroutine(DownloadTask errorReporter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.reporter = errorReporter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance bound to the same reporter, and the value argument is
        // ignored.
        return new ErrorReportCoroutine(this.reporter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance for this continuation and runs its body directly.
        return ((ErrorReportCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.reporter.onError.invoke("error");
        return Unit.INSTANCE;
    }
}
