/*
 * Checks whether the image of the page named by a page-index state carries any Chinese text, then
 * writes that yes/no answer into a Compose state. The page number is read when the body runs, not
 * when it is built. So relaunching after the index changes gives the answer for the new page.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.lanrotia.WorkActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChineseTextCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WorkActivity activity;
   public final MutableIntState pageState;
   public final MutableState textState;

   public ChineseTextCheck(WorkActivity activity, MutableIntState pageState, MutableState textState, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.pageState = pageState;
      this.textState = textState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableIntState pageState = this.pageState;
      return new ChineseTextCheck(this.activity, pageState, this.textState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ChineseTextCheck)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CharSequence chineseText = this.activity.getViewModel().getPage(this.pageState.getIntValue()).image.chineseText();
      boolean hasChineseText;
      // Null and an empty sequence both count as no text; for example, a page whose text is ""
      // sets the state to false.
      if (chineseText != null && chineseText.length() > 0) {
         hasChineseText = true;
      } else {
         hasChineseText = false;
      }

      this.textState.setValue(hasChineseText);
      return Unit.INSTANCE;
   }
}
