/*
 * Coroutine body that loads an image file into a SingleActivity page's viewer by its absolute
 * path, with tiling off. create rebuilds it with the same holder and file for each start. invoke
 * runs it immediately and returns Unit whatever the body returns, and the body finishes without
 * suspending.
 */
package com.galterel.shufa.ui.lanrotia;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class FileImageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final SingleActivity.SingleViewHolder holder;

    public FileImageLambda(SingleActivity.SingleViewHolder singleViewHolder, File file, Continuation continuation) {
        super(2, continuation);
        this.holder = singleViewHolder;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileImageLambda(this.holder, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileImageLambda fileImageLambda = (FileImageLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitType = Unit.INSTANCE;
        fileImageLambda.invokeSuspend(unitType);
        return unitType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An absolute path has no scheme, and SubsamplingScaleImageView turns such a string into a
        // file URI. A missing file surfaces in the view's own loading, not here.
        this.holder.binding.singleImage.setImage(ImageSource.uri(this.file.getAbsolutePath()).tilingDisabled());
        return Unit.INSTANCE;
    }
}
