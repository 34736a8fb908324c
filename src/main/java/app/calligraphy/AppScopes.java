package app.calligraphy;

import app.lazy.LazyValue;
import app.util2.UtilsKt;

public abstract class AppScopes {

    /**
     * Database value built lazily from DataFactory.guhanyuDatabase on first access.
     */
    public static final LazyValue database = UtilsKt.lazySynchronized(DataFactory.guhanyuDatabase);
}
