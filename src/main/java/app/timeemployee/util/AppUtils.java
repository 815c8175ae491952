package app.timeemployee.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dormevo.license.util.LicenseException;
import com.dormevo.timeemployee.bean.GooglePurchase;
import com.dormevo.timeemployee.bean.Location;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.microsoft.appcenter.crashes.Crashes;

import app.license.LicenseChecker;
import app.res.RegionSettings;
import app.service.AccountService;
import app.settings.Defaults;
import app.settings.Preferences;
import app.sync.SharedClientHolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;


public class AppUtils {
    public static Method insertReorderBarrierMethod;
    public static Method insertInorderBarrierMethod;
    public static boolean reorderMethodsFetched;

    /**
     * start must be equal in length to end or exactly one character longer; otherwise this throws.
     * "ace" with "bd" gives "abcde".
     */
    public static String interleaveStrings(String start, String end) {
        // s1 vs s2 length difference is 0 or 1
        int lengthDifference = start.length() - end.length();
        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // create builder based on the original string length plus the second
        // string
        StringBuilder builder = new StringBuilder(start.length() + end.length());

        for (int i = 0; i < start.length(); i++) {
            builder.append(start.charAt(i));
            if (end.length() > i) {
                builder.append(end.charAt(i));
            }
        }
        return builder.toString();
    }

    public static String padCharsToWidth(String value) {
        int windowWidth = 4;
        // LITERAL makes "." match only a real dot, so the string is split on dots, not on every
        // character. Each piece is right-aligned in a field of 4: "a.b" gives "   a   b".
        String[] parts = Pattern.compile(".", Pattern.LITERAL).split(value);
        StringBuilder result = new StringBuilder();

        for (String s : parts) {
            result.append(String.format("%" + windowWidth + "s", s));
        }
        return result.toString();
    }

    public static void deleteFileIfExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Month and year keys share the same numbers. Any unknown key returns 0.
     */
    public static int getPeriodNumber(String str) {
        switch (str) {
            case "dormevo.timeemployee.year1":
            case "dormevo.timeemployee.month1":
                return 1;
            case "dormevo.timeemployee.year2":
            case "dormevo.timeemployee.month2":
                return 2;
            case "dormevo.timeemployee.year3":
            case "dormevo.timeemployee.month3":
                return 3;
            case "dormevo.timeemployee.year4":
            case "dormevo.timeemployee.month4":
                return 4;
            case "dormevo.timeemployee.year5":
            case "dormevo.timeemployee.month5":
                return 5;
            case "dormevo.timeemployee.year6":
            case "dormevo.timeemployee.month6":
                return 6;
            case "dormevo.timeemployee.year7":
            case "dormevo.timeemployee.month7":
                return 7;
            case "dormevo.timeemployee.year8":
            case "dormevo.timeemployee.month8":
                return 8;
            case "dormevo.timeemployee.year9":
            case "dormevo.timeemployee.month9":
                return 9;
            case "dormevo.timeemployee.month10":
            case "dormevo.timeemployee.year10":
                return 10;
            case "dormevo.timeemployee.month11":
            case "dormevo.timeemployee.year11":
                return 11;
            case "dormevo.timeemployee.month12":
            case "dormevo.timeemployee.year12":
                return 12;
            case "dormevo.timeemployee.month13":
            case "dormevo.timeemployee.year13":
                return 13;
            case "dormevo.timeemployee.month14":
            case "dormevo.timeemployee.year14":
                return 14;
            case "dormevo.timeemployee.month15":
            case "dormevo.timeemployee.year15":
                return 15;
            case "dormevo.timeemployee.month16":
            case "dormevo.timeemployee.year16":
                return 16;
            case "dormevo.timeemployee.month17":
            case "dormevo.timeemployee.year17":
                return 17;
            case "dormevo.timeemployee.month18":
            case "dormevo.timeemployee.year18":
                return 18;
            case "dormevo.timeemployee.month19":
            case "dormevo.timeemployee.year19":
                return 19;
            case "dormevo.timeemployee.month20":
            case "dormevo.timeemployee.year20":
                return 20;
            case "dormevo.timeemployee.month21":
            case "dormevo.timeemployee.year21":
                return 21;
            case "dormevo.timeemployee.month22":
            case "dormevo.timeemployee.year22":
                return 22;
            case "dormevo.timeemployee.month23":
            case "dormevo.timeemployee.year23":
                return 23;
            case "dormevo.timeemployee.month24":
            case "dormevo.timeemployee.year24":
                return 24;
            case "dormevo.timeemployee.month25":
            case "dormevo.timeemployee.year25":
                return 25;
            default:
                return 0;
        }
    }

    public static String getLocationNameByUid(List<Location> locations, String uid) {
        if (!TextUtils.isEmpty(uid)) {
            for (Location location : locations) {
                if (uid.equals(location.getUid())) {
                    return location.getName();
                }
            }
        }
        return "";
    }

    /**
     * If no value matches, the first label is returned. An empty label array throws.
     */
    public static String getLabelByValue(String[] labels, int[] values, int value) {
        int matchedIndex = 0;
        for (int i = 0; i < values.length; i++) {
            if (value == values[i]) {
                matchedIndex = i;
                break;
            }
        }
        return labels[matchedIndex];
    }

    public static String getLabelByValueAlt(String[] displayNames, int[] values,
                                            int selectedValue) {
        int matchedIndex = 0;
        for (int i = 0; i < values.length; i++) {
            if (selectedValue == values[i]) {
                matchedIndex = i;
                break;
            }
        }
        return displayNames[matchedIndex];
    }

