package app.view.compose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public final b4.c_2 onAction;

    public ActionReceiver(b4.c_2 onAction) {
        this.onAction = onAction;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        w0.b.w(context, "context");
        w0.b.w(intent, "intent");
        // Only the action string is passed on, and it may be null; extras are not read.
        this.onAction.invoke(intent.getAction());
    }
}
