/*
 * A coroutine body, in the form of a two-argument suspend lambda, that makes one call to
 * SaveCroppedBitmap with the loaded result, the work, the target width and height and a state,
 * then returns Unit. create copies the captured values into a fresh instance for each run. invoke
 * builds that instance and starts invokeSuspend, whose label field records whether the call has
 * already been entered.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import coil.request.SuccessResult;
import com.galterel.shufa.data.LanrotiaWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ImageDownloadListener launches on IO: crops the loaded cover to the width x height
 * cell, caches it (SaveCroppedBitmap) and reloads state.
 */
public final class SaveImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SuccessResult result;
   public final LanrotiaWork work;
   public final int width;
   public final int height;
   public final MutableState state;
   /**
    * Resume point: 0 before the call, 1 once SaveCroppedBitmap has been entered; any other value
    * throws.
    */
   private int label;

   public SaveImageTask(SuccessResult result, LanrotiaWork work, int width, int height, MutableState state, Continuation completion) {
      super(2, completion);
      this.result = result;
      this.work = work;
      this.width = width;
      this.height = height;
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a new instance holding the same captured values, so label begins at 0 on
      // every run.
      return new SaveImageTask(this.result, this.work, this.width, this.height, this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveImageTask) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(outcome);
            // Set before the call so that a resume after suspension takes case 1 instead of
            // calling SaveCroppedBitmap again.
            this.label = 1;
            if (SaveCroppedBitmapKt.SaveCroppedBitmap(this.result, this.work, this.width, this.height, this.state, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            // Reached on resume after suspension; a failure from SaveCroppedBitmap arrives in
            // outcome and is rethrown here.
            ResultKt.throwOnFailure(outcome);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
