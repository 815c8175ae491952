/*
 * Holds a five-level temperature category scheme: integer category ids 0 to 4, the preference key
 * strings under which each level's name, color and Celsius or Fahrenheit high and low bounds are
 * stored, and default bounds for both scales. An instance carries one set of ten float bounds,
 * five names and five int colors, each filled through its own setter. Nothing here reads
 * preferences or maps a reading to a category; callers combine the constants and the bean
 * themselves. equals and hashCode cover all twenty instance fields, so two beans match only when
 * every bound, name and color agrees.
 */
package com.dormevo.finance.library.bean;

public class CategoryTemperature {

    /**
     * Category ids run from 0 to 4 and match the Level0 to Level4 suffix used by the key constants
     * and the instance fields, so category n reads its bounds from levelnL and levelnH.
     */
    public static final int CATEGORY_HYPOTHERMIA = 0;
    public static final int CATEGORY_NORMAL = 1;
    public static final int CATEGORY_FEVER = 2;
    public static final int CATEGORY_HYPERTHERMIA = 3;
    public static final int CATEGORY_HYPERPYREXIA = 4;

    /**
     * Keys for each level's display name; every key group below follows the same pattern of one
     * key per level, with the level number as suffix.
     */
    public static final String PREF_NAME_LEVEL0 = "prefCategoryTemperatureNameLevel0";
    public static final String PREF_NAME_LEVEL1 = "prefCategoryTemperatureNameLevel1";
    public static final String PREF_NAME_LEVEL2 = "prefCategoryTemperatureNameLevel2";
    public static final String PREF_NAME_LEVEL3 = "prefCategoryTemperatureNameLevel3";
    public static final String PREF_NAME_LEVEL4 = "prefCategoryTemperatureNameLevel4";

    /**
     * Keys for each level's color, which the bean holds as an int.
     */
    public static final String PREF_COLOR_LEVEL0 = "prefCategoryTemperatureColorLevel0";
    public static final String PREF_COLOR_LEVEL1 = "prefCategoryTemperatureColorLevel1";
    public static final String PREF_COLOR_LEVEL2 = "prefCategoryTemperatureColorLevel2";
    public static final String PREF_COLOR_LEVEL3 = "prefCategoryTemperatureColorLevel3";
    public static final String PREF_COLOR_LEVEL4 = "prefCategoryTemperatureColorLevel4";

    /**
     * Bound keys are split by scale and by end, giving twenty keys in all: a high and a low for
     * each of the five levels, once for Celsius and once for Fahrenheit.
     */
    public static final String PREF_CELSIUS_HIGH_LEVEL0 = "prefCategoryTemperatureCelsiusHighLevel0";
    public static final String PREF_CELSIUS_HIGH_LEVEL1 = "prefCategoryTemperatureCelsiusHighLevel1";
    public static final String PREF_CELSIUS_HIGH_LEVEL2 = "prefCategoryTemperatureCelsiusHighLevel2";
    public static final String PREF_CELSIUS_HIGH_LEVEL3 = "prefCategoryTemperatureCelsiusHighLevel3";
    public static final String PREF_CELSIUS_HIGH_LEVEL4 = "prefCategoryTemperatureCelsiusHighLevel4";

    public static final String PREF_CELSIUS_LOW_LEVEL0 = "prefCategoryTemperatureCelsiusLowLevel0";
    public static final String PREF_CELSIUS_LOW_LEVEL1 = "prefCategoryTemperatureCelsiusLowLevel1";
    public static final String PREF_CELSIUS_LOW_LEVEL2 = "prefCategoryTemperatureCelsiusLowLevel2";
    public static final String PREF_CELSIUS_LOW_LEVEL3 = "prefCategoryTemperatureCelsiusLowLevel3";
    public static final String PREF_CELSIUS_LOW_LEVEL4 = "prefCategoryTemperatureCelsiusLowLevel4";

    public static final String PREF_FAHRENHEIT_HIGH_LEVEL0 = "prefCategoryTemperatureFahrenheitHighLevel0";
    public static final String PREF_FAHRENHEIT_HIGH_LEVEL1 = "prefCategoryTemperatureFahrenheitHighLevel1";
    public static final String PREF_FAHRENHEIT_HIGH_LEVEL2 = "prefCategoryTemperatureFahrenheitHighLevel2";
    public static final String PREF_FAHRENHEIT_HIGH_LEVEL3 = "prefCategoryTemperatureFahrenheitHighLevel3";
    public static final String PREF_FAHRENHEIT_HIGH_LEVEL4 = "prefCategoryTemperatureFahrenheitHighLevel4";

