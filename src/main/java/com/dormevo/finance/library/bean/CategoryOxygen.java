/*
 * Holds one editable scheme of four blood oxygen bands, each with an integer low and high bound, a
 * display name and a colour int, plus the string keys and default bounds used to fill it. Band
 * index N from 0 to 3 equals CATEGORY_* value N, running from normal at 0 to severe at 3, so by
 * the defaults a higher index means a lower reading. equals and hashCode cover all sixteen
 * instance fields.
 */
package com.dormevo.finance.library.bean;

/**
 * Bean for CategoryOxygen.
 */
public class CategoryOxygen {

    /**
     * Keys for the high and low bound of each band, numbered by band index; there is a single set,
     * not one per unit as in the glucose scheme.
     */
    public static final String PREF_HIGH_LEVEL0 = "prefCategoryOxygenHighLevel0";
    public static final String PREF_HIGH_LEVEL1 = "prefCategoryOxygenHighLevel1";
    public static final String PREF_HIGH_LEVEL2 = "prefCategoryOxygenHighLevel2";
    public static final String PREF_HIGH_LEVEL3 = "prefCategoryOxygenHighLevel3";

    public static final String PREF_LOW_LEVEL0 = "prefCategoryOxygenLowLevel0";
    public static final String PREF_LOW_LEVEL1 = "prefCategoryOxygenLowLevel1";
    public static final String PREF_LOW_LEVEL2 = "prefCategoryOxygenLowLevel2";
    public static final String PREF_LOW_LEVEL3 = "prefCategoryOxygenLowLevel3";

    public static final String PREF_COLOR_LEVEL0 = "prefCategoryOxygenColorLevel0";
    public static final String PREF_COLOR_LEVEL1 = "prefCategoryOxygenColorLevel1";
    public static final String PREF_COLOR_LEVEL2 = "prefCategoryOxygenColorLevel2";
    public static final String PREF_COLOR_LEVEL3 = "prefCategoryOxygenColorLevel3";

    public static final String PREF_NAME_LEVEL0 = "prefCategoryOxygenNameLevel0";
    public static final String PREF_NAME_LEVEL1 = "prefCategoryOxygenNameLevel1";
    public static final String PREF_NAME_LEVEL2 = "prefCategoryOxygenNameLevel2";
    public static final String PREF_NAME_LEVEL3 = "prefCategoryOxygenNameLevel3";

    /**
     * Default bounds, listed from the top band down, cover 0 to 100 with neither overlap nor gap
     * between whole numbers: 0–85, 86–90, 91–94, 95–100. A reading of 92, for example, falls only
     * in the mild band.
     */
    public static final int NORMAL_L = 95;
    public static final int NORMAL_H = 100;
    public static final int MILD_L = 91;
    public static final int MILD_H = 94;
    public static final int MODERATE_L = 86;
    public static final int MODERATE_H = 90;
    public static final int SEVERE_L = 0;
    public static final int SEVERE_H = 85;

    /**
     * Codes equal band index; CATEGORY_NORMAL is 0 here but 2 in the glucose scheme, so codes from
     * the two classes do not line up.
     */
    public static final int CATEGORY_NORMAL = 0;
    public static final int CATEGORY_MILD = 1;
    public static final int CATEGORY_MODERATE = 2;
    public static final int CATEGORY_SEVERE = 3;

    private String nameLevel0;
    private String nameLevel1;
    private String nameLevel2;
    private String nameLevel3;

    private int colorLevel0;
    private int colorLevel1;
    private int colorLevel2;
    private int colorLevel3;

    /**
     * Integer bounds, unlike the float bounds of the glucose scheme, so equals and hashCode use
     * them directly.
     */
    private int level0L;
    private int level0H;
    private int level1L;
    private int level1H;
    private int level2L;
    private int level2H;
    private int level3L;
    private int level3H;

