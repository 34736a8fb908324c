package app.lanrotia.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.galterel.shufa.ui.lanrotia.WorkActivity;
import continuation.Continuation;
import app.coroutine.SuspendLambdaWithArity;
import functions.ComposeFunction2;
import lang.UnitValue;

/**
 * Forces every page of the image pager to rebind after its data has changed.
 */
public final class WorkAdapterRefresh extends SuspendLambdaWithArity implements ComposeFunction2 {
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
      return ((WorkAdapterRefresh)this.create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      RecyclerView.Adapter adapter = this.activity.getBinding().imagesViewPager.getAdapter();
      // The adapter is null until one is attached, and then there is nothing to refresh.
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      return UnitValue.INSTANCE;
   }
}
