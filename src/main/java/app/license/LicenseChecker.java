package app.license;

import com.dormevo.license.util.LicenseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Trial days counted from the install date (yyyy-MM-dd).
 */
public class LicenseChecker {

    /**
     * trialDays minus the whole days from the install date to today. A date that cannot be read
     * throws, so there are no days left.
     */
    public static int getDaysLeft(String installDate, long trialDays) throws LicenseException {
        // Non-lenient, so an impossible day or month fails to parse instead of rolling into the
        // next month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        String today = format.format(new Date());
        // Set after today is formatted, so today is the local date, while both strings are parsed
        // as UTC midnight.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // For example, an install three days ago with trialDays 30 returns 27; the result goes
            // negative once the trial is over.
            long days = (format.parse(today).getTime() - format.parse(installDate).getTime()) / 86_400_000L;
            return (int) (trialDays - days);
        } catch (ParseException e) {
            throw new LicenseException("Install date cannot be read");
        }
    }
}
