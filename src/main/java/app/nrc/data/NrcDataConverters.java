package app.nrc.data;

import java.util.Date;

/**
 * Stores dates as their millisecond Long; null stays null both ways.
 */
public class NrcDataConverters {
    /**
     * The two methods are inverses; a round trip gives back an equal Date.
     */
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date timestampToDate(Long value) {
        return value == null ? null : new Date(value);
    }
}
