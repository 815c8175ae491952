/*
 * Holds date, time, currency, tax, unit and paging preferences as public mutable fields with
 * defaults, and prints them all through toString.
 */
package app.locale;

/**
 * Store currency and financial related preferences
 */
public class FinanceLocale {
    public String dateFormat = "yyyy-MM-dd";
    public boolean timeFormat24 = true;
    public boolean hourFormatHmm = true;
    public int firstDayOfWeek = 1;
    /**
     * No default; countryCode, taxName and taxRate stay null or 0 until assigned, and toString
     * prints null for unset strings.
     */
    public String countryCode;

    public int currencyFormat = 0;
    public int decimalPlace = 2;
    public String currencyCode = "USD";

    public float taxRate;
    public String taxName;
    public boolean priceIncludeTax = false;

    /**
     * Units are stored as strings, each defaulting to "1".
     */
    public String mileageUnit = "1";
    public String temperatureUnit = "1";
    public String glucoseUnit = "1";

    public boolean isEU;
    public int bpCategoryType = 0;
    public int pageSize = 0;

    @Override
    public String toString() {
        // The sign is always printed as "$" and taxType as 0, whatever currencyCode holds, since
        // neither comes from a field.
        return "FinanceLocale{" +
                "countryCode='" + countryCode + '\'' +
                "dateFormat='" + dateFormat + '\'' +
                ", timeFormat24=" + timeFormat24 +
                ", hourFormatHmm=" + hourFormatHmm +
                ", firstDayOfWeek=" + firstDayOfWeek +
                ", currencyFormat=" + currencyFormat +
                ", decimalPlace=" + decimalPlace +
                ", code='" + currencyCode + '\'' +
                ", sign='" + "$" + '\'' +
                ", taxRate=" + taxRate +
                ", taxName='" + taxName + '\'' +
                ", taxType=" + 0 +
                ", priceIncludeTax=" + priceIncludeTax +
                ", mileageUnit=" + mileageUnit +
                ", temperatureUnit=" + temperatureUnit +
                ", glucoseUnit=" + glucoseUnit +
                ", isEU=" + isEU +
                ", pageSize=" + pageSize +
                ", bpCategoryType=" + bpCategoryType +
                '}';
    }
}
