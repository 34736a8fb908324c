/*
 * Restores the last grouping order chosen on the all-singles screen and applies it through that
 * screen's view model. The order is kept as a string setting and mapped back to a ShapeMode before
 * grouping.
 */
package app.lanrotia.ui;

import app.calligraphy.AppSettings;
import com.galterel.shufa.ui.lanrotia.AllSingleActivity;
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LoadLastOrderType extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AllSingleActivity activity;

   public LoadLastOrderType(AllSingleActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadLastOrderType(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadLastOrderType)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AllSingleViewModel viewModel = this.activity.getViewModel();
      String defaultType = ShapeMode.Default.toString();
      // With no saved value, the string form of ShapeMode.Default comes back, so a first launch
      // groups by the default mode. Any stored value passes through valueOf before grouping, so it
      // must be a string that call accepts.
      String savedType = AppSettings.getString2("lastAllSingleOrderType", defaultType);
      viewModel.groupSingles(ShapeMode.valueOf(savedType));
      return Unit.INSTANCE;
   }
}
