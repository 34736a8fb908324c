/*
 * Switches the work screen between its image pager and a drawing area. It first clears the view
 * model's items, then takes the view model's isLoading flag as the new mode. When on, it draws the
 * pager into a bitmap and sets that as the drawing parent's background. When off, it clears the
 * draw view's background.
 */
package app.lanrotia.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galterel.shufa.ui.lanrotia.WorkActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.resource.UiHelper;

public final class WorkHandwritingToggle extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WorkActivity activity;

   public WorkHandwritingToggle(WorkActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new WorkHandwritingToggle(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WorkHandwritingToggle)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      WorkActivity activity = this.activity;
      activity.getViewModel().clearItems();
      // The state must hold a non-null Boolean, because the value is unboxed here.
      boolean handwritingOn = (Boolean) activity.getViewModel().isLoading().getValue();
      if (handwritingOn) {
         UiHelper.showCenterToast(activity, 1, UiHelper.localize("handwriting_on"));
         ViewPager2 pager = activity.getBinding().imagesViewPager;
         // The snapshot matches the pager's current pixel size in ARGB_8888. A pager not yet laid
         // out has zero width or height, and createBitmap rejects that.
         Bitmap snapshot = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), (Bitmap.Config) Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(snapshot);
         pager.draw(canvas);
         canvas.save();
         LinearLayout drawParent = activity.getBinding().drawParent;
         BitmapDrawable background = new BitmapDrawable(activity.getResources(), snapshot);
         drawParent.setBackground(background);
      } else {
         LinearLayout drawParent = activity.getBinding().drawParent;
         boolean drawParentVisible;
         // A visibility of 0 is View.VISIBLE, so the off toast appears only when the drawing area
         // was showing, not on a repeated off.
         if (drawParent.getVisibility() == 0) {
            drawParentVisible = true;
         } else {
            drawParentVisible = false;
         }

         if (drawParentVisible) {
            UiHelper.showCenterToast(activity, 1, UiHelper.localize("handwriting_off"));
         }

         activity.getBinding().drawView.setBackground(null);
      }

      LinearLayout drawParent = activity.getBinding().drawParent;
      UiHelper.setVisible(drawParent, handwritingOn);
      ViewPager2 pager = activity.getBinding().imagesViewPager;
      // The two views always end with opposite visibility: on shows the drawing parent and hides
      // the pager, and off does the reverse.
      UiHelper.setVisible(pager, handwritingOn ^ true);
      return Unit.INSTANCE;
   }
}
