/*
 * Holds one editable scheme of five blood glucose bands, each with a low and a high bound, a
 * display name and a colour int, plus the string keys and default bounds that callers use to fill
 * it. Band index N runs from 0 to 4 and matches CATEGORY_* value N, so index 0 is the hypo band, 2
 * the normal band and 4 the diabetes band, as toString labels them. Defaults come in two sets,
 * whole numbers for mg and decimals for mmol, while the float bound fields take either set and
 * record no unit. equals and hashCode cover all twenty instance fields.
 */
package com.dormevo.finance.library.bean;

/**
 * Bean for CategoryGlucose.
 */
public class CategoryGlucose {

    /**
     * Keys for the mg bounds, one low and one high per band, numbered by band index; the MMOL keys
     * below mirror them one for one for the mmol set.
     */
    public static final String PREF_MG_LOW_LEVEL0 = "prefCategoryGlucoseMgLowLevel0";
    public static final String PREF_MG_HIGH_LEVEL0 = "prefCategoryGlucoseMgHighLevel0";
    public static final String PREF_MG_LOW_LEVEL1 = "prefCategoryGlucoseMgLowLevel1";
    public static final String PREF_MG_HIGH_LEVEL1 = "prefCategoryGlucoseMgHighLevel1";
    public static final String PREF_MG_LOW_LEVEL2 = "prefCategoryGlucoseMgLowLevel2";
    public static final String PREF_MG_HIGH_LEVEL2 = "prefCategoryGlucoseMgHighLevel2";
    public static final String PREF_MG_LOW_LEVEL3 = "prefCategoryGlucoseMgLowLevel3";
    public static final String PREF_MG_HIGH_LEVEL3 = "prefCategoryGlucoseMgHighLevel3";
    public static final String PREF_MG_LOW_LEVEL4 = "prefCategoryGlucoseMgLowLevel4";
    public static final String PREF_MG_HIGH_LEVEL4 = "prefCategoryGlucoseMgHighLevel4";

    public static final String PREF_MMOL_LOW_LEVEL0 = "prefCategoryGlucoseMmolLowLevel0";
    public static final String PREF_MMOL_HIGH_LEVEL0 = "prefCategoryGlucoseMmolHighLevel0";
    public static final String PREF_MMOL_LOW_LEVEL1 = "prefCategoryGlucoseMmolLowLevel1";
    public static final String PREF_MMOL_HIGH_LEVEL1 = "prefCategoryGlucoseMmolHighLevel1";
    public static final String PREF_MMOL_LOW_LEVEL2 = "prefCategoryGlucoseMmolLowLevel2";
    public static final String PREF_MMOL_HIGH_LEVEL2 = "prefCategoryGlucoseMmolHighLevel2";
    public static final String PREF_MMOL_LOW_LEVEL3 = "prefCategoryGlucoseMmolLowLevel3";
    public static final String PREF_MMOL_HIGH_LEVEL3 = "prefCategoryGlucoseMmolHighLevel3";
    public static final String PREF_MMOL_LOW_LEVEL4 = "prefCategoryGlucoseMmolLowLevel4";
    public static final String PREF_MMOL_HIGH_LEVEL4 = "prefCategoryGlucoseMmolHighLevel4";

    /**
     * Name and colour keys carry no unit, so one name and one colour per band serve both bound
     * sets.
     */
    public static final String PREF_NAME_LEVEL0 = "prefCategoryGlucoseNameLevel0";
    public static final String PREF_NAME_LEVEL1 = "prefCategoryGlucoseNameLevel1";
    public static final String PREF_NAME_LEVEL2 = "prefCategoryGlucoseNameLevel2";
    public static final String PREF_NAME_LEVEL3 = "prefCategoryGlucoseNameLevel3";
    public static final String PREF_NAME_LEVEL4 = "prefCategoryGlucoseNameLevel4";

    public static final String PREF_COLOR_LEVEL0 = "prefCategoryGlucoseColorLevel0";
    public static final String PREF_COLOR_LEVEL1 = "prefCategoryGlucoseColorLevel1";
    public static final String PREF_COLOR_LEVEL2 = "prefCategoryGlucoseColorLevel2";
    public static final String PREF_COLOR_LEVEL3 = "prefCategoryGlucoseColorLevel3";
    public static final String PREF_COLOR_LEVEL4 = "prefCategoryGlucoseColorLevel4";

    /**
     * Default mg bounds. Levels 0 and 1 share 60 as their boundary; from level 1 on, each low is
     * the previous high plus 1 (70 to 71, 139 to 140, 200 to 201). Only level 4's low has a
     * default here.
     */
    public static final int MG_LEVEL0_L = 0;
    public static final int MG_LEVEL0_H = 60;
    public static final int MG_LEVEL1_L = 60;
    public static final int MG_LEVEL1_H = 70;
    public static final int MG_LEVEL2_L = 71;
    public static final int MG_LEVEL2_H = 139;
    public static final int MG_LEVEL3_L = 140;
    public static final int MG_LEVEL3_H = 200;
    public static final int MG_LEVEL4_L = 201;

