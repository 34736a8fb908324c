/*
 * Moves the single-character screen's view pager to the page index held in an integer state. The
 * index is read when the body runs, so the pager goes to the state's value at that moment rather
 * than the value when the instance was built.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableIntState;

import com.galterel.shufa.ui.lanrotia.SingleActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SingleScrollToPage extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SingleActivity activity;
   public final MutableIntState pageState;

   public SingleScrollToPage(SingleActivity activity, MutableIntState pageState, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.pageState = pageState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a new instance that shares the same activity and page state.
      return new SingleScrollToPage(this.activity, this.pageState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SingleScrollToPage)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.activity.getBinding().viewPager.setCurrentItem(this.pageState.getIntValue());
      return Unit.INSTANCE;
   }
}
