/*
 * Is a ThreadLocal whose first get on each thread builds that thread's own object. This gives each
 * thread a separate Random or SimpleDateFormat, because a SimpleDateFormat must not be shared
 * across threads.
 */
package util.random;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

// Kind 0 supplies a Random per thread, any other kind a GMT date formatter.
public final class PerThreadFactory extends ThreadLocal {
    public final int kind;

    public PerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                // The pattern is the HTTP date format. Non-lenient parsing rejects out-of-range
                // fields, and the UTC zone matches the literal GMT suffix.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(Util.UTC);
                return simpleDateFormat;
        }
    }
}
