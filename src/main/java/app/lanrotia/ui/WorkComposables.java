/*
 * Holds eight shared Compose lambda instances for the work pages, built once in the static
 * initializer and read through static fields. Five of them wrap an INSTANCE singleton of their
 * own. The three lanrotiaPage fields wrap bodies kept in SingletonLambda.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.SingletonLambda;

public abstract class WorkComposables {
   public static final ComposableLambda columnContent;
   public static final ComposableLambda workPageContent;
   public static final ComposableLambda buttonCloseContent;
   public static final ComposableLambda lanrotiaPageLambda4;
   public static final ComposableLambda viewDetailsButtonContent;
   public static final ComposableLambda lanrotiaPageLambda6;
   public static final ComposableLambda lanrotiaPageSearchHint;
   public static final ComposableLambda closeButtonContent;

   static {
      columnContent = ComposableLambdaKt.composableLambdaInstance(-803558501, false, ColumnContentLambda.INSTANCE);
      workPageContent = ComposableLambdaKt.composableLambdaInstance(2119615951, false, WorkPageContentLambda.INSTANCE);
      // buttonCloseContent and closeButtonContent are separate instances over different bodies:
      // ButtonCloseContent and CloseButtonContent.
      buttonCloseContent = ComposableLambdaKt.composableLambdaInstance(382837752, false, ButtonCloseContent.INSTANCE);
      lanrotiaPageLambda4 = ComposableLambdaKt.composableLambdaInstance(1340476037, false, SingletonLambda.lanrotiaPageLambda4);
      viewDetailsButtonContent = ComposableLambdaKt.composableLambdaInstance(954015024, false, ViewDetailButtonContent.INSTANCE);
      lanrotiaPageLambda6 = ComposableLambdaKt.composableLambdaInstance(-1107061449, false, SingletonLambda.lanrotiaPageLambda6);
      lanrotiaPageSearchHint = ComposableLambdaKt.composableLambdaInstance(-1340083549, false, SingletonLambda.lanrotiaPageSearchHint);
      closeButtonContent = ComposableLambdaKt.composableLambdaInstance(-677991707, false, CloseButtonContent.INSTANCE);
   }
}
