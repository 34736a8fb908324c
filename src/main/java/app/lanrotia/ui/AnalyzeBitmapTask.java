/*
 * Hands one bitmap to the analysis screen's view model and runs an analysis with the second
 * argument set to true. It follows the Kotlin suspend-lambda shape: invoke builds a fresh copy
 * bound to the new continuation and runs its body at once, and that body finishes without
 * suspending.
 */
package app.lanrotia.ui;

import android.graphics.Bitmap;

import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AnalyzeBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SingleAnalyzeActivity activity;
   public final Bitmap bitmap;

   public AnalyzeBitmapTask(SingleAnalyzeActivity activity, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets its own instance carrying the same activity and bitmap; the incoming
      // value is ignored.
      return new AnalyzeBitmapTask(this.activity, this.bitmap, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AnalyzeBitmapTask)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.activity.getViewModel().runAnalysis(this.bitmap, true);
      return Unit.INSTANCE;
   }
}
