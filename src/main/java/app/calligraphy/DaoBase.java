/*
 * Holds a shared Chinese character source that ChineseCharDatabaseFactory builds lazily on first
 * access.
 */
package app.calligraphy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DaoBase {
    public static final Lazy chineseCharSource = LazyKt.lazy(ChineseCharDatabaseFactory.INSTANCE);

    static {
        LazyKt.lazy(DataFactory.chineseCharSource);
    }
}