    /**
     * Default mmol bounds follow the same pattern with one decimal: levels 0 and 1 share 3.3, and
     * each later low sits 0.1 above the previous high (3.9 to 4.0, 7.7 to 7.8, 11.1 to 11.2).
     */
    public static final float MMOL_LEVEL0_L = 0f;
    public static final float MMOL_LEVEL0_H = 3.3f;
    public static final float MMOL_LEVEL1_L = 3.3f;
    public static final float MMOL_LEVEL1_H = 3.9f;
    public static final float MMOL_LEVEL2_L = 4.0f;
    public static final float MMOL_LEVEL2_H = 7.7f;
    public static final float MMOL_LEVEL3_L = 7.8f;
    public static final float MMOL_LEVEL3_H = 11.1f;
    public static final float MMOL_LEVEL4_L = 11.2f;

    /**
     * Each category code equals its band index, so code N picks the levelNL, levelNH, nameLevelN
     * and colorLevelN fields.
     */
    public static final int CATEGORY_HYPO = 0;
    public static final int CATEGORY_EARLY_HYPO = 1;
    public static final int CATEGORY_NORMAL = 2;
    public static final int CATEGORY_EARLY_DIABETES = 3;
    public static final int CATEGORY_DIABETES = 4;

    /**
     * Display name per band; stays null until set, which equals and hashCode allow for.
     */
    private String nameLevel0;
    private String nameLevel1;
    private String nameLevel2;
    private String nameLevel3;
    private String nameLevel4;

    /**
     * Colour per band as a plain int, compared and hashed by value.
     */
    private int colorLevel0;
    private int colorLevel1;
    private int colorLevel2;
    private int colorLevel3;
    private int colorLevel4;

    /**
     * Bounds per band in whichever unit the caller loaded; float so the same fields hold whole mg
     * values and mmol decimals such as 7.7.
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
     * Checks bounds first, then colours, then names, and returns false at the first mismatch; the
     * order changes only how soon it stops, not the result. The getClass test means an instance of
     * a subclass never equals a plain CategoryGlucose.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CategoryGlucose that = (CategoryGlucose) o;

        // Float.compare rather than == treats NaN as equal to NaN, which keeps equals reflexive,
        // and tells 0.0f apart from -0.0f.
        if (Float.compare(that.level0L, level0L) != 0) {
            return false;
        }
        if (Float.compare(that.level0H, level0H) != 0) {
            return false;
        }
        if (Float.compare(that.level1L, level1L) != 0) {
            return false;
        }
        if (Float.compare(that.level1H, level1H) != 0) {
            return false;
        }
        if (Float.compare(that.level2L, level2L) != 0) {
            return false;
        }
        if (Float.compare(that.level2H, level2H) != 0) {
            return false;
        }
        if (Float.compare(that.level3L, level3L) != 0) {
            return false;
        }
        if (Float.compare(that.level3H, level3H) != 0) {
            return false;
        }
        if (Float.compare(that.level4L, level4L) != 0) {
            return false;
        }
        if (Float.compare(that.level4H, level4H) != 0) {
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
        if (colorLevel4 != that.colorLevel4) {
            return false;
        }
        // Null-safe name checks: two nulls match, a null and a non-null string do not.
        if (nameLevel0 != null ? !nameLevel0.equals(that.nameLevel0) : that.nameLevel0 != null) {
            return false;
        }
        if (nameLevel1 != null ? !nameLevel1.equals(that.nameLevel1) : that.nameLevel1 != null) {
            return false;
        }
        if (nameLevel2 != null ? !nameLevel2.equals(that.nameLevel2) : that.nameLevel2 != null) {
            return false;
        }
        if (nameLevel3 != null ? !nameLevel3.equals(that.nameLevel3) : that.nameLevel3 != null) {
            return false;
        }
        return nameLevel4 != null ? nameLevel4.equals(that.nameLevel4) : that.nameLevel4 == null;

    }

    /**
     * Folds the twenty fields in a fixed order, each step being result = 31 * result + fieldHash,
     * with int overflow wrapping. A bean whose bounds and colours are all 0 and whose names are
     * all null hashes to 0.
     */
    @Override
    public int hashCode() {
        // Both +0.0f and -0.0f map to 0, since -0.0f != +0.0f is false; any other value, NaN
        // included, uses floatToIntBits, so values that Float.compare finds equal always hash
        // alike.
        int result = (level0L != +0.0f ? Float.floatToIntBits(level0L) : 0);
        result = 31 * result + (level0H != +0.0f ? Float.floatToIntBits(level0H) : 0);
        result = 31 * result + (level1L != +0.0f ? Float.floatToIntBits(level1L) : 0);
        result = 31 * result + (level1H != +0.0f ? Float.floatToIntBits(level1H) : 0);
        result = 31 * result + (level2L != +0.0f ? Float.floatToIntBits(level2L) : 0);
        result = 31 * result + (level2H != +0.0f ? Float.floatToIntBits(level2H) : 0);
        result = 31 * result + (level3L != +0.0f ? Float.floatToIntBits(level3L) : 0);
        result = 31 * result + (level3H != +0.0f ? Float.floatToIntBits(level3H) : 0);
        result = 31 * result + (level4L != +0.0f ? Float.floatToIntBits(level4L) : 0);
        result = 31 * result + (level4H != +0.0f ? Float.floatToIntBits(level4H) : 0);
        result = 31 * result + (nameLevel0 != null ? nameLevel0.hashCode() : 0);
        result = 31 * result + (nameLevel1 != null ? nameLevel1.hashCode() : 0);
        result = 31 * result + (nameLevel2 != null ? nameLevel2.hashCode() : 0);
        result = 31 * result + (nameLevel3 != null ? nameLevel3.hashCode() : 0);
        result = 31 * result + (nameLevel4 != null ? nameLevel4.hashCode() : 0);
        result = 31 * result + colorLevel0;
        result = 31 * result + colorLevel1;
        result = 31 * result + colorLevel2;
        result = 31 * result + colorLevel3;
        result = 31 * result + colorLevel4;
        return result;
    }

