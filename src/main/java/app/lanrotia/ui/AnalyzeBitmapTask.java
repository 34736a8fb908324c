package app.lanrotia.ui;

import android.graphics.Bitmap;

import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity;
import continuation.Continuation;
import app.coroutine.SuspendLambdaWithArity;
import functions.ComposeFunction2;
import lang.UnitValue;

/**
 * Runs the view model's analysis on the bitmap captured at construction. create passes that same
 * bitmap to each new instance.
 */
public final class AnalyzeBitmapTask extends SuspendLambdaWithArity implements ComposeFunction2 {
   public final SingleAnalyzeActivity activity;
   public final Bitmap bitmap;

   public AnalyzeBitmapTask(SingleAnalyzeActivity activity, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AnalyzeBitmapTask(this.activity, this.bitmap, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AnalyzeBitmapTask)this.create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.activity.getViewModel().runAnalysis(this.bitmap, true);
      return UnitValue.INSTANCE;
   }
}
