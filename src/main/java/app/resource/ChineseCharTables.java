package app.resource;

public abstract class ChineseCharTables {

    public static final o3.n_2 colorTable = w0.a.A(ResourceProvider.DATE_TIME_SECONDS_FORMAT);

    public static final o3.n_2 textStyles = w0.a.A(ResourceProvider.DATE_TIME_FORMAT);

    public static final o3.n_2 widthTable;

    public static final o3.n_2 heightTable;

    static {
        // These three results aren't stored; only the width and height tables are kept as fields.
        w0.a.A(ResourceProvider.DATE_FORMAT_CHINESE);
        w0.a.A(ResourceProvider.DATE_TIME_SLASH_FORMAT);
        w0.a.A(ResourceProvider.MONTH_DAY_FORMAT);
        widthTable = w0.a.A(ResourceProvider.TIME_FORMAT);
        heightTable = w0.a.A(ResourceProvider.MONTH_DAY_TIME_FORMAT);
    }
}
