/*
 * Resets the payload fields to type 2, an empty data array and flag 0.
 */
package app.token;

public final class EmptyEnvelope extends Payload {
    @Override
    public final void reset() {
        type = 2;
        data = new byte[0];
        flag = 0;
    }
}
