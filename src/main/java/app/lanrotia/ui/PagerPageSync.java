/*
 * Copies a Compose pager's current page into an integer state, keeping a separately held page
 * index in step with what the pager shows. Each launch takes one snapshot, so it must be launched
 * again every time the pager moves for the index to follow.
 */
package app.lanrotia.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PagerPageSync extends SuspendLambda implements Function2<Object, Object, Object> {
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
      return ((PagerPageSync)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.pageState.setIntValue(this.pagerState.getCurrentPage());
      return Unit.INSTANCE;
   }
}
