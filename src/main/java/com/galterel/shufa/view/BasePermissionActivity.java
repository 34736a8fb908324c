/*
 * Activity base that checks storage permission and reports the outcome through onPermissionResult.
 * On API 30 and later no runtime permission is checked. A confirmation dialog appears while the
 * AppSettings flag reports no earlier request; once the flag is set, the request passes straight
 * through as granted. On older versions, an already granted permission succeeds at once, a needed
 * rationale goes to showPermissionRationale, and otherwise a confirmation dialog is shown. Results
 * from permissionLauncher carry no request object, so subclasses supply it through
 * getPendingRequest.
 */
package com.galterel.shufa.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.galterel.shufa.App;
import com.galterel.shufa.R;

import app.ui.compose2.ActionLambda;

import app.locale.LocaleText;

import app.resource.UiHelper;

import app.view.compose.PermissionDialogListener;

import java.lang.UnsupportedOperationException;

import appcontext.AppContextHolder;

import app.calligraphy.AppSettings;

import widget.ConfirmDialogState;

@StabilityInferred(parameters = 0)
public abstract class BasePermissionActivity extends BaseActivity {
    public static final int REQUEST_NONE = 0;
    /**
     * Registered as a field initializer, during construction, which meets the rule that result
     * launchers be registered before the activity starts.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onPermissionResult(getPendingRequest(), granted));

    public final void checkStoragePermission(Object obj) {
        if (Build.VERSION.SDK_INT >= 30) {
            AppSettings.INSTANCE.getClass();
            if (!AppSettings.INSTANCE.getPermissionRequested()) {
                ConfirmDialogState confirmDialogState = createPermissionDialog();
                // The confirm handler is built with obj, so on this path the request travels with
                // the dialog.
                ConfirmDialogState.show(confirmDialogState, LocaleText.pick("保存图片，需要申请设备文件读写权限，是否申请？", "保存圖片，需要申請設備文件讀寫權限，是否申請？"),
                        LocaleText.pick("权限申请", "權限申請"), UiHelper.localize("cancel"),
                        LocaleText.pick("申请", "申請"), null, null, false, new PermissionDialogListener(this, 0),
                        new ActionLambda(27, this, obj), 112);
            } else {
                onPermissionResult(obj, true);
            }
            return;
        }
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, str) == 0) {
            onPermissionResult(obj, true);
        } else if (shouldShowRequestPermissionRationale(str)) {
            showPermissionRationale();
        } else {
            // Here the confirm handler gets the permission name, not obj. Any answer from
            // permissionLauncher is tied back to its request through getPendingRequest().
            ConfirmDialogState confirmDialogState = createPermissionDialog();
            ConfirmDialogState.show(confirmDialogState, LocaleText.pick("保存图片，需要申请设备文件读写权限，是否申请？", "保存圖片，需要申請設備文件讀寫權限，是否申請？"),
                    LocaleText.pick("权限申请", "權限申請"), UiHelper.localize("cancel"),
                    LocaleText.pick("申请", "申請"), null, null, false,
                    new PermissionDialogListener(this, 1),
                    new ActionLambda(28, this, "android.permission.WRITE_EXTERNAL_STORAGE"), 112);
        }
    }

    /**
     * Subclasses that can reach either dialog branch of checkStoragePermission must override this,
     * because the default throws UnsupportedOperationException.
     */
    public ConfirmDialogState createPermissionDialog() {
        throw new UnsupportedOperationException();
    }

    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context appContext = App.context;
        // Targets this app's own details page in system settings, using a package: URI built from
        // the package name.
        intent.setData(Uri.fromParts("package", AppContextHolder.get().getPackageName(), null));
        startActivity(intent);
    }

    public abstract Object getPendingRequest();

    public abstract void onPermissionResult(Object obj, boolean z);

    public abstract void showPermissionRationale();

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        View findViewById = findViewById(R.id.main_container);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PermissionDialogListener(this, 2));
        }
    }
}
