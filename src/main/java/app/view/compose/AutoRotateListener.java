package app.view.compose;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import app.lanrotia.ui.ClickAction;
import app.resource.LocaleUtil;
import com.galterel.shufa.view.BaseActivity;

public final class AutoRotateListener extends OrientationEventListener {
    public final kotlin.jvm.functions.Function1 onRotation;
    public final ClickAction contextProvider;
    public int lastOrientation;

    public AutoRotateListener(BaseActivity context, kotlin.jvm.functions.Function1 onRotation) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.onRotation = onRotation;
        this.contextProvider = new ClickAction(context, 8);
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies nearly
        // flat.
        if (orientation == -1) {
            return;
        }
        ClickAction clickAction = this.contextProvider;
        int autoRotate = Settings.System.getInt(((Context) clickAction.invoke()).getContentResolver(), "accelerometer_rotation", 0);
        // Acts only when the system auto-rotate setting is 1 (on); an absent setting reads as 0.
        boolean isRotationLocked = autoRotate == 1;
        if (isRotationLocked) {
            if (LocaleUtil.isTraditionalLocale()) {
                return;
            }
            if (this.lastOrientation == orientation) {
                return;
            }
            // Recorded before bucketing, so an angle between steps still updates it. It starts at
            // 0, so a first reading of exactly 0 is dropped.
            this.lastOrientation = orientation;
            Integer numValueOf = null;
            if (orientation >= 0) {
                // Map the sensor angle to a screen rotation; angles between the steps are ignored
                if (m5.e_2.J(orientation, 0)) {
                    numValueOf = 0;
                } else if (m5.e_2.J(orientation, 90)) {
                    numValueOf = 270;
                } else if (m5.e_2.J(orientation, 180)) {
                    numValueOf = 180;
                } else if (m5.e_2.J(orientation, 270)) {
                    numValueOf = 90;
                } else {
                    return;
                }
                this.onRotation.invoke(numValueOf);
            }
        }
    }
}
