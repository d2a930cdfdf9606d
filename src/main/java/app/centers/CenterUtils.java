/*
 * Gathers static helpers for center records. They convert timestamps to and from "yyyy-MM-dd
 * HH:mm:ss" text and build a language-dependent waiting-time label. They also decide whether a
 * center is open now, whether it is Saturday or Sunday in the center's zone, and whether a center
 * was updated today, and they copy network records into their RDB counterparts. Open-now checks
 * shift both the center's shift times and the device's current time to a common base, then compare
 * hours and minutes. The language comes from AppPreferences, and no state is kept between calls.
 */
package app.centers;

import android.app.Activity;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.nrc.request.AverageTimeRequester;
import app.nrc.request.NrcDataRequester;
import app.nrc.request.BlobHolder;
import dialogs.DialogHelper;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTime;
import pk.gov.elsatix.nrclocator.android.data.NrcAverageTimeRDB;
import pk.gov.elsatix.nrclocator.android.data.NrcData;
import pk.gov.elsatix.nrclocator.android.data.NrcDataRDB;
import pk.gov.elsatix.rahbar.android.R;
import preferences.AppPreferences;

/**
 * Static helper routines for centers, dates and shift times.
 */

public class CenterUtils {

    /**
     * Shows a unified error alert using the project's dialog helper.
     */
    public static void showErrorDialog(Context ctx, String title, String message) {
        String buttonLabel = ctx.getString(R.string.ok);
        DialogHelper.getInstance().showAlert(ctx,
                ctx.getString(R.string.alert_dialog_label_icon_type_error),
                title, message, buttonLabel);
    }

    /**
     * Formats a date using the backend's expected "yyyy-MM-dd HH:mm:ss" string.
     */
    public static String formatDateTime(Date value) {
        // A new SimpleDateFormat is made per call in the device's default time zone; any
        // formatting failure, such as a null date, is swallowed and yields null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sourceTime = null;
        try {
            sourceTime = sdf.format(value);
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
        }
        return sourceTime;
    }

    /**
     * Parses the backend's timestamp format into a Date instance.
     */
    public static Date parseDateTime(String value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays null when the text is null or doesn't match the pattern, so the list copiers store
        // a null timestamp instead of failing.
        Date queueTime = null;
        try {
            queueTime = sdf.parse(value);
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
        }
        return queueTime;
    }

    /**
     * Builds a localized waiting-time label.
     */
    public static String formatDuration(NrcDataRDB center) {
        // The average time is truncated to whole minutes, so "135.7" gives 135; a missing, empty
        // or non-numeric value becomes 0.
        int waitingMinutes = (int) parseMinutes(center);
        String display = "";
        String min = " \u0645\u0646\u0679 ";
        // A language value of 0 selects the English words; any other value selects the non-English
        // strings.
        int lang = AppPreferences.getInstance().getLanguage();

        // Below 60, positive minutes render as minutes alone; from 60 up they render as hours plus
        // remainder. For example, 135 gives "2 Hours, 15 Minutes" in English and 60 gives "1 Hour,
        // 0 Minutes".
        if (waitingMinutes > 0) {
            min = lang == 0 ? "Minutes" : " \u0645\u0646\u0679 ";
            String hr = lang == 0 ? "Hour" : " \u06af\u06be\u0646\u0679\u06c1 ";
            if (waitingMinutes >= 60) {
                int hours = (int) Math.floor((double) waitingMinutes / 60.0);
                int minutes = waitingMinutes % 60;
                if (hours > 1) {
                    hr = lang == 0 ? "Hours" : " \u06af\u06be\u0646\u0679\u06d2 ";
                }
                display = hours + " " + hr + ", " + minutes + " " + min;
            } else {
                display = waitingMinutes + " " + min;
            }
        } else if (waitingMinutes == 0) {
            min = lang == 0 ? "Minute" : " \u0645\u0646\u0679 ";
            display = 0 + " " + min;
        } else if (waitingMinutes == -1) {
            display = lang == 0 ? "Unknown" : " \u0646\u06c1\u06cc\u06ba \u0645\u0639\u0644\u0648\u0645 ";
        }
        return display;
    }

