/*
 * Click handler for the work screen whose action is chosen by an index fixed at construction.
 * Index 0 toggles a stored text display setting, updates a label and refreshes the text panel.
 * Index 1 switches between two fullscreen modes, and any other index opens the VIP page.
 */
package app.lanrotia.ui;

import android.view.View;
import android.widget.TextView;

import appcontext.AppContextHolder;
import app.calligraphy.AppSettings;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import app.resource.UiHelper;

public final class WorkClickListener implements View.OnClickListener {
   public final int index;
   public final WorkActivity activity;

   public WorkClickListener(WorkActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      WorkActivity activity = this.activity;
      switch (this.index) {
          case 0 -> {
              // The setting defaults to false, so the first click stores true.
              boolean showFan = !AppSettings.getBoolean("showFanImageText", false);
              // Persists the flipped value. The label below is read back from the setting,
              // not taken from showFan.
              AppSettings.putBoolean2("showFanImageText", showFan);
              TextView fanJianText = activity.getBinding().fanJianText;
              String label;
              if (AppSettings.getBoolean("showFanImageText", false)) {
                  label = "\u7e41";
              } else {
                  label = "\u7b80";
              }

              fanJianText.setText(label);
              activity.updateTextPanel();
          }
          case 1 -> {
              // Outside fullscreen this index does nothing. FullscreenShowBar becomes
              // FullscreenHideBar, and any other fullscreen state becomes FullscreenShowBar.
              if (activity.fullscreenState.getInFullscreen()) {
                  FullscreenState current = activity.fullscreenState;
                  FullscreenState next = FullscreenState.FullscreenShowBar;
                  if (current == next) {
                      next = FullscreenState.FullscreenHideBar;
                  }

                  WorkActivity.applyFullscreenState(activity, next);
              }
          }
          default -> {
              // Any index other than 0 or 1, such as 2 or -1, lands here.
              UiHelper.openVipPage(activity);
          }
      }

   }
}
