package app.resource;

public abstract class ChineseCharTables {

    public static final kotlin.Lazy colorTable = kotlin.LazyKt.lazy(ResourceProvider.DATE_TIME_SECONDS_FORMAT);

    public static final kotlin.Lazy textStyles = kotlin.LazyKt.lazy(ResourceProvider.DATE_TIME_FORMAT);

    public static final kotlin.Lazy widthTable;

    public static final kotlin.Lazy heightTable;

    static {
        // These three results aren't stored; only the width and height tables are kept as fields.
        kotlin.LazyKt.lazy(ResourceProvider.DATE_FORMAT_CHINESE);
        kotlin.LazyKt.lazy(ResourceProvider.DATE_TIME_SLASH_FORMAT);
        kotlin.LazyKt.lazy(ResourceProvider.MONTH_DAY_FORMAT);
        widthTable = kotlin.LazyKt.lazy(ResourceProvider.TIME_FORMAT);
        heightTable = kotlin.LazyKt.lazy(ResourceProvider.MONTH_DAY_TIME_FORMAT);
    }

    /** "HH:mm", for entries of today, yesterday and the day before. */
    public static java.text.SimpleDateFormat getWidthDateFormat() {
        return (java.text.SimpleDateFormat) widthTable.getValue();
    }

    /** "M月d日 HH:mm", for older entries of this year. */
    public static java.text.SimpleDateFormat getHeightDateFormat() {
        return (java.text.SimpleDateFormat) heightTable.getValue();
    }

    /** "yyyy/MM/dd HH:mm", for entries of another year. */
    public static java.text.SimpleDateFormat getTextFormat() {
        return (java.text.SimpleDateFormat) textStyles.getValue();
    }
}
