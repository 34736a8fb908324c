/*
 * Holds eight shared Compose lambda instances for the single-character analysis screen, built once
 * when the class loads and read through its static fields. Each one wraps a body defined elsewhere
 * under a fixed integer key. That body is either a singleton object or a field of ButtonAlignment
 * or SingletonLambda.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.actions.ButtonAlignment;
import app.ui.SingletonLambda;

public abstract class AnalyzeComposables {
   public static final ComposableLambda singleAnalyzeLambda1;
   public static final ComposableLambda analyzePreviewContent;
   public static final ComposableLambda openImageIcon;
   public static final ComposableLambda refreshIcon;
   public static final ComposableLambda singleAnalyzeLambda5;
   public static final ComposableLambda singleAnalyzeLambda6;
   public static final ComposableLambda singleAnalyzeListItem;
   public static final ComposableLambda singleAnalyzeLambda8;

   static {
      singleAnalyzeLambda1 = ComposableLambdaKt.composableLambdaInstance(-902006476, false, ButtonAlignment.singleAnalyzeLambda1);
      analyzePreviewContent = ComposableLambdaKt.composableLambdaInstance(-1203963102, false, AnalyzePreviewContent.INSTANCE);
      openImageIcon = ComposableLambdaKt.composableLambdaInstance(-391671547, false, OpenImageIconLambda.INSTANCE);
      refreshIcon = ComposableLambdaKt.composableLambdaInstance(-1832041412, false, RefreshIconSingleton.INSTANCE);
      singleAnalyzeLambda5 = ComposableLambdaKt.composableLambdaInstance(2138917501, false, ButtonAlignment.singleAnalyzeLambda5);
      singleAnalyzeLambda6 = ComposableLambdaKt.composableLambdaInstance(2006488419, false, SingletonLambda.singleAnalyzeLambda6);
      singleAnalyzeListItem = ComposableLambdaKt.composableLambdaInstance(-855812823, false, SingletonLambda.singleAnalyzeListItem);
      singleAnalyzeLambda8 = ComposableLambdaKt.composableLambdaInstance(-391233334, false, ButtonAlignment.singleAnalyzeLambda8);
   }
}
