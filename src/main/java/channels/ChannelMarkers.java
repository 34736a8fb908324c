package channels;

import kotlinx.coroutines.channels.BufferedChannelKt;

/** The closed-channel marker of kotlinx.coroutines' BufferedChannel, which Kotlin code outside kotlinx cannot name. */
public final class ChannelMarkers {
    public static final Object CLOSED = BufferedChannelKt.getCHANNEL_CLOSED();

    private ChannelMarkers() {
    }
}
