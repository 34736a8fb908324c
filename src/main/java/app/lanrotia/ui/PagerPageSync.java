package app.lanrotia.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;
import continuation.Continuation;
import app.coroutine.SuspendLambdaWithArity;
import functions.ComposeFunction2;
import lang.UnitValue;

/**
 * One-shot copy of the pager's current page into pageState. It does not keep listening, so it must
 * be launched again to follow later page changes.
 */
public final class PagerPageSync extends SuspendLambdaWithArity implements ComposeFunction2 {
   public final PagerState pagerState;
   public final MutableIntState pageState;

   public PagerPageSync(PagerState pagerState, MutableIntState pageState, Continuation completion) {
      super(2, completion);
      this.pagerState = pagerState;
      this.pageState = pageState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PagerPageSync(this.pagerState, this.pageState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PagerPageSync)this.create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pageState.setIntValue(this.pagerState.getCurrentPage());
      return UnitValue.INSTANCE;
   }
}
