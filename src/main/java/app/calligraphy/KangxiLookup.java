package app.calligraphy;

/**
 * KangxiHolder under the name its other callers use: findByCharacters and databaseLazy are
 * KangxiHolder's own (static members reached through this name), and database is the same lazy
 * kxzd.db database as databaseLazy.
 */
public abstract class KangxiLookup extends KangxiHolder {
    public static final kotlin.Lazy database = databaseLazy;
}
