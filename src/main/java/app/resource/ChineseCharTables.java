package app.resource;

public abstract class ChineseCharTables {

    public static final kotlin.Lazy dateTimeSecondsFormat = kotlin.LazyKt.lazy(ResourceProvider.DATE_TIME_SECONDS_FORMAT);

    public static final kotlin.Lazy dateTimeFormat = kotlin.LazyKt.lazy(ResourceProvider.DATE_TIME_FORMAT);

    public static final kotlin.Lazy timeFormat;

    public static final kotlin.Lazy monthDayTimeFormat;

    static {
        // These three results aren't stored; only the time and month-day-time formats are kept as fields.
        kotlin.LazyKt.lazy(ResourceProvider.DATE_TIME_MARKED_FORMAT);
        kotlin.LazyKt.lazy(ResourceProvider.YEAR_MONTH_DAY_FORMAT);
        kotlin.LazyKt.lazy(ResourceProvider.MONTH_DAY_FORMAT);
        timeFormat = kotlin.LazyKt.lazy(ResourceProvider.TIME_FORMAT);
        monthDayTimeFormat = kotlin.LazyKt.lazy(ResourceProvider.MONTH_DAY_TIME_FORMAT);
    }

    /** "HH:mm", for entries of today, yesterday and the day before. */
    public static java.text.SimpleDateFormat getTimeFormat() {
        return (java.text.SimpleDateFormat) timeFormat.getValue();
    }

    /** "M月d日 HH:mm", for older entries of this year. */
    public static java.text.SimpleDateFormat getMonthDayTimeFormat() {
        return (java.text.SimpleDateFormat) monthDayTimeFormat.getValue();
    }

    /** "yyyy/MM/dd HH:mm", for entries of another year. */
    public static java.text.SimpleDateFormat getDateTimeFormat() {
        return (java.text.SimpleDateFormat) dateTimeFormat.getValue();
    }
}
