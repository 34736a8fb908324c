/*
 * Decides, when the dashboard runs this coroutine body, whether to show the rate-app dialog. It
 * does nothing once the user has clicked rate. The first run only stores the install time. Later
 * runs prompt when the app is at least 3 days old and the last prompt was 20 or more days back,
 * then store the prompt time.
 */
package app.ui.dashboard;

import android.content.Context;

import app.calligraphy.AppPreferences;
import app.calligraphy.AppSettings;
import app.prefs.LongPreference;
import com.galterel.shufa.ui.dashboard.DashboardViewModel;
import com.tencent.mmkv.MMKV;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of a two-argument suspend lambda. The context and view model it captures are passed on to
 * the rating dialog.
 */
public final class RatePromptCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final DashboardViewModel dashboardViewModel;

    public RatePromptCheck(Context context, DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.dashboardViewModel = dashboardViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RatePromptCheck(this.context, this.dashboardViewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance through create and runs it with Unit as the resume
        // value.
        return ((RatePromptCheck) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean shouldPrompt = false;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        boolean booleanValue = AppPreferences.INSTANCE.getRateClicked();
        if (!booleanValue) {
            LongPreference installTime = AppPreferences.installTimeProp;
            MMKV store = AppSettings.getStore();
            String key = installTime.key;
            long installedAt = store.getLong(key, installTime.defaultValue);
            // Zero means no install time is stored yet, so this run only records the current time
            // and never prompts.
            if (installedAt == 0) {
                long currentTimeMillis = System.currentTimeMillis();
                AppSettings.getStore().putLong(key, currentTimeMillis);
            } else {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Prompt once the app is at least 3 days old and the last prompt is 20 or more days back.
                if (installedAt <= 0 || (int) ((currentTimeMillis2 - installedAt) / 3600000 / 24) >= 3) {
                    Long lastShown = StringsKt.toLongOrNull(AppPreferences.INSTANCE.getLastShowRateApp());
                    // A missing or unparsable last-shown value counts as never shown. Example:
                    // installed 4 days ago and last shown 25 days ago gives 4 ≥ 3 and 25 ≥ 20, so
                    // the dialog shows.
                    if (lastShown == null || (int) ((currentTimeMillis2 - lastShown) / 3600000 / 24) >= 20L) {
                        shouldPrompt = true;
                    }
                }
            }
        }
        if (shouldPrompt) {
            DashboardSection.showRatingDialog(this.dashboardViewModel, this.context, false);
            // The time is stored as a decimal string because the last-shown preference is read
            // back through toLongOrNull.
            String valueOf = String.valueOf(System.currentTimeMillis());
            AppPreferences.INSTANCE.setLastShowRateApp(valueOf);
        }
        return Unit.INSTANCE;
    }
}
