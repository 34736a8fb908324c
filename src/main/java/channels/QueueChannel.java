package channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;

/**
 * The channel kind 13 of app.ui.actions.UiActionHandler reads the undelivered-element callback of: a view of
 * kotlinx.coroutines' own BufferedChannel, whose callback field Kotlin code outside kotlinx cannot name (nor
 * can a Java subclass extend it), so this holder exposes the channel's callback under the same name.
 */
public final class QueueChannel {
    public final BufferedChannel<?> channel;
    public final Function1<Object, Unit> onUndeliveredElement;

    @SuppressWarnings("unchecked")
    public QueueChannel(BufferedChannel<?> channel) {
        this.channel = channel;
        this.onUndeliveredElement = (Function1<Object, Unit>) (Function1<?, Unit>) channel.onUndeliveredElement;
    }
}
