/*
 * Holds nine shared Compose lambda instances for the single-character pages, created once in the
 * static initializer and exposed as static fields. Eight of them wrap bodies kept as fields of
 * ButtonAlignment. The ninth, singleActivityContent, wraps the singleton SingleActivityLambda.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ButtonAlignment;

public abstract class SingleComposables {
   public static final ComposableLambda singlePageLambda1;
   public static final ComposableLambda singlePageLambda2;
   public static final ComposableLambda singlePageLambda3;
   public static final ComposableLambda singlePageLambda4;
   public static final ComposableLambda singleActivityContent;
   public static final ComposableLambda singlePageLambda6;
   public static final ComposableLambda singlePageLambda7;
   public static final ComposableLambda singlePageLambda8;
   public static final ComposableLambda singlePageLambda9;

   static {
      singlePageLambda1 = ComposableLambdaKt.composableLambdaInstance(-1812361009, false, ButtonAlignment.singlePageLambda1);
      singlePageLambda2 = ComposableLambdaKt.composableLambdaInstance(559573236, false, ButtonAlignment.singlePageLambda2);
      singlePageLambda3 = ComposableLambdaKt.composableLambdaInstance(1140956538, false, ButtonAlignment.singlePageLambda3);
      singlePageLambda4 = ComposableLambdaKt.composableLambdaInstance(-1687409072, false, ButtonAlignment.singlePageLambda4);
      singleActivityContent = ComposableLambdaKt.composableLambdaInstance(1158719668, false, SingleActivityLambda.INSTANCE);
      singlePageLambda6 = ComposableLambdaKt.composableLambdaInstance(-2084071090, false, ButtonAlignment.singlePageLambda6);
      singlePageLambda7 = ComposableLambdaKt.composableLambdaInstance(-1112579479, false, ButtonAlignment.singlePageLambda7);
      singlePageLambda8 = ComposableLambdaKt.composableLambdaInstance(135991878, false, ButtonAlignment.singlePageLambda8);
      singlePageLambda9 = ComposableLambdaKt.composableLambdaInstance(2103575151, false, ButtonAlignment.singlePageLambda9);
   }
}
