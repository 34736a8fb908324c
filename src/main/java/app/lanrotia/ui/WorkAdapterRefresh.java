/*
 * Tells the adapter of the work screen's image pager to rebind every item, so the pages redraw
 * after their data has changed.
 */
package app.lanrotia.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.galterel.shufa.ui.lanrotia.WorkActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WorkAdapterRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WorkActivity activity;

   public WorkAdapterRefresh(WorkActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new WorkAdapterRefresh(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WorkAdapterRefresh)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      RecyclerView.Adapter adapter = this.activity.getBinding().imagesViewPager.getAdapter();
      // With no adapter attached there is nothing to refresh, so the call is skipped.
      // notifyDataSetChanged rebinds all items, whichever pages actually changed.
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      return Unit.INSTANCE;
   }
}
