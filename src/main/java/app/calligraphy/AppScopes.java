/*
 * Holds one shared lazy handle to the database, built from DataFactory.guhanyuDatabase.
 */
package app.calligraphy;

import kotlin.Lazy;
import app.util2.UtilsKt;

public abstract class AppScopes {

    public static final Lazy database = UtilsKt.lazySynchronized(DataFactory.guhanyuDatabase);
}