    /**
     * Returns false at the first differing field; bounds and colours compare as plain ints, names
     * null-safely, and the getClass test keeps subclass instances from matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CategoryOxygen that = (CategoryOxygen) o;

        if (level0L != that.level0L) {
            return false;
        }
        if (level0H != that.level0H) {
            return false;
        }
        if (level1L != that.level1L) {
            return false;
        }
        if (level1H != that.level1H) {
            return false;
        }
        if (level2L != that.level2L) {
            return false;
        }
        if (level2H != that.level2H) {
            return false;
        }
        if (level3L != that.level3L) {
            return false;
        }
        if (level3H != that.level3H) {
            return false;
        }
        if (colorLevel0 != that.colorLevel0) {
            return false;
        }
        if (colorLevel1 != that.colorLevel1) {
            return false;
        }
        if (colorLevel2 != that.colorLevel2) {
            return false;
        }
        if (colorLevel3 != that.colorLevel3) {
            return false;
        }
        // Two null names match; a null and a non-null name do not.
        if (nameLevel0 != null ? !nameLevel0.equals(that.nameLevel0)
                : that.nameLevel0 != null) {
            return false;
        }
        if (nameLevel1 != null ? !nameLevel1.equals(that.nameLevel1)
                : that.nameLevel1 != null) {
            return false;
        }
        if (nameLevel2 != null ? !nameLevel2.equals(that.nameLevel2)
                : that.nameLevel2 != null) {
            return false;
        }
        return nameLevel3 != null ? nameLevel3.equals(that.nameLevel3)
                : that.nameLevel3 == null;

    }

    /**
     * Starts from level0L and folds in each of the fifteen other fields as 31 * result + value,
     * wrapping on int overflow. With only level0L = 95 set and everything else zero or null, the
     * result is 95 times 31 to the fifteenth power, wrapped to int; with everything unset it is 0.
     */
    @Override
    public int hashCode() {
        int result = level0L;
        result = 31 * result + level0H;
        result = 31 * result + level1L;
        result = 31 * result + level1H;
        result = 31 * result + level2L;
        result = 31 * result + level2H;
        result = 31 * result + level3L;
        result = 31 * result + level3H;
        result = 31 * result + (nameLevel0 != null ? nameLevel0.hashCode() : 0);
        result = 31 * result + (nameLevel1 != null ? nameLevel1.hashCode() : 0);
        result = 31 * result + (nameLevel2 != null ? nameLevel2.hashCode() : 0);
        result = 31 * result + (nameLevel3 != null ? nameLevel3.hashCode() : 0);
        result = 31 * result + colorLevel0;
        result = 31 * result + colorLevel1;
        result = 31 * result + colorLevel2;
        result = 31 * result + colorLevel3;
        return result;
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

    public int getColorLevel0() {
        return colorLevel0;
    }

    public void setColorLevel0(int colorLevel0) {
        this.colorLevel0 = colorLevel0;
    }

    public int getColorLevel1() {
        return colorLevel1;
    }

    public void setColorLevel1(int colorLevel1) {
        this.colorLevel1 = colorLevel1;
    }

    public int getColorLevel2() {
        return colorLevel2;
    }

    public void setColorLevel2(int colorLevel2) {
        this.colorLevel2 = colorLevel2;
    }

    public int getColorLevel3() {
        return colorLevel3;
    }

    public void setColorLevel3(int colorLevel3) {
        this.colorLevel3 = colorLevel3;
    }

    /**
     * Bounds are stored as given; no check keeps low at or below high or keeps bands apart.
     */
    public int getLevel0L() {
        return level0L;
    }

    public void setLevel0L(int level0L) {
        this.level0L = level0L;
    }

    public int getLevel0H() {
        return level0H;
    }

    public void setLevel0H(int level0H) {
        this.level0H = level0H;
    }

    public int getLevel1L() {
        return level1L;
    }

    public void setLevel1L(int level1L) {
        this.level1L = level1L;
    }

    public int getLevel1H() {
        return level1H;
    }

    public void setLevel1H(int level1H) {
        this.level1H = level1H;
    }

    public int getLevel2L() {
        return level2L;
    }

    public void setLevel2L(int level2L) {
        this.level2L = level2L;
    }

    public int getLevel2H() {
        return level2H;
    }

    public void setLevel2H(int level2H) {
        this.level2H = level2H;
    }

    public int getLevel3L() {
        return level3L;
    }

    public void setLevel3L(int level3L) {
        this.level3L = level3L;
    }

    public int getLevel3H() {
        return level3H;
    }

    public void setLevel3H(int level3H) {
        this.level3H = level3H;
    }

    /**
     * Prints bands by category name rather than index, for example level3L as SevereL; unlike the
     * glucose output, colours are quoted as well, so an unset colour shows as colorNormal='0'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CategoryOxygen{");
        sb.append("normalL=").append(level0L);
        sb.append(", normalH=").append(level0H);
        sb.append(", mildL=").append(level1L);
        sb.append(", mildH=").append(level1H);
        sb.append(", moderateL=").append(level2L);
        sb.append(", moderateH=").append(level2H);
        sb.append(", SevereL=").append(level3L);
        sb.append(", SevereH=").append(level3H);
        sb.append(", nameNormal='").append(nameLevel0).append('\'');
        sb.append(", nameMild='").append(nameLevel1).append('\'');
        sb.append(", nameModerate='").append(nameLevel2).append('\'');
        sb.append(", nameSevere='").append(nameLevel3).append('\'');
        sb.append(", colorNormal='").append(colorLevel0).append('\'');
        sb.append(", colorMild='").append(colorLevel1).append('\'');
        sb.append(", colorModerate='").append(colorLevel2).append('\'');
        sb.append(", colorSevere='").append(colorLevel3).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
