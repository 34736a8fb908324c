package app.view.compose;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galterel.shufa.view.BasePermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widget.ConfirmDialogState;

/**
 * The listeners of BasePermissionActivity, by kind: 0 and 1 cancel the storage permission prompt
 * (from API 30 on, and below it) and close the dialog without asking; 2 is the click on the
 * layout's main_container, which takes the focus off any text field and hides the keyboard.
 */
public final class PermissionDialogListener implements Function1<ConfirmDialogState, Object>, View.OnClickListener {
    public final BasePermissionActivity activity;
    public final int kind;

    public PermissionDialogListener(BasePermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(ConfirmDialogState dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        View focused = this.activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
            InputMethodManager manager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
