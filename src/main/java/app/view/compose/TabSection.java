package app.view.compose;

public enum TabSection {
    Tabs,
    Divider,
    Indicator;

    public static v3.a getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(); getEntries returns this same instance each time, in declaration
     * order.
     */
    private static final v3.a $ENTRIES = w0.a.q(values());
}
