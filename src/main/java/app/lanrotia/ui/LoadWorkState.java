/*
 * Resolves the image for one position of a work and stores it in a Compose state for the UI to
 * show. The lookup itself is LanrotiaImageCard.resolveImage, keyed by the work, an index and a
 * section. This class only carries those inputs into a coroutine and writes back the result, typed
 * as plain Object.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.data.LanrotiaWork;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LoadWorkState extends SuspendLambda implements Function2<Object, Object, Object> {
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
      return ((LoadWorkState)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // The returned value replaces the previous state value without any check.
      Object image = LanrotiaImageCard.resolveImage(this.work, this.index, this.section);
      this.result.setValue(image);
      return Unit.INSTANCE;
   }
}
