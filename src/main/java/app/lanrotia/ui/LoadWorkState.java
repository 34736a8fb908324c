package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;
import continuation.Continuation;
import app.coroutine.SuspendLambdaWithArity;
import functions.ComposeFunction2;
import lang.UnitValue;

/**
 * Resolves the image for work, index and section and publishes it into result.
 */
public final class LoadWorkState extends SuspendLambdaWithArity implements ComposeFunction2 {
   public final LanrotiaWork work;
   public final int index;
   public final int section;
   public final MutableState result;

   public LoadWorkState(LanrotiaWork work, int index, int section, MutableState result, Continuation completion) {
      super(2, completion);
      this.work = work;
      this.index = index;
      this.section = section;
      this.result = result;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadWorkState(this.work, this.index, this.section, this.result, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadWorkState)this.create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // The value is stored exactly as returned, untyped, so readers must handle whatever form
      // resolveImage gives.
      Object image = LanrotiaImageCard.resolveImage(this.work, this.index, this.section);
      this.result.setValue(image);
      return UnitValue.INSTANCE;
   }
}