    /**
     * Accessors store and return values as given, with no validation.
     */
    public String getNameLevel0() {
        return nameLevel0;
    }

    public void setNameLevel0(String nameLevel0) {
        this.nameLevel0 = nameLevel0;
    }

    public String getNameLevel1() {
        return nameLevel1;
    }

    public void setNameLevel1(String nameLevel1) {
        this.nameLevel1 = nameLevel1;
    }

    public String getNameLevel2() {
        return nameLevel2;
    }

    public void setNameLevel2(String nameLevel2) {
        this.nameLevel2 = nameLevel2;
    }

    public String getNameLevel3() {
        return nameLevel3;
    }

    public void setNameLevel3(String nameLevel3) {
        this.nameLevel3 = nameLevel3;
    }

    public String getNameLevel4() {
        return nameLevel4;
    }

    public void setNameLevel4(String nameLevel4) {
        this.nameLevel4 = nameLevel4;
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

    public int getColorLevel4() {
        return colorLevel4;
    }

    public void setColorLevel4(int colorLevel4) {
        this.colorLevel4 = colorLevel4;
    }

    public float getLevel0L() {
        return level0L;
    }

    /**
     * Nothing here keeps a band's low at or below its high or keeps bands from overlapping.
     */
    public void setLevel0L(float level0L) {
        this.level0L = level0L;
    }

    public float getLevel0H() {
        return level0H;
    }

    public void setLevel0H(float level0H) {
        this.level0H = level0H;
    }

    public float getLevel1L() {
        return level1L;
    }

    public void setLevel1L(float level1L) {
        this.level1L = level1L;
    }

    public float getLevel1H() {
        return level1H;
    }

    public void setLevel1H(float level1H) {
        this.level1H = level1H;
    }

    public float getLevel2L() {
        return level2L;
    }

    public void setLevel2L(float level2L) {
        this.level2L = level2L;
    }

    public float getLevel2H() {
        return level2H;
    }

    public void setLevel2H(float level2H) {
        this.level2H = level2H;
    }

    public float getLevel3L() {
        return level3L;
    }

    public void setLevel3L(float level3L) {
        this.level3L = level3L;
    }

    public float getLevel3H() {
        return level3H;
    }

    public void setLevel3H(float level3H) {
        this.level3H = level3H;
    }

    public float getLevel4L() {
        return level4L;
    }

    public void setLevel4L(float level4l) {
        this.level4L = level4l;
    }

    public float getLevel4H() {
        return level4H;
    }

    public void setLevel4H(float level4H) {
        this.level4H = level4H;
    }

    /**
     * Labels each band by category name instead of index, for example level2L prints as normalL;
     * names are wrapped in single quotes and a null name prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CategoryGlucose{");
        sb.append("hypoL=").append(level0L);
        sb.append(", hypoH=").append(level0H);
        sb.append(", hypoEarlyL=").append(level1L);
        sb.append(", hypoEarlyH=").append(level1H);
        sb.append(", normalL=").append(level2L);
        sb.append(", normalH=").append(level2H);
        sb.append(", diabetesEarlyL=").append(level3L);
        sb.append(", diabetesEarlyH=").append(level3H);
        sb.append(", diabetesL=").append(level4L);
        sb.append(", diabetesH=").append(level4H);
        sb.append(", nameHypo='").append(nameLevel0).append('\'');
        sb.append(", nameHypoEarly='").append(nameLevel1).append('\'');
        sb.append(", nameNormal='").append(nameLevel2).append('\'');
        sb.append(", nameDiabetesEarly='").append(nameLevel3).append('\'');
        sb.append(", nameDiabetes='").append(nameLevel4).append('\'');
        sb.append(", colorHypo=").append(colorLevel0);
        sb.append(", colorHypoEarly=").append(colorLevel1);
        sb.append(", colorNormal=").append(colorLevel2);
        sb.append(", colorDiabetesEarly=").append(colorLevel3);
        sb.append(", colorDiabetes=").append(colorLevel4);
        sb.append('}');
        return sb.toString();
    }
}
