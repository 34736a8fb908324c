package app.ui.home;

public enum ArtworkKind {
    Work,
    Reference,
    Fake;

    /**
     * Built once from values(), so the order follows the declaration order: Work, Reference, Fake.
     */
    private static final v3.a entries = w0.a.q(values());

    public static v3.a getEntries() {
        return entries;
    }
}
