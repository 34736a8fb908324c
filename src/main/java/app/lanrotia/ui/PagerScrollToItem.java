/*
 * Moves the work screen's ViewPager2 to a target item, shifted back by an offset.
 */
package app.lanrotia.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.galterel.shufa.ui.lanrotia.WorkActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PagerScrollToItem extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WorkActivity activity;
   public final int item;
   public final float offset;

   public PagerScrollToItem(WorkActivity activity, int item, float offset, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.item = item;
      this.offset = offset;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      int item = this.item;
      float offset = this.offset;
      return new PagerScrollToItem(this.activity, item, offset, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PagerScrollToItem)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ViewPager2 pager = this.activity.getBinding().imagesViewPager;
      int item = this.item;
      // The float offset is truncated toward zero before it is subtracted. Item 5 with offset 1.7
      // gives 5 - 1 = 4, and offset -0.9 gives 5 - 0 = 5. The one-argument setCurrentItem scrolls
      // smoothly rather than jumping.
      pager.setCurrentItem(item - (int)this.offset);
      return Unit.INSTANCE;
   }
}