    /**
     * Week numbers follow the given first day of week, with week 1 being the first week that has
     * at least 4 days in the new year. A parse failure leaves today's date.
     */
    public static int getWeekOfYear(String date, int firstDayOfWeek) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            reportException(e);
        }
        instance.setFirstDayOfWeek(firstDayOfWeek);
        instance.setMinimalDaysInFirstWeek(4);
        return instance.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * firstDayOfWeek must be a Calendar weekday constant from 1 to 7, or this loop never ends. The
     * loop walks back at most 6 days from today.
     */
    public static String getStartOfWeekDate(int firstDayOfWeek) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar instance = Calendar.getInstance();
        while (firstDayOfWeek != instance.get(Calendar.DAY_OF_WEEK)) {
            instance.add(Calendar.DATE, -1);
        }
        return simpleDateFormat.format(instance.getTime());
    }

    /**
     * A date that cannot be parsed is reported and the offset is applied to today.
     */
    public static String addDaysToDate(String date, int numberOfDays) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            instance.setTime(simpleDateFormat.parse(date));
        } catch (Exception e) {
            reportException(e);
        }
        instance.add(Calendar.DATE, numberOfDays);
        return simpleDateFormat.format(instance.getTime());
    }

    public static String[] getMonthPeriodKeys() {
        return new String[]{"dormevo.timeemployee.month2", "dormevo.timeemployee.month3",
                "dormevo.timeemployee.month4", "dormevo.timeemployee.month5",
                "dormevo.timeemployee.month6", "dormevo.timeemployee.month7",
                "dormevo.timeemployee.month8", "dormevo.timeemployee.month9",
                "dormevo.timeemployee.month10", "dormevo.timeemployee.month15",
                "dormevo.timeemployee.month20"};
    }

    /**
     * Calendar.SUNDAY is 1 and SATURDAY is 7.
     */
    public static boolean isWeekend(String date) {
        int dayOfWeek = parseDateToCalendar(date).get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == 1 || dayOfWeek == 7;
    }

    public static Calendar parseDateToCalendar(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(simpleDateFormat.parse(date));
        } catch (Exception e) {
            reportException(e);
        }
        return instance;
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String formatDisplayDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String result = "";
        if (date != null && !date.equals("")) {
            try {
                result = new SimpleDateFormat("MMM d, yyyy").format(simpleDateFormat.parse(date));
            } catch (ParseException e) {
                reportException(e);
            }
        }
        return result;
    }

    public static int getYearOfDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(simpleDateFormat.parse(date));
        } catch (Exception e) {
            reportException(e);
        }
        return instance.get(Calendar.YEAR);
    }

    public static int getMonthOfDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(simpleDateFormat.parse(date));
        } catch (Exception e) {
            reportException(e);
        }
        // Calendar months are zero-based: January returns 0.
        return instance.get(Calendar.MONTH);
    }

    /**
     * An empty key or a LicenseException leaves the day count at -1, so the license is inactive.
     * Only a positive remaining day count is active.
     */
    public static boolean isLicenseActive(long currentTimeMillis, String str) {
        int daysMin = -1;
        try {
            if (!TextUtils.isEmpty(str)) {
                daysMin = LicenseChecker.getDaysLeft(str, currentTimeMillis);
            }
        } catch (LicenseException e) {
            reportException(e);
        }
        if (daysMin <= 0 || daysMin > currentTimeMillis + 1) {
            return false;
        }
        return true;
    }

    public static int parseIntOrZero(String value) {
        if (value == null || value.equals("")) {
            return 0;
        }
        return Integer.parseInt(value);
    }
    /**
     * Also reported to Crashlytics, except on devices whose manufacturer is reported as Huawei.
     */
    public static void reportException(Exception exc) {
        exc.printStackTrace();
        if (!isHuawei()) {
            FirebaseCrashlytics.getInstance().recordException(exc);
        }
        Crashes.trackError(exc, null, null);
    }

    public static void logError(String tag, String message, Throwable th) {
        Log.e(getPrefixedTag(tag), message, th);
    }

    public static String getPrefixedTag(String tag) {
        return "TransportRuntime." + tag;
    }

    // Builds the tag and the message without writing a log entry
    public static void logDebug(String tag, String format, Object arg) {
        getPrefixedTag(tag);
        String.format(format, arg);
    }

    public static void setCrashlyticsUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    /**
     * The value is minutes. In clock mode 135 gives "02:15". Otherwise it gives decimal hours with
     * up to 2 fraction digits, so 135 gives "2.25".
     */
    public static String formatMinutesOrHours(int minutes, boolean clockFormat) {
        if (clockFormat) {
            int hours = minutes / 60;
            int minuteOfHour = minutes % 60;
            String hourText = hours < 10 ? "0" + hours : "" + hours;
            return minuteOfHour < 10 ? hourText + ":0" + minuteOfHour : hourText + ":" + minuteOfHour;
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("##0.##");
            decimalFormat.setMaximumFractionDigits(2);
            return decimalFormat.format(minutes / 60.0d);
        }
    }

    public static String formatDateWithPattern(String date, String pattern) {
        if (!TextUtils.isEmpty(date)) {
            try {
                Date parsed = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                if (Defaults.instance == null) {
                    Defaults.instance = new Defaults();
                }
                return new SimpleDateFormat(pattern, Defaults.locale).format(parsed);
            } catch (ParseException e) {
                reportException(e);
            }
        }
        return "";
    }

    public static String formatEpochMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    public static String formatMillisWithPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    /**
     * A null or empty time gives "". An unparsable time is reported and also gives "".
     */
    public static String formatTimeWithPattern(String time, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        if (time != null) {
            if (time.equals("")) {
                return "";
            }
            try {
                return new SimpleDateFormat(pattern).format(simpleDateFormat.parse(time));
            } catch (ParseException e) {
                reportException(e);
            }
        }
        return "";
    }

    /**
     * Day-based periods show the weekday and day, and the yearly period uses the supplied pattern.
     * Any other period returns the input unchanged.
     */
    public static String formatDateLabelByPeriod(String date, int period, String pattern) {
        String label;
        if (period == 4 || period == 3 || period == 5 || period == 8) {
            label = formatDateWithPattern(date, "E dd");
        } else if (period == 6 || period == 2 || period == 7) {
            label = formatDateWithPattern(date, "dd E");
        } else {
            if (period == 1) {
                return formatDateWithPattern(date, pattern + " E");
            }
            return date;
        }
        return label;
    }

    /**
     * Parses with US grouping, so "1,234" gives 1234. Fractions are truncated, and null, empty or
     * unparsable input gives 0.
     */
    public static long parseNumberToLong(String value) {
        if (value == null || value.equals("")) {
            return 0;
        }
        try {
            return NumberFormat.getNumberInstance(Locale.US).parse(value).longValue();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static int parseDateTimeToSeconds(String dateTime) throws ParseException {
        return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime() / 1000L);
    }

    /**
     * Only values 1–9 are padded, so 0 stays "0".
     */
    public static String padTwoDigits(int value) {
        return value < 10 && value > 0 ?
                "0" + value
                : "" + value;
    }

    /**
     * Parsing in UTC keeps daylight-saving shifts out of the difference. An end before the start
     * counts as the next day: 22:00 to 06:00 gives 480. Equal times give 0.
     */
    public static int minutesBetweenTimes(String startTime, String endTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date start = format.parse(startTime);
            Date end   = format.parse(endTime);

            long startMs = start.getTime();
            long endMs   = end.getTime();

            if (startMs > endMs) {
                // Cross-midnight: add 24h to end
                return (int)((86_400_000L + endMs  - startMs) / 60_000L);
            } else {
                return (int)((endMs    - startMs) / 60_000L);
            }
        } catch (Exception e) {
            reportException(e);
            return 0;
        }
    }

    public static int minutesBetweenDateTimes(String startDate, String startTime, String endDate, String endTime) {
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String start = startDate + " " + startTime;
        String end = endDate + " " + endTime;
        try {
            Date date1 = format.parse(start);
            Date date2 = format.parse(end);
            long diffMillis = date2.getTime() - date1.getTime();
            return (int)diffMillis / (1000 * 60);
        } catch (Exception exc) {
            reportException(exc);
            return 0;
        }
    }

    /**
     * month is zero-based, as in Calendar.
     */
    public static String buildDateString(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormat.format(cal.getTime());
    }

    public static String[] getDateRangeForPeriod(Preferences prefs, int period, int offset, String anchorYear,
                                                   String anchorMonth) {
        String startDateStr;
        String endDateStr;
        // Weekly: the code moves offset weeks from today, walks back to the configured first day
        // of the week, and ends 6 days later.
        if (3 == period) {
            int firstDayOfWeek = prefs.getFirstDayOfWeek();
            String datePattern = "yyyy-MM-dd";
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
            Calendar startCal = Calendar.getInstance();
            startCal.add(Calendar.DATE, offset * 7);
            while (true) {
                if (firstDayOfWeek == startCal.get(Calendar.DAY_OF_WEEK)) {
                    break;
                }
                startCal.add(Calendar.DATE, -1);
            }
            Calendar endCal = Calendar.getInstance(startCal.getTimeZone());
            endCal.setTime(startCal.getTime());
            int daysInRange = 6;
            endCal.add(Calendar.DATE, daysInRange);
            startDateStr = dateFormat.format(startCal.getTime());
            endDateStr = dateFormat.format(endCal.getTime());
            return new String[] {startDateStr, endDateStr};
        } else if (5 == period) {
            // In this mode the biweek start date only supplies a weekday. The range is the 14 days
            // beginning on the last such weekday at or before today plus offset weeks.
            if (prefs.prefs.getBoolean("prefBiweekDisplay", false)) {
                String rawAnchor = prefs.getStartBiweek();

                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar anchorCal = Calendar.getInstance();
                try {
                    anchorCal.setTime(inputFormat.parse(rawAnchor));
                } catch (Exception e) {
                    reportException(e);
                }
                int desiredDay = anchorCal.get(Calendar.DAY_OF_WEEK);

                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Calendar adjustedStart = Calendar.getInstance();
                adjustedStart.add(Calendar.DATE, offset * 7);
                while (desiredDay != adjustedStart.get(Calendar.DAY_OF_WEEK)) {
                    adjustedStart.add(Calendar.DATE, -1);
                }
                Calendar adjustedEnd = Calendar.getInstance(adjustedStart.getTimeZone());
                adjustedEnd.setTime(adjustedStart.getTime());
                adjustedEnd.add(Calendar.DATE, 13);
                String sStart = outputFormat.format(adjustedStart.getTime());
                String sEnd = outputFormat.format(adjustedEnd.getTime());
                return new String[]{sStart, sEnd};
            } else {
                // The realigned anchor is written back so later calls start from a recent date and
                // loop fewer times.
                String aligned = alignToBiweekStart(prefs.getStartBiweek(), 14);
                prefs.prefs.edit().putString("prefStartBiweek", aligned).commit();
                SimpleDateFormat biweekFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(biweekFormat.parse(aligned));
                } catch (ParseException e) {
                    reportException(e);
                }
                int daysPerPeriod = 14;
                cal.add(Calendar.DATE, offset * daysPerPeriod);

                Calendar endCal = Calendar.getInstance(cal.getTimeZone());
                endCal.setTime(cal.getTime());
                endCal.add(Calendar.DATE, 13);
                String sStart = biweekFormat.format(cal.getTime());
                String sEnd = biweekFormat.format(endCal.getTime());
                return new String[]{sStart, sEnd};
            }
        } else if (8 == period) {
            String defaultStartDate = AppUtils.getStartOfWeekDate(prefs.getFirstDayOfWeek());
            String storedStart = prefs.prefs.getString("prefStartFourWeek", defaultStartDate);
            String aligned = alignToBiweekStart(storedStart, 28);
            prefs.prefs.edit().putString("prefStartFourWeek", aligned).commit();
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(formatter.parse(aligned));
            } catch (ParseException e) {
                reportException(e);
            }
            int daysPerCycle = 28;
            cal.add(Calendar.DATE, offset * daysPerCycle);
            Calendar endCal = Calendar.getInstance(cal.getTimeZone());
            endCal.setTime(cal.getTime());
            int daysInRange = 27;
            endCal.add(Calendar.DATE, daysInRange);
            String startStr = formatter.format(cal.getTime());
            String endStr = formatter.format(endCal.getTime());
            return new String[]{startStr, endStr};
        } else if (6 == period) {
            // Semi-monthly periods run from firstHalfDay to the day before secondHalfDay, then
            // from secondHalfDay to the day before firstHalfDay of the next month. With days 1 and
            // 16, a date on the 10th gives the 1st to the 15th, and a date on the 20th gives the
            // 16th to the last day of the month.
            int firstHalfDay = AppUtils.parseIntOrZero(prefs.getFirstSemiMonth());
            int secondHalfDay = AppUtils.parseIntOrZero(prefs.getSecondSemiMonth());
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
            Calendar cal = Calendar.getInstance();
            // If today falls before both split days, the current period is the second half of the
            // previous month, so the month steps back once.
            if (cal.get(Calendar.DATE) < firstHalfDay && cal.get(Calendar.DATE) < secondHalfDay) {
                cal.add(Calendar.MONTH, -1);
            }
            if (offset != 0) {
                // Each pair of half-periods is one month. Integer division truncates toward zero,
                // so an offset of -3 moves back 1 month and the odd half is handled below.
                cal.add(Calendar.MONTH, offset / 2);
            }
            // day of month the period ends before
            int endDay = firstHalfDay;
            boolean endsNextMonth;
            int currentDay = cal.get(Calendar.DATE);
            // Java's % keeps the sign of the dividend, so a negative odd offset gives -1 rather
            // than 1. That is why both values are tested.
            if (currentDay >= firstHalfDay && currentDay < secondHalfDay) {
                if (offset % 2 == 1) {
                    cal.set(Calendar.DATE, secondHalfDay);
                    endsNextMonth = true;
                } else if (offset % 2 == -1) {
                    cal.set(Calendar.DATE, secondHalfDay);
                    cal.add(Calendar.MONTH, -1);
                    endsNextMonth = true;
                } else {
                    cal.set(Calendar.DATE, firstHalfDay);
                    endDay = secondHalfDay;
                    endsNextMonth = false;
                }
            } else {
                if (offset % 2 == 1) {
                    cal.set(Calendar.DATE, firstHalfDay);
                    cal.add(Calendar.MONTH, 1);
                    endDay = secondHalfDay;
                    endsNextMonth = false;
                } else if (offset % 2 != -1) {
                    cal.set(Calendar.DATE, secondHalfDay);
                    endsNextMonth = true;
                } else {
                    cal.set(Calendar.DATE, firstHalfDay);
                    endDay = secondHalfDay;
                    endsNextMonth = false;
                }
            }
            Calendar firstCal = Calendar.getInstance(cal.getTimeZone());
            firstCal.setTime(cal.getTime());
            // The end is the day before endDay, a month later when endsNextMonth is set. With
            // endDay 1 and endsNextMonth true, this gives the last day of the start month.
            firstCal.set(Calendar.DATE, endDay);
            if (endsNextMonth) {
                firstCal.add(Calendar.MONTH, 1);
            }
            int oneDayBefore = -1;
            firstCal.add(Calendar.DATE, oneDayBefore);
            String startStr = formatter.format(cal.getTime());
            String endStr = formatter.format(firstCal.getTime());
            return new String[]{startStr, endStr};
        } else if (2 == period) {
            // The month period starts on the configured day number. Once today has reached that
            // day, the range starts in the current month rather than the previous one.
            String startMonth = prefs.getStartMonth();
            String[] range = new String[2];
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, offset);
            try {
                int month = cal.get(Calendar.MONTH);
                if (cal.get(Calendar.DATE) >= Integer.parseInt(startMonth)) {
                    month += 1;
                }
                String dash = "-";
                String yearDash = cal.get(Calendar.YEAR) + dash;
                String pad2 = AppUtils.padTwoDigits(month);
                String monthDash = yearDash + pad2 + dash;
                String pad2day = AppUtils.padTwoDigits(Integer.parseInt(startMonth));
                String startDate = monthDash + pad2day;
                cal.setTime(formatter.parse(startDate));
                range[0] = formatter.format(cal.getTime());
                cal.add(Calendar.MONTH, 1);
                cal.add(Calendar.DATE, -1);
                range[1] = formatter.format(cal.getTime());
            } catch (Exception e) {
                reportException(e);
            }
            return range;
        } else if (7 == period) {
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
            TimeZone tz = TimeZone.getDefault();
            Calendar cal = Calendar.getInstance(tz);
            startDateStr = formatter.format(cal.getTime());
            int daysOffset = 0;
            cal.add(Calendar.DATE, daysOffset);
            endDateStr = formatter.format(cal.getTime());
            return new String[]{startDateStr, endDateStr};
        } else {
            // Yearly, calendar month and single-day ranges. Any other period value returns two
            // null entries.
            String[] range = new String[2];
            Calendar cal = Calendar.getInstance();
            if (1 == period) {
                cal.add(Calendar.YEAR, offset);
                range[0] = cal.get(Calendar.YEAR) + "-01-01";
                range[1] = cal.get(Calendar.YEAR) + "-12-31";
            } else if (2 == period) {
                cal.add(Calendar.MONTH, offset);
                String month = AppUtils.padTwoDigits(cal.get(Calendar.MONTH) + 1);
                range[0] = cal.get(Calendar.YEAR) + "-" + month + "-01";
                range[1] = cal.get(Calendar.YEAR) + "-" + month + "-" + cal.getActualMaximum(Calendar.DATE);
            } else if (4 == period) {
                cal.add(Calendar.DATE, offset);
                range[0] = range[1] = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());
            }
            return range;
        }
    }

    /**
     * When start and end fall in different years, the end pattern is replaced by the start pattern
     * so both dates are formatted the same way. The weekly label takes its week number from the
     * end date.
     */
    public static String formatDateRange(int period, String startDate, String endDate, String startPattern,
                                         String endPattern, int weekStart, String weekLabel) {
        String result = "";
        if (AppUtils.getYearOfDate(startDate) != AppUtils.getYearOfDate(endDate)) {
            endPattern = startPattern;
        }
        if (4 == period) {
            result = AppUtils.formatDateWithPattern(startDate, startPattern + " E");
        } else if (3 == period) {
            String wLabel = weekLabel + " ";
            String wNum = AppUtils.getWeekOfYear(endDate, weekStart) + " ";
            String fStart = AppUtils.formatDateWithPattern(startDate, endPattern);
            String hyphen = " - ";
            String fEnd = AppUtils.formatDateWithPattern(endDate, startPattern);
            result = wLabel + wNum + fStart + hyphen + fEnd;
        } else if (5 == period || 8 == period || 6 == period || 2 == period || 7 == period) {
            String fStartRange = AppUtils.formatDateWithPattern(startDate, endPattern);
            String hyphen = " - ";
            String fEndRange = AppUtils.formatDateWithPattern(endDate, startPattern);
            result = fStartRange + hyphen + fEndRange;
        } else if (1 == period) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            if (startDate != null && !startDate.equals("")) {
                try {
                    Date parsed = formatter.parse(startDate);
                    result = new SimpleDateFormat("yyyy").format(parsed);
                } catch (ParseException e) {
                    reportException(e);
                }
            }
        }

        return result;
    }

    /**
     * The stored anchor moves forward in steps of daysPerPeriod until it is no earlier than
     * daysPerPeriod days before now. Its weekday and cycle phase are kept. With 14-day steps an
     * anchor 30 days ago moves to 2 days ago. If parsing fails, the current date is returned.
     */
    public static String alignToBiweekStart(String rawDate, int daysPerPeriod) {
        String pattern = "yyyy-MM-dd";
        Calendar targetCal = Calendar.getInstance();
        targetCal.add(Calendar.DATE, -daysPerPeriod);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        Calendar workingCal = Calendar.getInstance();
        try {
            workingCal.setTime(formatter.parse(rawDate));
            while (targetCal.compareTo(workingCal) > 0) {
                workingCal.add(Calendar.DATE, daysPerPeriod);
            }
        } catch (ParseException e) {
            reportException(e);
        }
        return formatter.format(workingCal.getTime());
    }

    @TargetApi(8)
    public static Account getOrCreateAccount(Context context, String email) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean setupComplete = prefs.getBoolean("setup_complete", false);
        final String ACCOUNT_TYPE = "com.dormevo.timeemployee.provider.account";
        Account account = new Account(email, ACCOUNT_TYPE);
        AccountManager am = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        if (am.addAccountExplicitly(account, null, null) || !setupComplete) {
            String AUTHORITY = "com.dormevo.timeemployee.provider";
            ContentResolver.setIsSyncable(account, AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
            Bundle extras = Bundle.EMPTY;
            // addPeriodicSync takes seconds: 8 × 3600 = 28800 seconds, i.e. every 8 hours.
            long eightHoursInSeconds = 8 * 3600;
            ContentResolver.addPeriodicSync(account, AUTHORITY, extras, eightHoursInSeconds);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            String prefKey = "setup_complete";
            editor.putBoolean(prefKey, true).commit();
        }
        return account;
    }

    public static void disableAccountSync(Context context, String email) {
        // getOrCreateAccount may first re-enable sync because setup_complete can be false. The
        // lines that follow then turn it off again and clear the flag.
        Account account = getOrCreateAccount(context, email);
        String AUTHORITY = "com.dormevo.timeemployee.provider";
        ContentResolver.setIsSyncable(account, AUTHORITY, 0);
        ContentResolver.cancelSync(account, AUTHORITY);
        ContentResolver.removePeriodicSync(account, AUTHORITY, Bundle.EMPTY);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String prefKey = "setup_complete";
        editor.putBoolean(prefKey, false).commit();
    }

    public static void requestAccountSync(Context context, String email) {
        Account account = getOrCreateAccount(context, email);
        Bundle extras = new Bundle();
        String keyForce = "force";
        boolean forceSync = true;
        extras.putBoolean(keyForce, forceSync);
        String AUTHORITY = "com.dormevo.timeemployee.provider";
        ContentResolver.requestSync(account, AUTHORITY, extras);
    }

    public static void requestSyncWithType(Context context, int syncType, String email) {
        Account account = getOrCreateAccount(context, email);
        Bundle extras = new Bundle();
        String keyForce = "force";
        String keyExpedited = "expedited";
        String keyType = "syncType";
        boolean forceSync = true;
        extras.putInt(keyType, syncType);
        extras.putBoolean(keyForce, forceSync);
        // The expedited flag is set to the same true value as force, and syncType tells the sync
        // adapter which kind of sync to run.
        extras.putBoolean(keyExpedited, forceSync);
        String AUTHORITY = "com.dormevo.timeemployee.provider";
        ContentResolver.requestSync(account, AUTHORITY, extras);
    }

    /**
     * Returns true only when the server response contains userName (or is an empty list or object)
     * and the status was therefore set to "1". An IOException or any other response returns false.
     */
    public static boolean reloginAccount(com.dormevo.timeemployee.bean.Account account) {
        SharedClientHolder accountServiceClient = new AccountService();
        HashMap<String, Object> params = new HashMap<>();
        try {
            Gson gson = new Gson();
            HashMap<String, Object> requestMap = new HashMap<>();
            String KEY_ACCOUNT = "account";
            requestMap.put(KEY_ACCOUNT, account);
            String json = gson.toJson(requestMap);
            String service = "https://api.example/employeetime/accountService/relogin.action";
            String response = accountServiceClient.service.postJson(service, json);
            String keyServiceStatus = "serviceStatus";
            String responseFieldName = "userName";
            if (AppUtils.isValidResponse(response, responseFieldName)) {
                String keyData = "serviceData";
                params.put(keyData, gson.fromJson(response,
                                                  com.dormevo.timeemployee.bean.Account.class));
                String valSuccess = "1";
                params.put(keyServiceStatus, valSuccess);
            } else {
                params.put(keyServiceStatus, response);
            }

        } catch (IOException exception) {
            reportException(exception);
        }

        String keyStatus = "serviceStatus";
        String retrievedStatus = (String) params.get(keyStatus);
        String valSuccess = "1";
        boolean loginSuccess = valSuccess.equals(retrievedStatus);
        return loginSuccess;
    }

    public static void logLoginEvent(FirebaseAnalytics firebaseAnalytics,
                                     String loginEventContentType,
                                     String loginEventItemName) {
        final String LOGIN_METHOD_GOOGLE = "google";
        final String EVENT_NAME_LOGIN = "login";
        final String BUNDLE_KEY_METHOD = "method";
        final String BUNDLE_KEY_CONTENT_TYPE = "content_type";
        final String BUNDLE_KEY_ITEM_NAME = "item_name";

        Bundle eventBundle = new Bundle();
        eventBundle.putString(BUNDLE_KEY_METHOD, LOGIN_METHOD_GOOGLE);
        eventBundle.putString(BUNDLE_KEY_CONTENT_TYPE, loginEventContentType);
        eventBundle.putString(BUNDLE_KEY_ITEM_NAME, loginEventItemName);

        firebaseAnalytics.logEvent(EVENT_NAME_LOGIN, eventBundle);
    }

    public static void logSelectContentEvent(FirebaseAnalytics firebaseAnalytics, String contentType,
                                             String itemId, String itemName) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("item_id", itemId);
        eventBundle.putString("item_name", itemName);
        eventBundle.putString("content_type", contentType);
        firebaseAnalytics.logEvent("select_content", eventBundle);
    }

    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            // Index 0 is the media type itself, so only the parameters after it are searched for
            // charset.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }
    /**
     * Modes 1–5, 16 and 17 round up to the next multiple of 5, 10, 15, 30, 60, 6 or 12 minutes.
     * Modes 10–15 and 18 round down. Other modes leave the value unchanged. Only the
     * minute-of-hour part is considered: 125 minutes with mode 3 becomes 135, and with mode 12
     * becomes 120.
     */
    public static int roundMinutes(int minutes, int roundingMode) {
        int minuteOfHour = minutes % 60;
        int adjustment = 0;
        switch (roundingMode) {
            case 1:
                if (minuteOfHour % 5 != 0) {
                    adjustment = 5 - minuteOfHour % 5;
                }
                break;
            case 2:
                if (minuteOfHour % 10 != 0) {
                    adjustment = 10 - minuteOfHour % 10;
                }
                break;
            case 3:
                if (minuteOfHour % 15 != 0) {
                    adjustment = 15 - minuteOfHour % 15;
                }
                break;
            case 4:
                if (minuteOfHour % 30 != 0) {
                    adjustment = 30 - minuteOfHour % 30;
                }
                break;
            case 5:
                if (minuteOfHour % 60 != 0) {
                    adjustment = 60 - minuteOfHour % 60;
                }
                break;
            case 10:
                // Unary minus binds before %, and the result keeps the negative sign, so this
                // equals -(minuteOfHour % n), a downward adjustment.
                adjustment = -minuteOfHour % 60;
                break;
            case 11:
                adjustment = -minuteOfHour % 30;
                break;
            case 12:
                adjustment = -minuteOfHour % 15;
                break;
            case 13:
                adjustment = -minuteOfHour % 10;
                break;
            case 14:
                adjustment = -minuteOfHour % 6;
                break;
            case 15:
                adjustment = -minuteOfHour % 5;
                break;
            case 16:
                if (minuteOfHour % 6 != 0) {
                    adjustment = 6 - minuteOfHour % 6;
                }
                break;
            case 17:
                if (minuteOfHour % 12 != 0) {
                    adjustment = 12 - minuteOfHour % 12;
                }
                break;
            case 18:
                adjustment = -minuteOfHour % 12;
                break;
            default:
                break;
        }
        return minutes + adjustment;
    }

    /**
     * On first run, a language index is derived from the system locale and stored as prefLang,
     * with the raw locale stored in prefLangSys. Later runs only read prefLang.
     */
    public static Context applyLanguage(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean noLanguageSet = defaultSharedPreferences.getString("prefLang", "").equals("");
        // Indexes 5 and 60 have no assignment in the switch, so they keep this initial value.
        String language = "pt_PT";
        if (noLanguageSet) {
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            String systemLocale = Locale.getDefault().toString();
            int langIndex;
            // Branches are checked in order and most use contains, so the first matching prefix
            // wins. Any locale not matched falls to index 0.
            if (systemLocale.contains("zh_TW") || systemLocale.contains("zh_HK") || systemLocale.contains("zh_CN")) {
                langIndex = 1;
            } else if (systemLocale.equals("de_DE") || systemLocale.contains("de_")) {
                langIndex = 2;
            } else if (systemLocale.equals("da_DA") || systemLocale.contains("da_")) {
                langIndex = 3;
            } else if (systemLocale.equals("bs_BA") || systemLocale.contains("bs_")) {
                langIndex = 20;
            } else if (systemLocale.equals("it_IT") || systemLocale.contains("it_")) {
                langIndex = 4;
            } else if (systemLocale.equals("pt_PT") || systemLocale.contains("pt_")) {
                langIndex = 60;
            } else if (systemLocale.equals("nl_NL") || systemLocale.contains("nl_")) {
                langIndex = 9;
            } else if (systemLocale.equals("no_NO") || systemLocale.contains("no_") || systemLocale.equals("nb_NB")
                    || systemLocale.contains("nb_")) {
                langIndex = 10;
            } else if (systemLocale.equals("fr_FR") || systemLocale.contains("fr_")) {
                langIndex = 6;
            } else if (systemLocale.equals("ja_JP") || systemLocale.contains("ja_")) {
                langIndex = 7;
            } else if (systemLocale.equals("es_ES") || systemLocale.contains("es_")) {
                langIndex = 8;
            } else if (systemLocale.equals("in_IN") || systemLocale.contains("in_")) {
                langIndex = 11;
            } else if (systemLocale.equals("ru_RU") || systemLocale.contains("ru_")) {
                langIndex = 12;
            } else if (systemLocale.equals("sv_SV") || systemLocale.contains("sv_")) {
                langIndex = 13;
            } else if (systemLocale.equals("hu_HU") || systemLocale.contains("hu_")) {
                langIndex = 14;
            } else if (systemLocale.equals("sl_SL") || systemLocale.contains("sl_")) {
                langIndex = 17;
            } else if (systemLocale.equals("cs_CZ") || systemLocale.contains("cs_")) {
                langIndex = 21;
            } else if (systemLocale.equals("ko_KR") || systemLocale.contains("ko_")) {
                langIndex = 23;
            } else if (systemLocale.equals("pl_PL") || systemLocale.contains("pl_")) {
                langIndex = 22;
            } else if (systemLocale.equals("uk_UA") || systemLocale.contains("uk_")) {
                langIndex = 18;
            } else if (systemLocale.equals("ro_RO") || systemLocale.contains("ro_")) {
                langIndex = 42;
            } else if (systemLocale.equals("hr_HR") || systemLocale.contains("hr_")) {
                langIndex = 43;
            } else if (systemLocale.equals("ca_CA") || systemLocale.contains("ca_")) {
                langIndex = 44;
            } else if (systemLocale.equals("bg_BG") || systemLocale.contains("bg_")) {
                langIndex = 45;
            } else if (systemLocale.equals("lt_LT") || systemLocale.contains("lt_")) {
                langIndex = 46;
            } else if (systemLocale.equals("tr_TR") || systemLocale.contains("tr_")) {
                langIndex = 47;
            } else if (systemLocale.equals("sk_SK") || systemLocale.contains("sk_")) {
                langIndex = 48;
            } else if (systemLocale.equals("lv_LV") || systemLocale.contains("lv_")) {
                langIndex = 49;
            } else if (systemLocale.equals("et_EE") || systemLocale.contains("et_")) {
                langIndex = 61;
            } else if (systemLocale.equals("sq_AL") || systemLocale.contains("sq_")) {
                langIndex = 62;
            } else if (systemLocale.equals("vi_VI") || systemLocale.contains("vi_")) {
                langIndex = 80;
            } else if (systemLocale.equals("th_TH") || systemLocale.contains("th_")) {
                langIndex = 81;
            } else if (systemLocale.equals("el_GR") || systemLocale.contains("el_")) {
                langIndex = 40;
            } else if (systemLocale.equals("fi_FI") || systemLocale.contains("fi_")) {
                langIndex = 41;
            } else if (systemLocale.equals("ms_MY") || systemLocale.contains("ms_")) {
                langIndex = 19;
            } else if (systemLocale.equals("fi_PH") || systemLocale.contains("fi_")) {
                langIndex = 24;
            } else if (systemLocale.equals("in_ID") || systemLocale.contains("in_")) {
                langIndex = 25;
            } else if (systemLocale.equals("ar_AR") || systemLocale.contains("ar_")) {
                langIndex = 70;
            } else if (systemLocale.equals("he_IL") || systemLocale.contains("he_")) {
                langIndex = 26;
            } else if (systemLocale.equals("en_CA")) {
                langIndex = 50;
            } else if (systemLocale.equals("en_UK")) {
                langIndex = 51;
            } else if (systemLocale.equals("en_AU")) {
                langIndex = 52;
            } else {
                langIndex = 0;
            }
            editor.putString("prefLang", "" + langIndex);
            editor.putString("prefLangSys", systemLocale);
            editor.apply();
        }
        int selectedLang = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("prefLang", "0"));
        switch (selectedLang) {
            case 1:
            case 16:
                language = "zh_TW";
                break;
            case 2:
                language = "de_DE";
                break;
            case 3:
                language = "da_DA";
                break;
            case 4:
                language = "it_IT";
                break;
            case 5:
                break;
            case 6:
                language = "fr_FR";
                break;
            case 7:
                language = "ja_JP";
                break;
            case 8:
                language = "es_ES";
                break;
            case 9:
                language = "nl_NL";
                break;
            case 10:
                language = "no_NO";
                break;
            case 11:
                language = "in_IN";
                break;
            case 12:
                language = "ru_RU";
                break;
            case 13:
                language = "sv_SV";
                break;
            case 14:
                language = "hu_HU";
                break;
            case 15:
                language = "zh_CN";
                break;
            case 17:
                language = "sl_SL";
                break;
            case 18:
                language = "uk_UA";
                break;
            case 19:
                language = "ms_MY";
                break;
            case 20:
                language = "bs_BS";
                break;
            case 21:
                language = "cs_CZ";
                break;
            case 22:
                language = "pl_PL";
                break;
            case 23:
                language = "ko_KR";
                break;
            case 24:
                language = "fi_PH";
                break;
            case 25:
                language = "in_ID";
                break;
            case 26:
                language = "he_IL";
                break;
            case 40:
                language = "el_GR";
                break;
            case 41:
                language = "fi_FI";
                break;
            case 42:
                language = "ro_RO";
                break;
            case 43:
                language = "hr_HR";
                break;
            case 44:
                language = "ca_CA";
                break;
            case 45:
                language = "bg_BG";
                break;
            case 46:
                language = "lt_LT";
                break;
            case 47:
                language = "tr_TR";
                break;
            case 48:
                language = "sk_SK";
                break;
            case 49:
                language = "lv_LV";
                break;
            case 50:
                language = "en_CA";
                break;
            case 51:
                language = "en_UK";
                break;
            case 52:
                language = "en_AU";
                break;
            case 60:
                break;
            case 61:
                language = "et_EE";
                break;
            case 62:
                language = "sq_SQ";
                break;
            case 70:
                language = "ar_AR";
                break;
            case 80:
                language = "vi_VI";
                break;
            case 81:
                language = "th_TH";
                break;
            default:
                language = "en_US";
                break;
        }
        // Every language string must have the form lang_COUNTRY, or parts[1] throws.
        String[] parts = language.split("_");
        Locale locale = new Locale(parts[0], parts[1]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        if (Defaults.instance == null) {
            Defaults.instance = new Defaults();
        }
        // The chosen locale is also published to Defaults, which formatDateWithPattern uses for
        // localized output.
        Defaults.locale = locale;
        return localizedContext;
    }

    /**
     * On API 29 and above the public enableZ and disableZ are used. API 28 is rejected outright.
     * API 21–27 reaches hidden Canvas methods through reflection. Below 21 nothing happens.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    public static void setCanvasZEnabled(Canvas canvas, boolean enable) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 21) {
            if (sdk >= 29) {
                if (enable) {
                    canvas.enableZ();
                } else {
                    canvas.disableZ();
                }
            } else {
                if (sdk == 28) {
                    throw new IllegalStateException("This method doesn't work on Pie!");
                }
                // Below API 29 the reorder barriers are only reachable through reflection
                if (!reorderMethodsFetched) {
                    try {
                        (insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier"))
                                .setAccessible(true);
                        (insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier"))
                                .setAccessible(true);
                    } catch (NoSuchMethodException ignored) {
                    }
                    reorderMethodsFetched = true;
                }
                try {
                    if (enable && insertReorderBarrierMethod != null) {
                        insertReorderBarrierMethod.invoke(canvas);
                    }
                    if (!enable && insertInorderBarrierMethod != null) {
                        insertInorderBarrierMethod.invoke(canvas);
                    }
                } catch (IllegalAccessException ignored) {
                } catch (InvocationTargetException e) {
                    // Exceptions thrown inside the hidden method surface as their own cause, not
                    // as a reflection wrapper.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    /**
     * The SIM country is preferred. The default locale's country is used only when there is no SIM
     * country or it is empty.
     */
    public static RegionSettings buildRegionSettings(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country;
        if (tm != null && tm.getSimCountryIso() != null) {
            country = tm.getSimCountryIso().toUpperCase();
        } else {
            country = "";
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        RegionSettings s = new RegionSettings();
        s.country = country;
        String currency;
        // Countries not listed use USD.
        switch (country) {
            case "AD":
            case "BE":
            case "CY":
            case "DE":
            case "ER":
            case "ES":
            case "FI":
            case "FR":
            case "GF":
            case "GR":
            case "IE":
            case "IT":
            case "LU":
            case "MC":
            case "MT":
            case "NL":
            case "PM":
            case "PT":
            case "SI":
            case "SK":
            case "SM":
            case "TF":
            case "VA":
            case "YT":
                currency = "EUR";
                break;
            case "AL":
                currency = "ALL";
                break;
            case "AR":
                currency = "ARS";
                break;
            case "AU":
                currency = "AUD";
                break;
            case "BA":
                currency = "BAM";
                break;
            case "BR":
                currency = "BRL";
                break;
            case "CA":
                currency = "CAD";
                break;
            case "CH":
                currency = "CHF";
                break;
            case "CN":
                currency = "CNY";
                break;
            case "CO":
                currency = "COP";
                break;
            case "CR":
                currency = "CRC";
                break;
            case "CZ":
                currency = "CZK";
                break;
            case "DK":
                currency = "DKK";
                break;
            case "DO":
                currency = "DOP";
                break;
            case "EG":
                currency = "EGP";
                break;
            case "GB":
                currency = "GBP";
                break;
            case "HK":
                currency = "HKD";
                break;
            case "HR":
                currency = "HRK";
                break;
            case "HU":
                currency = "HUF";
                break;
            case "IL":
                currency = "ILS";
                break;
            case "IN":
                currency = "INR";
                break;
            case "ID":
                currency = "IDR";
                break;
            case "JP":
                currency = "JPY";
                break;
            case "KR":
                currency = "KRW";
                break;
            case "MX":
                currency = "MXN";
                break;
            case "MY":
                currency = "MYR";
                break;
            case "NO":
                currency = "NOK";
                break;
            case "NZ":
                currency = "NZD";
                break;
            case "PH":
                currency = "PHP";
                break;
            case "PK":
                currency = "PKR";
                break;
            case "PL":
                currency = "PLN";
                break;
            case "RU":
                currency = "RUB";
                break;
            case "SA":
                currency = "SAR";
                break;
            case "SE":
                currency = "SEK";
                break;
            case "SG":
                currency = "SGD";
                break;
            case "TH":
                currency = "THB";
                break;
            case "TR":
                currency = "TRY";
                break;
            case "TW":
                currency = "TWD";
                break;
            case "UA":
                currency = "UAH";
                break;
            case "VN":
                currency = "VND";
                break;
            case "ZA":
                currency = "ZAR";
                break;
            default:
                currency = "USD";
                break;
        }
        // These defaults apply to any country the next switch does not override field by field.
        s.currencyCode = currency;
        s.dateFormat = "MM/dd/yyyy";
        s.leftToRight = true;
        s.firstDayOfWeek = 2;
        s.currencyDecimals = 2;
        s.numberStyle = 2;
        s.clockSetting = "1";
        s.distanceSetting = "1";
        s.unitSetting = "1";
        s.weekNumbering = 0;
        s.overtimeType = 0;
        s.taxIncluded = false;
        s.spaceBeforeUnit = true;
        switch (country) {
            case "AE":
            case "BH":
            case "DZ":
            case "IQ":
            case "JO":
            case "KW":
            case "LB":
            case "LY":
            case "MA":
            case "OM":
            case "QA":
            case "SD":
            case "SY":
            case "TN":
            case "YE":
                s.dateFormat = "dd/MM/yyyy";
                s.firstDayOfWeek = 7;
                break;
            case "AL":
                s.dateFormat = "dd.MM.yyyy";
                s.taxName = "TVSH";
                s.taxRate = 6.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "AU":
            case "NZ":
                s.taxName = "GST";
                s.taxRate = 10.0F;
                s.taxIncluded = true;
                s.firstDayOfWeek = 1;
                break;
            case "BA":
                s.dateFormat = "dd.MM.yyyy";
                s.taxName = "TVSH";
                s.taxRate = 6.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "BG":
                s.dateFormat = "yyyy-M-d";
                s.taxName = "DDS";
                s.taxRate = 20.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "BR":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 0;
                s.taxName = "ICMS";
                s.taxRate = 18.0F;
                s.firstDayOfWeek = 1;
                s.currencyDecimals = 2;
                break;
            case "MX":
                s.dateFormat = "MM/dd/yyyy";
                s.numberStyle = 0;
                s.taxName = "VAT";
                s.taxRate = 16.0F;
                s.firstDayOfWeek = 1;
                s.currencyDecimals = 2;
                break;
            default:
                s.dateFormat = "yyyy-MM-dd";
                s.leftToRight = true;
                s.firstDayOfWeek = 1;
                s.numberStyle = 2;
                s.currencyDecimals = 2;
                s.clockSetting = "1";
                s.overtimeType = 0;
                s.taxIncluded = false;
                break;
            case "CA":
                s.dateFormat = "dd/MM/yyyy";
                s.firstDayOfWeek = 1;
                s.taxName = "GST";
                s.taxRate = 5.0F;
                s.taxIncluded = true;
                s.overtimeType = 1;
                break;
            case "CH":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 2;
                s.taxName = "TVA";
                s.taxRate = 7.7F;
                s.taxIncluded = true;
                break;
            case "CN":
                s.numberStyle = 0;
                s.firstDayOfWeek = 1;
                s.dateFormat = "yyyy-M-d";
                s.spaceBeforeUnit = false;
                break;
            case "CZ":
                s.dateFormat = "d.M.yyyy";
                s.numberStyle = 3;
                s.taxName = "DPH";
                s.taxRate = 21.0F;
                s.taxIncluded = false;
                s.european = true;
                break;
            case "DE":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 0;
                s.taxName = "VAT";
                s.taxRate = 19.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "EE":
                s.dateFormat = "dd.MM.yyyy";
                s.taxName = "km";
                s.taxRate = 9.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "EG":
                s.dateFormat = "dd/MM/yyyy";
                s.taxName = "VAT";
                s.taxRate = 13.0F;
                s.taxIncluded = true;
                s.firstDayOfWeek = 7;
                s.currencyDecimals = 2;
                break;
            case "ES":
                s.dateFormat = "dd-MM-yyyy";
                s.numberStyle = 3;
                s.taxName = "IVA";
                s.taxRate = 21.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "FI":
                s.dateFormat = "d.M.yyyy";
                s.taxName = "ALV";
                s.taxRate = 24.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "FR":
                s.dateFormat = "dd-MM-yyyy";
                s.taxName = "TVA";
                s.taxRate = 20.0F;
                s.taxIncluded = true;
                s.european = true;
                s.spaceBeforeUnit = false;
                break;
            case "GB":
                s.numberStyle = 0;
                s.taxName = "VAT";
                s.taxRate = 20.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "GR":
                s.dateFormat = "d/M/yyyy";
                s.taxName = "\u03a6\u03a0\u0391";
                s.taxRate = 24.0F;
                s.taxIncluded = false;
                s.european = true;
                break;
            case "HK":
            case "MO":
                s.numberStyle = 0;
                s.firstDayOfWeek = 1;
                s.dateFormat = "d/M/yyyy";
                s.spaceBeforeUnit = false;
                break;
            case "HR":
                s.dateFormat = "dd.MM.yyyy";
                s.taxName = "PDV";
                s.taxRate = 25.0F;
                s.taxIncluded = false;
                s.european = true;
                break;
            case "ID":
                s.dateFormat = "dd-MM-yyyy";
                s.taxName = "PPN";
                s.taxRate = 10.0F;
                s.taxIncluded = false;
                break;
            case "IE":
                s.taxName = "VAT";
                s.taxRate = 20.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "IL":
                s.dateFormat = "dd/MM/yyyy";
                s.taxName = "\u05de\u05e2\"\u05de";
                s.taxRate = 17.0F;
                s.taxIncluded = false;
                s.firstDayOfWeek = 1;
                break;
            case "IT":
                s.dateFormat = "dd/MM/yyyy";
                s.numberStyle = 0;
                s.taxName = "IVA";
                s.taxRate = 22.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "JP":
                s.dateFormat = "yyyy/MM/dd";
                s.taxName = "\u6d88\u8cbb\u7a0e";
                s.taxRate = 10.0F;
                s.taxIncluded = false;
                s.firstDayOfWeek = 1;
                s.currencyDecimals = 0;
                break;
            case "KR":
                s.dateFormat = "yyyy.M.d";
                s.taxName = "VAT";
                s.taxRate = 10.0F;
                s.taxIncluded = false;
                s.firstDayOfWeek = 1;
                s.currencyDecimals = 0;
                break;
            case "LT":
                s.dateFormat = "yyyy.M.d";
                s.taxName = "PVM";
                s.taxRate = 9.0F;
                s.taxIncluded = false;
                s.european = true;
                break;
            case "LV":
                s.dateFormat = "yyyy-MM-dd";
                s.taxName = "PVN";
                s.taxRate = 12.0F;
                s.taxIncluded = false;
                s.european = true;
                break;
            case "MY":
                s.dateFormat = "dd/MM/yyyy";
                s.taxName = "SST";
                s.taxRate = 6.0F;
                s.taxIncluded = false;
                break;
            case "NL":
                s.dateFormat = "dd/MM/yyyy";
                s.numberStyle = 0;
                s.taxName = "BTW";
                s.taxRate = 21.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "NO":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 3;
                s.taxName = "MVA";
                s.taxRate = 25.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "PH":
                s.dateFormat = "M/d/yyyy";
                s.numberStyle = 2;
                s.taxName = "RVAT";
                s.taxRate = 12.0F;
                s.taxIncluded = false;
                break;
            case "PL":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 3;
                s.taxName = "VAT";
                s.taxRate = 23.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "RO":
                s.dateFormat = "dd.MM.yyyy";
                s.taxName = "TVA";
                s.taxRate = 19.0F;
                s.taxIncluded = false;
                s.european = true;
                break;
            case "RU":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 1;
                s.taxName = "\u041d\u0414\u0421";
                s.taxRate = 20.0F;
                s.taxIncluded = false;
                break;
            case "SA":
                s.dateFormat = "dd/MM/yyyy";
                s.taxName = "VAT";
                s.taxRate = 15.0F;
                s.taxIncluded = true;
                s.leftToRight = false;
                s.firstDayOfWeek = 1;
                break;
            case "SG":
                s.dateFormat = "dd/MM/yyyy";
                s.numberStyle = 2;
                s.taxName = "GST";
                s.taxRate = 7.0F;
                s.taxIncluded = false;
                break;
            case "SK":
                s.dateFormat = "yyyy-MM-dd";
                s.taxName = "DPH";
                s.taxRate = 10.0F;
                s.taxIncluded = true;
                s.european = true;
                break;
            case "TH":
                s.dateFormat = "dd-MM-yyyy";
                s.numberStyle = 0;
                s.taxName = "VAT";
                s.taxRate = 7.0F;
                s.taxIncluded = false;
                break;
            case "TR":
                s.dateFormat = "dd/MM/yyyy";
                s.numberStyle = 3;
                s.currencyDecimals = 2;
                s.taxName = "KDV";
                s.taxRate = 18.0F;
                s.taxIncluded = true;
                break;
            case "TW":
                s.numberStyle = 1;
                s.firstDayOfWeek = 1;
                s.dateFormat = "yyyy/M/d";
                s.spaceBeforeUnit = false;
                s.weekNumbering = 2;
                break;
            case "UA":
                s.dateFormat = "dd.MM.yyyy";
                s.numberStyle = 3;
                s.taxName = "\u041f\u0414\u0412";
                s.taxRate = 20.0F;
                s.taxIncluded = false;
                break;
            case "US":
                s.dateFormat = "MM/dd/yyyy";
                s.numberStyle = 0;
                s.firstDayOfWeek = 1;
                s.currencyDecimals = 2;
                s.taxName = "Tax";
                s.taxRate = 15.0F;
                s.clockSetting = "0";
                s.distanceSetting = "0";
                s.unitSetting = "0";
                s.overtimeType = 1;
                break;
            case "VN":
                s.dateFormat = "dd/MM/yyyy";
                s.taxName = "GTGT";
                s.taxRate = 5.0F;
                s.currencyDecimals = 0;
                break;
            case "ZA":
                s.dateFormat = "yyyy/MM/dd";
                s.taxName = "VAT";
                break;
        }
        // Countries flagged european always end with weekNumbering 1, whatever their case set.
        if (s.european) {
            s.weekNumbering = 1;
        }
        return s;
    }

    /**
     * Determines whether the response text is valid: it either contains the searched substring
     * or is an empty list or object.
     *
     * @param response response String
     * @param searchingSubstring substring that will return true if it is included
     * @return true if response text is valid, otherwise return false
     */
    public static boolean isValidResponse(String response, String searchingSubstring) {
        // response data found
        // or response list is empty
        // or response object is empty
        return response != null
                && !response.equals("null")
                && (response.contains(searchingSubstring)
                || "[]".equals(response)
                || "{}".equals(response));
    }

    /**
     * Result is current elapsed realtime shifted by serverTimeOffset minus serverElapsedTime. All
     * values are in milliseconds since boot.
     */
    public static long getAdjustedElapsedTime(long serverTimeOffset, long serverElapsedTime) {
        return SystemClock.elapsedRealtime() + serverTimeOffset - serverElapsedTime;
    }

    /**
     * Verifies that the data was signed with the given signature.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData      the signed JSON string (signed, not encrypted)
     * @param base64Signature the signature for the data, signed with the private key
     *
     * @throws IOException if the key specification is invalid
     */
    public static boolean verifySignature(String base64PublicKey, String signedData,
                                          String base64Signature) throws IOException {
        if (TextUtils.isEmpty(signedData) ||
                TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(base64Signature)) {
            return false;
        }
        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
        byte[] signature;
        try {
            signature = Base64.decode(base64Signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, so the signed data must have been
            // produced with that same encoding.
            sig.update(signedData.getBytes());
            if (!sig.verify(signature)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            return false;
        } catch (SignatureException e) {
            return false;
        }
    }

    /**
     * Converts each billing purchase to the app bean. The expiry is the purchase time plus 365 days
     * for a yearly product and 30 days for any other.
     */
    public static List<GooglePurchase> convertPurchases(List<Purchase> purchaseList) {
        ArrayList<GooglePurchase> list = new ArrayList<>();
        for (Purchase purchase : purchaseList) {
            String originalJson = purchase.getOriginalJson();
            GooglePurchase billingPurchase = new GooglePurchase();
            billingPurchase.setOrderId(purchase.getOrderId());
            billingPurchase.setPackageName(purchase.getPackageName());
            billingPurchase.setProductId(purchase.getSkus().get(0));
            billingPurchase.setPurchaseTimestamp(purchase.getPurchaseTime());
            billingPurchase.setAutoRenewing(purchase.isAutoRenewing());
            billingPurchase.setPurchaseToken(purchase.getPurchaseToken());
            // Raw state 4 (pending) gives 2, every other raw state, including a missing one, 1.
            billingPurchase.setPurchaseState(purchase.getPurchaseState());

            long purchaseTimestamp = billingPurchase.getPurchaseTimestamp();

            String productId = billingPurchase.getProductId();
            int duration = 0;
            // getBillingProductId maps every unrecognised id to monthly.
            if (getBillingProductId(productId).equals("com.dormevo.timeemployee.billing.monthly")) {
                duration = 30;
            } else if (getBillingProductId(productId).equals("com.dormevo.timeemployee.billing.yearly")) {
                duration = 365;
            }
            Calendar helperTime = Calendar.getInstance();
            helperTime.setTimeInMillis(purchaseTimestamp);
            helperTime.add(Calendar.DAY_OF_MONTH, duration);
            long expireTimestamp = helperTime.getTimeInMillis();
            billingPurchase.setExpireTimestamp(expireTimestamp);

            String status = "purchased";
            billingPurchase.setStatus(status);
            // Non-renewing subscriptions are reported as canceled even though they have an expiry
            // timestamp.
            if (!billingPurchase.isAutoRenewing()) {
                billingPurchase.setStatus("canceled");
            }
            list.add(billingPurchase);
        }
        return list;
    }

    public static String getBillingProductId(String raw) {
        switch (raw) {
            case "dormevo.timeemployee.year1":
            case "dormevo.timeemployee.year2":
            case "dormevo.timeemployee.year3":
            case "dormevo.timeemployee.year4":
            case "dormevo.timeemployee.year5":
            case "dormevo.timeemployee.year6":
            case "dormevo.timeemployee.year7":
            case "dormevo.timeemployee.year8":
            case "dormevo.timeemployee.year9":
            case "dormevo.timeemployee.year10":
            case "dormevo.timeemployee.year11":
            case "dormevo.timeemployee.year12":
            case "dormevo.timeemployee.year13":
            case "dormevo.timeemployee.year14":
            case "dormevo.timeemployee.year15":
            case "dormevo.timeemployee.year16":
            case "dormevo.timeemployee.year17":
            case "dormevo.timeemployee.year18":
            case "dormevo.timeemployee.year19":
            case "dormevo.timeemployee.year20":
            case "dormevo.timeemployee.year21":
            case "dormevo.timeemployee.year22":
            case "dormevo.timeemployee.year23":
            case "dormevo.timeemployee.year24":
            case "dormevo.timeemployee.year25":
                return "com.dormevo.timeemployee.billing.yearly";
            default:
                return "com.dormevo.timeemployee.billing.monthly";
        }
    }

    /**
     * \W matches anything that is not a letter, digit or underscore, so "a-b c" becomes "abc".
     */
    public static String stripNonWordChars(String value) {
        return value.replaceAll("[\\W]", "");
    }
}
