package com.galterel.shufa.ui.article;

import app.util.z_2;
import o3.r_2;
import reporting.ErrorReporter;
import app.coroutine.h_2;

public final class ErrorReportCoroutine extends h_2 implements b4.e_2 {
    public final ErrorReporter reporter;

    public ErrorReportCoroutine(ErrorReporter errorReporter, s3.d_2 continuation) {
        super(2, continuation);
        this.reporter = errorReporter;
    }

    @Override
    public final s3.d_2 create(Object value, s3.d_2 continuation) {
        // Every run gets a fresh instance that holds the same reporter.
        return new ErrorReportCoroutine(this.reporter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportCoroutine) create((z_2) scope, (s3.d_2) continuation)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Always passes the fixed text "error" and finishes in one step without suspending.
        this.reporter.onError.invoke("error");
        return r_2.a;
    }
}