    public static final String PREF_FAHRENHEIT_LOW_LEVEL0 = "prefCategoryTemperatureFahrenheitLowLevel0";
    public static final String PREF_FAHRENHEIT_LOW_LEVEL1 = "prefCategoryTemperatureFahrenheitLowLevel1";
    public static final String PREF_FAHRENHEIT_LOW_LEVEL2 = "prefCategoryTemperatureFahrenheitLowLevel2";
    public static final String PREF_FAHRENHEIT_LOW_LEVEL3 = "prefCategoryTemperatureFahrenheitLowLevel3";
    public static final String PREF_FAHRENHEIT_LOW_LEVEL4 = "prefCategoryTemperatureFahrenheitLowLevel4";

    /**
     * Default Celsius bounds. Level 0 ends at 36.0 and level 1 starts at that same value, while
     * each later low sits 0.1 above the previous high, e.g. level 1 high 37.5 then level 2 low
     * 37.6. Level 4 has a low of 40.1 and no high constant.
     */
    public static final float CELSIUS_LEVEL0_L = 0.0f;
    public static final float CELSIUS_LEVEL0_H = 36.0f;

    public static final float CELSIUS_LEVEL1_L = 36.0f;
    public static final float CELSIUS_LEVEL1_H = 37.5f;

    public static final float CELSIUS_LEVEL2_L = 37.6f;
    public static final float CELSIUS_LEVEL2_H = 38.3f;

    public static final float CELSIUS_LEVEL3_L = 38.4f;
    public static final float CELSIUS_LEVEL3_H = 40.0f;

    public static final float CELSIUS_LEVEL4_L = 40.1f;

    /**
     * Fahrenheit defaults follow the same layout as the Celsius ones; 96.8 and 99.5 are 36.0 and
     * 37.5 Celsius converted by F = C × 1.8 + 32, e.g. 36.0 × 1.8 + 32 = 96.8.
     */
    public static final float FAHRENHEIT_LEVEL0_L = 0.0f;
    public static final float FAHRENHEIT_LEVEL0_H = 96.8f;

    public static final float FAHRENHEIT_LEVEL1_L = 96.8f;
    public static final float FAHRENHEIT_LEVEL1_H = 99.5f;

    public static final float FAHRENHEIT_LEVEL2_L = 99.6f;
    public static final float FAHRENHEIT_LEVEL2_H = 100.9f;

    public static final float FAHRENHEIT_LEVEL3_L = 101.0f;
    public static final float FAHRENHEIT_LEVEL3_H = 104.0f;

    public static final float FAHRENHEIT_LEVEL4_L = 104.1f;

    /**
     * Instance bounds, a low and a high per level, with no field recording which scale they are
     * in; a new instance holds 0.0f in all ten until set, including level4H, which has no default
     * constant.
     */
    private float level0L;
    private float level0H;

    private float level1L;
    private float level1H;

    private float level2L;
    private float level2H;

    private float level3L;
    private float level3H;

    private float level4L;
    private float level4H;

    /**
     * Names stay null and colors stay 0 until their setters are called.
     */
    private String nameLevel0;
    private String nameLevel1;
    private String nameLevel2;
    private String nameLevel3;
    private String nameLevel4;
    private int colorLevel0;
    private int colorLevel1;
    private int colorLevel2;
    private int colorLevel3;
    private int colorLevel4;

    /**
     * Getters return the stored values as they are, with no fallback to the default constants.
     */
    public float getLevel0L() {
        return level0L;
    }

    public float getLevel0H() {
        return level0H;
    }

    public float getLevel1L() {
        return level1L;
    }

    public float getLevel1H() {
        return level1H;
    }

    public float getLevel2L() {
        return level2L;
    }

    public float getLevel2H() {
        return level2H;
    }

    public float getLevel3L() {
        return level3L;
    }

    public float getLevel3H() {
        return level3H;
    }

    public float getLevel4L() {
        return level4L;
    }

