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
        // Reported when the device lies nearly flat.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        ClickAction clickAction = this.contextProvider;
        int autoRotate = Settings.System.getInt(((Context) clickAction.getContext()).getContentResolver(), "accelerometer_rotation", 0);
        // Acts only when the system auto-rotate setting is 1 (on); an absent setting reads as 0.
        boolean isAutoRotateOn = autoRotate == 1;
        if (isAutoRotateOn) {
            if (LocaleUtil.isLargeScreen()) {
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
                if (isNearAngle(orientation, 0)) {
                    numValueOf = 0;
                } else if (isNearAngle(orientation, 90)) {
                    numValueOf = 270;
                } else if (isNearAngle(orientation, 180)) {
                    numValueOf = 180;
                } else if (isNearAngle(orientation, 270)) {
                    numValueOf = 90;
                } else {
                    return;
                }
                this.onRotation.invoke(numValueOf);
            }
        }
    }

    /** How far, in degrees, the sensor angle may be from a screen step (0, 90, 180, 270) to count as it. */
    public static final int ANGLE_TOLERANCE = 20;

    /** Whether the sensor angle (0..359) lies within ANGLE_TOLERANCE of target, wrapping at 360 (350 is near 0). */
    public static boolean isNearAngle(int angle, int target) {
        int diff = Math.abs(angle - target) % 360;
        return Math.min(diff, 360 - diff) <= ANGLE_TOLERANCE;
    }
}
