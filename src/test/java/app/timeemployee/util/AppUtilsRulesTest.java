/*
 * Robolectric tests of rules in AppUtils and nearby classes: date ranges for each period type and
 * page offset, region settings chosen from the SIM country, minute arithmetic across midnight,
 * rounding modes, licence counts and terms read from product ids, and the trial check on the
 * stored install date. Each test sets the preferences or system state it needs and then compares
 * the helpers' output with fixed or derived values.
 */
package app.timeemployee.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.license.LicenseChecker;
import app.res.RegionSettings;
import app.settings.Preferences;
import app.ui2.AccountPrefs;

import com.android.billingclient.api.Purchase;
import com.dormevo.timeemployee.bean.GooglePurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsRulesTest {

    private Application app;
    private SharedPreferences prefs;
    /**
     * Taken from the real date, so the expected ranges are worked out relative to it rather than
     * fixed.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    private LocalDate[] range(Preferences p, int period, int offset) {
        // getDateRangeForPeriod returns start and end as ISO date strings, which are parsed here
        // for date arithmetic.
        String[] r = AppUtils.getDateRangeForPeriod(p, period, offset, null, null);
        return new LocalDate[]{LocalDate.parse(r[0]), LocalDate.parse(r[1])};
    }

    private long days(LocalDate[] r) {
        // Adds one because both ends are included: Monday to Sunday is 6 days apart and counts as
        // 7.
        return ChronoUnit.DAYS.between(r[0], r[1]) + 1;
    }

    @Test
    public void periodRangesHoldTodayAndFollowOnePageAfterAnother() {
        // 45 days back is three fortnights and 3 days, so the current fortnight should start 3
        // days before today.
        LocalDate biweekAnchor = today.minusDays(45);
        prefs.edit().putString("prefFirstDayOfWeek", "2").putString("prefStartMonth", "10")
                .putString("pref1stSemiMonth", "1").putString("pref2ndSemiMonth", "16")
                .putString("prefStartBiweek", biweekAnchor.toString())
                .putString("prefStartFourWeek", today.minusDays(100).toString()).commit();
        Preferences p = new Preferences(app);
        // Period 7 is left out here because its range does not move with the page; it is checked
        // at the end.
        for (int period : new int[]{1, 2, 3, 4, 5, 6, 8}) {
            LocalDate[] current = range(p, period, 0);
            assertFalse("period " + period, today.isBefore(current[0]) || today.isAfter(current[1]));
            // Each range must end the day before the next one starts, so pages from -3 to 3 leave
            // no gap and no overlap.
            for (int offset = -3; offset < 3; offset++) {
                assertEquals("period " + period + " offset " + offset,
                        range(p, period, offset)[1].plusDays(1), range(p, period, offset + 1)[0]);
            }
        }
        assertEquals(today.getYear() + "-01-01", range(p, 1, 0)[0].toString());
        assertEquals(today.getYear() + "-12-31", range(p, 1, 0)[1].toString());
        // With prefStartMonth set to "10", period 2's range starts on the 10th.
        assertEquals(10, range(p, 2, 0)[0].getDayOfMonth());
        // A first day of week of "2" makes period 3's week start on Monday.
        assertEquals(DayOfWeek.MONDAY, range(p, 3, 0)[0].getDayOfWeek());
        assertEquals(7, days(range(p, 3, 0)));
        assertEquals(1, days(range(p, 4, 0)));
        assertEquals(14, days(range(p, 5, 0)));
        assertEquals(0, ChronoUnit.DAYS.between(biweekAnchor, range(p, 5, 0)[0]) % 14);
        // Period 6 starts on one of the two set days, the 1st or the 16th.
        assertTrue(Arrays.asList(1, 16).contains(range(p, 6, 0)[0].getDayOfMonth()));
        assertEquals(28, days(range(p, 8, 0)));
        assertEquals(0, ChronoUnit.DAYS.between(today.minusDays(100), range(p, 8, 0)[0]) % 28);
        // "today" stays on today whatever the page
        assertEquals(today, range(p, 7, 2)[0]);
        assertEquals(today, range(p, 7, 2)[1]);
    }

    private RegionSettings region(String simCountry) {
        // Sets the SIM country on the shadowed TelephonyManager that buildRegionSettings reads.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        return AppUtils.buildRegionSettings(app);
    }

    @Test
    public void regionSettingsFollowTheSimCountry() {
        RegionSettings brazil = region("br");
        assertEquals("dd.MM.yyyy", brazil.dateFormat);
        assertEquals("ICMS", brazil.taxName);
        assertEquals("MM/dd/yyyy", region("mx").dateFormat);
        RegionSettings japan = region("jp");
        assertEquals("JPY", japan.currencyCode);
        assertEquals("yyyy/MM/dd", japan.dateFormat);
        assertEquals("IDR", region("id").currencyCode);
        // For "ir" the currency code is USD.
        assertEquals("USD", region("ir").currencyCode);
    }

    @Test
    public void minutesBetweenTimesAcrossMidnight() {
        // The end time is before the start, so the span runs over midnight: 2 hours to 00:00 plus
        // 6 after gives 480; equal times give 0, not a full day.
        assertEquals(480, AppUtils.minutesBetweenTimes("22:00", "06:00"));
        assertEquals(0, AppUtils.minutesBetweenTimes("08:00", "08:00"));
        assertEquals(480, AppUtils.minutesBetweenDateTimes("2026-03-02", "22:00", "2026-03-03", "06:00"));
    }

    @Test
    public void roundingModes() {
        // Mode 0 leaves 125 unchanged; for the other modes the expected values below fix each
        // result, such as 127 going up to 130 in mode 1 while 125 stays.
        assertEquals(125, AppUtils.roundMinutes(125, 0));
        assertEquals(130, AppUtils.roundMinutes(127, 1));
        assertEquals(125, AppUtils.roundMinutes(125, 1));
        assertEquals(135, AppUtils.roundMinutes(125, 3));
        assertEquals(180, AppUtils.roundMinutes(125, 5));
        assertEquals(126, AppUtils.roundMinutes(125, 16));
        assertEquals(120, AppUtils.roundMinutes(125, 10));
        assertEquals(120, AppUtils.roundMinutes(125, 12));
        assertEquals(125, AppUtils.roundMinutes(127, 15));
        assertEquals(120, AppUtils.roundMinutes(131, 18));
    }

    private Purchase purchase(String sku, long time, boolean renewing) throws Exception {
        return new Purchase("{\"orderId\":\"o1\",\"packageName\":\"com.dormevo.timeemployee\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":" + time + ",\"purchaseState\":0,\"purchaseToken\":\"tok\",\"autoRenewing\":"
                + renewing + "}", "sig");
    }

    @Test
    public void licenceCountAndTermFromProductId() throws Exception {
        // The count is the number after "month" or "year" at the end of the product id; a product
        // id without one gives 0.
        assertEquals(5, AppUtils.getPeriodNumber("dormevo.timeemployee.month5"));
        assertEquals(12, AppUtils.getPeriodNumber("dormevo.timeemployee.year12"));
        assertEquals(0, AppUtils.getPeriodNumber("dormevo.timeemployee.other"));

        long time = 1767225600000L;
        List<GooglePurchase> list = AppUtils.convertPurchases(Arrays.asList(
                purchase("dormevo.timeemployee.year3", time, true),
                purchase("dormevo.timeemployee.month3", time, false)));
        assertEquals("dormevo.timeemployee.year3", list.get(0).getProductId());
        // A year product expires 365 days of milliseconds after purchase, a month product 30 days.
        assertEquals(365L * 86_400_000L, list.get(0).getExpireTimestamp() - time);
        // An auto-renewing purchase gets "purchased"; one that does not renew gets "canceled".
        assertEquals("purchased", list.get(0).getStatus());
        assertEquals(30L * 86_400_000L, list.get(1).getExpireTimestamp() - time);
        assertEquals("canceled", list.get(1).getStatus());
    }

    @Test
    public void trialNeedsAReadableInstallDate() throws Exception {
        // the stored install date is encrypted and no key ships: it comes back unread
        prefs.edit().putString("prefCreateTime", "9f3a7c21e0b45d68").commit();
        String stored = new AccountPrefs(app).getCreateTime();
        assertEquals("9f3a7c21e0b45d68", stored);
        // A value that does not read as a date leaves the licence inactive, as does an empty
        // string.
        assertFalse(AppUtils.isLicenseActive(30L, stored));
        assertFalse(AppUtils.isLicenseActive(30L, ""));

        // Installed 10 days ago with a 30-day trial leaves 20 days.
        assertEquals(20, LicenseChecker.getDaysLeft(today.minusDays(10).toString(), 30L));
        assertTrue(AppUtils.isLicenseActive(30L, today.minusDays(29).toString()));
        // On day 30 the trial has run out; on day 29 it is still active.
        assertFalse(AppUtils.isLicenseActive(30L, today.minusDays(30).toString()));
    }
}
