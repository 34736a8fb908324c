/*
 * Broadcast receiver that passes only the received intent's action string, possibly null, to the
 * callback given at construction; a null context or intent fails the parameter checks first.
 */
package app.view.compose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public final kotlin.jvm.functions.Function1 onAction;

    public ActionReceiver(kotlin.jvm.functions.Function1 onAction) {
        this.onAction = onAction;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        this.onAction.invoke(intent.getAction());
    }
}