    /**
     * Unlike the other parsers here, a parse failure prints its stack trace regardless of
     * AppConfig.debugLogging.
     */
    private static double parseMinutes(NrcDataRDB center) {
        double wMin = 0.0;
        if (center != null) {
            String w = center.getAvgTime();
            if (w != null && !w.isEmpty()) {
                try {
                    wMin = Double.parseDouble(w);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return wMin;
    }

    /**
     * Returns the three value fields concatenated in the order shown.
     */
    public static String buildKey(Context ctx) {
        // Each value comes from an inner-class instance, which Java can only create through an
        // instance of its enclosing class, so an outer object is built just for this.
        String secretPart = new BlobHolder().new Blob().value;
        String timePart = new AverageTimeRequester().new AverageTimeBlob().value;
        String dataPart = new NrcDataRequester().new NrcDataBlob().value;
        String letters = CenterUtils.joinParts(secretPart, timePart, dataPart);
        return letters;
    }

    private static String joinParts(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Formatting today as a date-only string and parsing it back drops the clock, giving midnight
     * today in the default time zone; isDateToday compares this value with equals.
     */
    private static Date todayDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dTodayDate;
        try {
            SimpleDateFormat strFormat = new SimpleDateFormat("yyyy-MM-dd");
            dTodayDate = format.parse(strFormat.format(new Date()));
        } catch (Exception e) {
            dTodayDate = null;
        }
        return dTodayDate;
    }

    /**
     * Gives the current wall-clock time on the epoch day, moved back by the device's current GMT
     * offset; for example, 10:30 on a GMT+5 device becomes a Date whose local hour reads 05:30,
     * matching the shift that parseTimeOffset applies.
     */
    private static Date currentLocalTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date jTime;
        try {
            SimpleDateFormat localFormat = new SimpleDateFormat("HH:mm:ss");
            jTime = format.parse(localFormat.format(new Date()));

            long gmtOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
            jTime = new Date(jTime.getTime() - gmtOffset);
        } catch (Exception e) {
            jTime = null;
        }
        return jTime;
    }

    public static String nowDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sDateTime = null;

        try {
            sDateTime = sdf.format(new Date());
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
        return sDateTime;
    }

    /**
     * Parses an "HH:mm:ss" shift time and moves it back by the center's GMT offset in hours, so
     * "09:00:00" with offset 5 reads as 04:00; text that fails to parse gives null.
     */
    private static Date parseTimeOffset(String val, long hours) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date jTime = null;
        long offLimit = 0;
        try {
            jTime = format.parse(val);
            offLimit = hours * 60 * 60 * 1000L;
            jTime = new Date(jTime.getTime() - offLimit);
        } catch (Exception e) {
            jTime = null;
        }
        return jTime;
    }

    /**
     * Rewrites a backend timestamp as day-month-year with a 12-hour clock and AM/PM marker; a
     * timestamp that can't be parsed, or a later failure, returns an empty string.
     */
    public static String formatDisplayDate(String sTime) {
        Date jTime = CenterUtils.parseDateTime(sTime);
        if (jTime == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
        String sDisplayDate = "";
        try {
            sDisplayDate = sdf.format(jTime);
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
            sDisplayDate = "";
        }

        return sDisplayDate;
    }

    /**
     * Same round trip as todayDate but for the given date, so two moments on the same calendar day
     * compare equal.
     */
    private static Date truncateToDay(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dTime;
        try {
            SimpleDateFormat strFormat = new SimpleDateFormat("yyyy-MM-dd");
            dTime = format.parse(strFormat.format(time));
        } catch (Exception e) {
            dTime = null;
        }
        return dTime;
    }

    /**
     * Returns an empty string instead of null when the center or its location type is missing.
     */
    public static String getLocationType(NrcDataRDB center) {
        String locationType = "";
        if (center != null) {
            String type = center.getLocationType();
            if (type != null && !type.isEmpty()) {
                locationType = type;
            }
        }
        return locationType;
    }

    /**
     * Returns false for a null center or an empty shift type. Otherwise it parses the center's GMT
     * offset, keeping 0 if that isn't a whole number, and checks the current time against the
     * shift hours.
     */
    public static boolean isOpenNow(NrcDataRDB center) {
        boolean isOpen = false;
        long gmtOffset = 0;
        if (center != null) {
            String sShift = center.getShiftType();
            if (sShift == null || sShift.isEmpty()) {

            } else {
                try {
                    String s = center.getGmt();
                    gmtOffset = Long.parseLong(s);
                } catch (Exception e) {
                    if (AppConfig.debugLogging) {
                        e.printStackTrace();
                    }
                }
                if (sShift.equalsIgnoreCase("single")) {
                    isOpen = isOpenSingleShift(center.getMorningTime(), center.getMorningEndTime(), gmtOffset);
                } else if (sShift.equalsIgnoreCase("double")) {
                    // A double shift is treated as one span from the morning start to the evening
                    // end.
                    isOpen = isOpenDoubleShift(center.getMorningTime(), center.getEveningEndTime(), gmtOffset);
                } else {
                    // Any other shift type, "three" included, counts as open.
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    /**
     * Matches "three" case-insensitively; a null center or an empty type gives false.
     */
    public static boolean isThreeShift(NrcDataRDB center) {
        boolean isShift = false;
        if (center != null) {
            String sShift = center.getShiftType();
            if (sShift == null || sShift.isEmpty()) {

            } else {
                if (sShift.equalsIgnoreCase("three")) {
                    isShift = true;
                }
            }
        }
        return isShift;
    }

    /**
     * Compares hours and minutes only, on the shifted clocks: the center is open from just after
     * the start minute until just before the end minute. For a 09:00 to 17:00 shift at offset 5 on
     * a GMT+5 device, 09:00 and 17:00 count as closed while 09:01 and 16:59 count as open. A null
     * from any parse leaves the result false.
     */
    private static boolean isOpenDoubleShift(String time1, String time2, long gmtOffset) {
        boolean response = false;
        int hr1 = 0;
        int min1 = 0;
        int hr2 = 0;
        int min2 = 0;

        Date jTime1 = CenterUtils.parseTimeOffset(time1, gmtOffset);
        Date jTime2 = CenterUtils.parseTimeOffset(time2, gmtOffset);
        Date jTimeNow = CenterUtils.currentLocalTime();

        if (jTime1 != null && jTime2 != null && jTimeNow != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(jTime1);
            hr1 = cal.get(Calendar.HOUR_OF_DAY);
            min1 = cal.get(Calendar.MINUTE);

            cal.setTime(jTime2);
            hr2 = cal.get(Calendar.HOUR_OF_DAY);
            min2 = cal.get(Calendar.MINUTE);

            cal.setTime(jTimeNow);
            int hrNow = cal.get(Calendar.HOUR_OF_DAY);
            int minNow = cal.get(Calendar.MINUTE);

            // For an hour strictly before the end hour, the start hour itself counts only once its
            // minute has passed.
            if (hrNow >= hr1 && hrNow < hr2) {
                response = true;
                if (hrNow == hr1) {
                    if (minNow > min1) {
                        response = true;
                    } else {
                        response = false;
                    }
                }
            } else if (hrNow >= hr1 && hrNow == hr2) {
                if (minNow < min2) {
                    response = true;
                } else {
                    response = false;
                }
            }

        }
        return response;
    }

    /**
     * True only when the center's updated timestamp falls on today's calendar day in the default
     * time zone; a null date or a failed truncation gives false.
     */
    public static boolean isDateToday(NrcDataRDB center) {
        boolean result = false;
        if (center != null) {
            Date jDate = center.getUpdated();
            if (jDate == null) {

            } else {
                Date cDate = CenterUtils.truncateToDay(jDate);
                Date todayDate = CenterUtils.todayDate();
                if (cDate == null || todayDate == null) {

                } else if (todayDate.equals(cDate)) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Only the exact text "1" counts as open on Saturday.
     */
    public static boolean isSaturdayOpen(NrcDataRDB center) {
        boolean isOpen = false;
        if (center != null) {
            String saturdayOpen = center.getSaturdayOpen();
            if (saturdayOpen == null || saturdayOpen.isEmpty()) {

            } else if (saturdayOpen.equalsIgnoreCase("1")) {
                isOpen = true;
            }
        }
        return isOpen;
    }

    /**
     * Same hour-and-minute window test as isOpenDoubleShift, here given the morning start and end.
     */
    private static boolean isOpenSingleShift(String time1, String time2, long gmtOffset) {
        boolean response = false;
        int hr1 = 0;
        int min1 = 0;
        int hr2 = 0;
        int min2 = 0;

        Date jTime1 = CenterUtils.parseTimeOffset(time1, gmtOffset);
        Date jTime2 = CenterUtils.parseTimeOffset(time2, gmtOffset);
        Date jTimeNow = CenterUtils.currentLocalTime();

        if (jTime1 != null && jTime2 != null && jTimeNow != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(jTime1);
            hr1 = cal.get(Calendar.HOUR_OF_DAY);
            min1 = cal.get(Calendar.MINUTE);

            cal.setTime(jTime2);
            hr2 = cal.get(Calendar.HOUR_OF_DAY);
            min2 = cal.get(Calendar.MINUTE);

            cal.setTime(jTimeNow);
            int hrNow = cal.get(Calendar.HOUR_OF_DAY);
            int minNow = cal.get(Calendar.MINUTE);

            if (hrNow >= hr1 && hrNow < hr2) {
                response = true;
                if (hrNow == hr1) {
                    if (minNow > min1) {
                        response = true;
                    } else {
                        response = false;
                    }
                }
            } else if (hrNow >= hr1 && hrNow == hr2) {
                if (minNow < min2) {
                    response = true;
                } else {
                    response = false;
                }
            }
        }
        return response;
    }

    /**
     * Reads the current weekday in the center's own zone, built as a GMT offset ID from the
     * center's gmt field.
     */
    public static boolean isSaturday(NrcDataRDB center) {
        boolean response = false;
        if (center == null) {
            return response;
        }

        String gmt = center.getGmt();
        int gmtOffset = 0;
        String timeZone = "GMT";
        try {
            gmtOffset = Integer.parseInt(gmt);
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
        }
        // An offset of 5 builds "GMT+5" and -3 builds "GMT-3"; a missing or non-integer field
        // stays 0 and gives "GMT+0".
        if (gmtOffset >= 0) {
            timeZone += "+" + gmtOffset;
        } else {
            timeZone += "" + gmtOffset;
        }
        // TimeZone.getTimeZone returns GMT for an ID it cannot understand, so an unusable offset
        // falls back to GMT instead of throwing.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZone));

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            response = true;
        }

        return response;

    }

    /**
     * Builds the zone the same way as isSaturday and tests for Sunday instead.
     */
    public static boolean isSunday(NrcDataRDB center) {
        boolean response = false;
        if (center == null) {
            return response;
        }

        String gmt = center.getGmt();
        int gmtOffset = 0;
        String timeZone = "GMT";
        try {
            gmtOffset = Integer.parseInt(gmt);
        } catch (Exception e) {
            if (AppConfig.debugLogging) {
                e.printStackTrace();
            }
        }
        if (gmtOffset >= 0) {
            timeZone += "+" + gmtOffset;
        } else {
            timeZone += "" + gmtOffset;
        }
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZone));

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            response = true;
        }
        return response;
    }

    /**
     * Maps null and empty to "" and returns any other value unchanged.
     */
    public static String orEmpty(Context ctx, String value) {
        String result = "";
        if (value != null && !value.isEmpty()) {
            result = value;
        }
        return result;
    }

    /**
     * Null or non-numeric text yields 0.0, because the parse exception is swallowed.
     */
    public static double parseDoubleOrZero(String value) {
        double num = 0.0;
        try {
            num = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return num;
    }


    /**
     * Copies each network record field by field into a new RDB object, keeping the list order.
     * Timestamp strings go through parseDateTime, so an unparseable one is stored as null, and an
     * empty input gives an empty list.
     */
    public static ArrayList<NrcAverageTimeRDB> toAverageTimeRdbList(ArrayList<NrcAverageTime> src) {
        ArrayList<NrcAverageTimeRDB> items = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            NrcAverageTimeRDB s = new NrcAverageTimeRDB();
            s.setLocationCode(src.get(i).getLocationCode());
            s.setLocationName(src.get(i).getLocationName());
            s.setAvgTime(src.get(i).getAvgTime());
            s.setCurTokenNo(src.get(i).getCurTokenNo());
            s.setFirstToken(CenterUtils.parseDateTime(src.get(i).getFirstToken()));
            s.setLastToken(CenterUtils.parseDateTime(src.get(i).getLastToken()));
            s.setQlen(src.get(i).getQlen());
            s.setLatitude(src.get(i).getLatitude());
            s.setLongitude(src.get(i).getLongitude());
            s.setCity(src.get(i).getCity());
            s.setCityUrdu(src.get(i).getCityUrdu());
            s.setAdditionalAddressLocal(src.get(i).getAdditionalAddressLocal());
            s.setLocationNameUrdu(src.get(i).getLocationNameUrdu());
            s.setGmt(src.get(i).getGmt());
            s.setRhocode(src.get(i).getRhocode());
            s.setStatus(src.get(i).getStatus());

            items.add(s);
        }
        return items;
    }

    /**
     * Same field-by-field copy as toAverageTimeRdbList, for the fuller center record; the
     * first-token, last-token, report, updated and sync timestamps are parsed into Dates.
     */
    public static ArrayList<NrcDataRDB> toDataRdbList(ArrayList<NrcData> src) {
        ArrayList<NrcDataRDB> items = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            NrcDataRDB s = new NrcDataRDB();
            s.setProvinceName(src.get(i).getProvinceName());
            s.setDivisionName(src.get(i).getDivisionName());
            s.setDistrictName(src.get(i).getDistrictName());
            s.setTehsilName(src.get(i).getTehsilName());
            s.setLocationName(src.get(i).getLocationName());
            s.setLocationCode(src.get(i).getLocationCode());
            s.setPhoto(src.get(i).getPhoto());
            s.setThumb(src.get(i).getThumb());
            s.setAvgTime(src.get(i).getAvgTime());
            s.setCurTokenNo(src.get(i).getCurTokenNo());
            s.setFirstToken(CenterUtils.parseDateTime(src.get(i).getFirstToken()));
            s.setLastToken(CenterUtils.parseDateTime(src.get(i).getLastToken()));
            s.setRptdate(CenterUtils.parseDateTime(src.get(i).getRptdate()));
            s.setUpdated(CenterUtils.parseDateTime(src.get(i).getUpdated()));
            s.setMorningTime(src.get(i).getMorningTime());
            s.setEveningTime(src.get(i).getEveningTime());
            s.setNightTime(src.get(i).getNightTime());
            s.setAdditionalAddress(src.get(i).getAdditionalAddress());
            s.setPhone(src.get(i).getPhone());
            s.setLocationType(src.get(i).getLocationType());
            s.setStatus(src.get(i).getStatus());
            s.setLatitude(src.get(i).getLatitude());
            s.setLongitude(src.get(i).getLongitude());
            s.setRhocode(src.get(i).getRhocode());
            s.setAte(src.get(i).getAte());
            s.setAtn(src.get(i).getAtn());
            s.setDe(src.get(i).getDe());
            s.setQlen(src.get(i).getQlen());
            s.setSynDate(CenterUtils.parseDateTime(src.get(i).getSynDate()));
            s.setShiftType(src.get(i).getShiftType());
            s.setMorningEndTime(src.get(i).getMorningEndTime());
            s.setEveningEndTime(src.get(i).getEveningEndTime());
            s.setNightEndTime(src.get(i).getNightEndTime());
            s.setGender(src.get(i).getGender());
            s.setSaturdayOpen(src.get(i).getSaturdayOpen());
            s.setProcesingType(src.get(i).getProcesingType());
            s.setCity(src.get(i).getCity());
            s.setCityUrdu(src.get(i).getCityUrdu());
            s.setAdditionalAddressLocal(src.get(i).getAdditionalAddressLocal());
            s.setLocationNameUrdu(src.get(i).getLocationNameUrdu());
            s.setGmt(src.get(i).getGmt());

            items.add(s);
        }
        return items;
    }

    /**
     * Does nothing unless the context is an Activity and the title is non-empty.
     */
    public static void setActivityTitle(Context ctx, String title) {
        if (ctx == null) {
            return;
        }
        if (!(ctx instanceof Activity)) {
            return;
        }
        if (title == null || title.isEmpty()) {
            return;
        }
        ((Activity) ctx).setTitle(title);
    }
}