    public float getLevel4H() {
        return level4H;
    }

    public int getColorLevel0() {
        return colorLevel0;
    }

    public int getColorLevel1() {
        return colorLevel1;
    }

    public int getColorLevel2() {
        return colorLevel2;
    }

    public int getColorLevel3() {
        return colorLevel3;
    }

    public int getColorLevel4() {
        return colorLevel4;
    }

    public String getNameLevel0() {
        return nameLevel0;
    }

    public String getNameLevel1() {
        return nameLevel1;
    }

    public String getNameLevel2() {
        return nameLevel2;
    }

    public String getNameLevel3() {
        return nameLevel3;
    }

    public String getNameLevel4() {
        return nameLevel4;
    }

    /**
     * Setters store whatever they are given; nothing checks that a low is at most its high or that
     * levels rise in order, so callers must keep those rules themselves.
     */
    public void setLevel0L(float level0L) {
        this.level0L = level0L;
    }

    public void setLevel0H(float level0H) {
        this.level0H = level0H;
    }

    public void setLevel1L(float level1L) {
        this.level1L = level1L;
    }

    public void setLevel1H(float level1H) {
        this.level1H = level1H;
    }

    public void setLevel2L(float level2L) {
        this.level2L = level2L;
    }

    public void setLevel2H(float level2H) {
        this.level2H = level2H;
    }

    public void setLevel3L(float level3L) {
        this.level3L = level3L;
    }

    public void setLevel3H(float level3H) {
        this.level3H = level3H;
    }

    public void setLevel4L(float level4L) {
        this.level4L = level4L;
    }

    public void setLevel4H(float level4H) {
        this.level4H = level4H;
    }

    public void setColorLevel0(int colorLevel0) {
        this.colorLevel0 = colorLevel0;
    }

    public void setColorLevel1(int colorLevel1) {
        this.colorLevel1 = colorLevel1;
    }

    public void setColorLevel2(int colorLevel2) {
        this.colorLevel2 = colorLevel2;
    }

    public void setColorLevel3(int colorLevel3) {
        this.colorLevel3 = colorLevel3;
    }

    public void setColorLevel4(int colorLevel4) {
        this.colorLevel4 = colorLevel4;
    }

    public void setNameLevel0(String nameLevel0) {
        this.nameLevel0 = nameLevel0;
    }

    public void setNameLevel1(String nameLevel1) {
        this.nameLevel1 = nameLevel1;
    }

    public void setNameLevel2(String nameLevel2) {
        this.nameLevel2 = nameLevel2;
    }

    public void setNameLevel3(String nameLevel3) {
        this.nameLevel3 = nameLevel3;
    }

    public void setNameLevel4(String nameLevel4) {
        this.nameLevel4 = nameLevel4;
    }

