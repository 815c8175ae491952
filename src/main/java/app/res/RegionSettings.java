/*
 * Plain data holder with public, mutable fields and no logic or checks; until something assigns
 * them, the strings are null, the numbers 0 and the booleans false.
 */
package app.res;

/**
 * Regional defaults (currency, tax, formats) that AppUtils.buildRegionSettings derives from the
 * country.
 */
public class RegionSettings {
    public String country;
    public String currencyCode;
    public String dateFormat;
    public String clockSetting;
    public String distanceSetting;
    public String unitSetting;
    public String taxName;
    public int firstDayOfWeek;
    public int currencyDecimals;
    public int numberStyle;
    public int weekNumbering;
    public int overtimeType;
    public float taxRate;
    public boolean leftToRight;
    public boolean taxIncluded;
    public boolean spaceBeforeUnit;
    public boolean european;
}