    @Override
    public String toString() {
        // Lists all twenty fields; each name is wrapped in single quotes, so a null name prints as
        // 'null', the same as the four-letter string "null".
        return "CategoryTemperature{" +
                "level0L=" + level0L +
                ", level0H=" + level0H +
                ", level1L=" + level1L +
                ", level1H=" + level1H +
                ", level2L=" + level2L +
                ", level2H=" + level2H +
                ", level3L=" + level3L +
                ", level3H=" + level3H +
                ", level4L=" + level4L +
                ", level4H=" + level4H +
                ", nameLevel0='" + nameLevel0 + '\'' +
                ", nameLevel1='" + nameLevel1 + '\'' +
                ", nameLevel2='" + nameLevel2 + '\'' +
                ", nameLevel3='" + nameLevel3 + '\'' +
                ", nameLevel4='" + nameLevel4 + '\'' +
                ", colorLevel0=" + colorLevel0 +
                ", colorLevel1=" + colorLevel1 +
                ", colorLevel2=" + colorLevel2 +
                ", colorLevel3=" + colorLevel3 +
                ", colorLevel4=" + colorLevel4 +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, which skips the field checks.
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain CategoryTemperature, and the reverse.
        if (o == null || getClass() != o.getClass()) return false;

        CategoryTemperature that = (CategoryTemperature) o;

        // Float.compare instead of == makes NaN equal to NaN and treats 0.0f and -0.0f as
        // different, e.g. level0L of -0.0f against 0.0f returns false here.
        if (Float.compare(that.level0L, level0L) != 0) return false;
        if (Float.compare(that.level0H, level0H) != 0) return false;
        if (Float.compare(that.level1L, level1L) != 0) return false;
        if (Float.compare(that.level1H, level1H) != 0) return false;
        if (Float.compare(that.level2L, level2L) != 0) return false;
        if (Float.compare(that.level2H, level2H) != 0) return false;
        if (Float.compare(that.level3L, level3L) != 0) return false;
        if (Float.compare(that.level3H, level3H) != 0) return false;
        if (Float.compare(that.level4L, level4L) != 0) return false;
        if (Float.compare(that.level4H, level4H) != 0) return false;
        // Colors are plain ints, so == is exact.
        if (colorLevel0 != that.colorLevel0) return false;
        if (colorLevel1 != that.colorLevel1) return false;
        if (colorLevel2 != that.colorLevel2) return false;
        if (colorLevel3 != that.colorLevel3) return false;
        if (colorLevel4 != that.colorLevel4) return false;
        // Null-safe name check: two null names match, while a null and a non-null name do not.
        if (nameLevel0 != null ? !nameLevel0.equals(that.nameLevel0) : that.nameLevel0 != null)
            return false;
        if (nameLevel1 != null ? !nameLevel1.equals(that.nameLevel1) : that.nameLevel1 != null)
            return false;
        if (nameLevel2 != null ? !nameLevel2.equals(that.nameLevel2) : that.nameLevel2 != null)
            return false;
        if (nameLevel3 != null ? !nameLevel3.equals(that.nameLevel3) : that.nameLevel3 != null)
            return false;
        // The last name check returns its own result, because all earlier fields have already
        // matched.
        return nameLevel4 != null ? nameLevel4.equals(that.nameLevel4) : that.nameLevel4 == null;
    }

    @Override
    public int hashCode() {
        // Since -0.0f != +0.0f is false under ==, -0.0f hashes as 0, just as +0.0f does; equals
        // tells them apart, which the contract allows, since only equal objects must share a hash.
        int result = (level0L != +0.0f ? Float.floatToIntBits(level0L) : 0);
        // Each field folds in as result = 31 * result + h, with int arithmetic that wraps silently
        // on overflow; float bits such as floatToIntBits(36.0f) = 1108344832 overflow after the
        // first multiply.
        result = 31 * result + (level0H != +0.0f ? Float.floatToIntBits(level0H) : 0);
        result = 31 * result + (level1L != +0.0f ? Float.floatToIntBits(level1L) : 0);
        result = 31 * result + (level1H != +0.0f ? Float.floatToIntBits(level1H) : 0);
        result = 31 * result + (level2L != +0.0f ? Float.floatToIntBits(level2L) : 0);
        result = 31 * result + (level2H != +0.0f ? Float.floatToIntBits(level2H) : 0);
        result = 31 * result + (level3L != +0.0f ? Float.floatToIntBits(level3L) : 0);
        result = 31 * result + (level3H != +0.0f ? Float.floatToIntBits(level3H) : 0);
        result = 31 * result + (level4L != +0.0f ? Float.floatToIntBits(level4L) : 0);
        result = 31 * result + (level4H != +0.0f ? Float.floatToIntBits(level4H) : 0);
        // Names add their String hash, or 0 when null, which matches the null handling in equals.
        result = 31 * result + (nameLevel0 != null ? nameLevel0.hashCode() : 0);
        result = 31 * result + (nameLevel1 != null ? nameLevel1.hashCode() : 0);
        result = 31 * result + (nameLevel2 != null ? nameLevel2.hashCode() : 0);
        result = 31 * result + (nameLevel3 != null ? nameLevel3.hashCode() : 0);
        result = 31 * result + (nameLevel4 != null ? nameLevel4.hashCode() : 0);
        // Colors come last. As a worked case, with every float 0, every name null, colorLevel0 = 1
        // and the other colors 0, the result goes 1, 31, 961, 29791 and returns 923521.
        result = 31 * result + colorLevel0;
        result = 31 * result + colorLevel1;
        result = 31 * result + colorLevel2;
        result = 31 * result + colorLevel3;
        result = 31 * result + colorLevel4;
        return result;
    }
}
