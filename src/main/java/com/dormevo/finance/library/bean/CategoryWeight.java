/*
 * Holds a configurable table of five weight levels (0 to 4), each with a low and high float bound,
 * a display name and an int color, behind plain getters and setters. Alongside it sit shared
 * constants: preference key strings for levels 0 to 3, four category codes, and default bounds for
 * levels 0 to 3. The setters do no checking, so nothing keeps the bounds ordered or the levels
 * from overlapping. Equality, hashing and the text form all cover every one of the twenty instance
 * fields.
 */
package com.dormevo.finance.library.bean;

public class CategoryWeight {
    /**
     * Preference key names, one group of four (low, high, name, color) for each of levels 0 to 3;
     * no key set exists for level 4. Each string is distinct, so every stored value gets its own
     * key.
     */
    public static final String PREF_LOW_LEVEL0 = "prefCategoryWeightLowLevel0";
    public static final String PREF_HIGH_LEVEL0 = "prefCategoryWeightHighLevel0";
    public static final String PREF_NAME_LEVEL0 = "prefCategoryWeightNameLevel0";
    public static final String PREF_COLOR_LEVEL0 = "prefCategoryWeightColorLevel0";

    public static final String PREF_LOW_LEVEL1 = "prefCategoryWeightLowLevel1";
    public static final String PREF_HIGH_LEVEL1 = "prefCategoryWeightHighLevel1";
    public static final String PREF_NAME_LEVEL1 = "prefCategoryWeightNameLevel1";
    public static final String PREF_COLOR_LEVEL1 = "prefCategoryWeightColorLevel1";

    public static final String PREF_LOW_LEVEL2 = "prefCategoryWeightLowLevel2";
    public static final String PREF_HIGH_LEVEL2 = "prefCategoryWeightHighLevel2";
    public static final String PREF_NAME_LEVEL2 = "prefCategoryWeightNameLevel2";
    public static final String PREF_COLOR_LEVEL2 = "prefCategoryWeightColorLevel2";

    public static final String PREF_LOW_LEVEL3 = "prefCategoryWeightLowLevel3";
    public static final String PREF_HIGH_LEVEL3 = "prefCategoryWeightHighLevel3";
    public static final String PREF_NAME_LEVEL3 = "prefCategoryWeightNameLevel3";
    public static final String PREF_COLOR_LEVEL3 = "prefCategoryWeightColorLevel3";

    /**
     * Category codes 0 to 3 follow the same numbering as the LEVEL0 to LEVEL3 constants and the
     * levelN fields. So code N pairs with levelNL, levelNH, nameLevelN and colorLevelN.
     */
    public static final int CATEGORY_UNDER_WEIGHT = 0;
    public static final int CATEGORY_HEALTHY_WEIGHT = 1;
    public static final int CATEGORY_OVER_WEIGHT = 2;
    public static final int CATEGORY_OBESE = 3;

    /**
     * Default bounds for levels 0 to 3. Level 3 has only a low bound and no LEVEL3_H constant.
     * LEVEL0_H and LEVEL1_L share the value 18.5, so which level owns that exact value depends on
     * whether the caller compares with < or <=.
     */
    public static final float LEVEL0_L = 0.0F;
    public static final float LEVEL0_H = 18.5F;
    public static final float LEVEL1_L = 18.5F;
    public static final float LEVEL1_H = 24.9F;
    public static final float LEVEL2_L = 25.0F;
    public static final float LEVEL2_H = 29.9F;
    public static final float LEVEL3_L = 30.0F;

    /**
     * Per-instance bounds for five levels. They start at 0.0f, not at the LEVEL constants, and are
     * only filled through the setters.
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
     * Names default to null until set. equals, hashCode and toString all accept null here.
     */
    private String nameLevel0;
    private String nameLevel1;
    private String nameLevel2;
    private String nameLevel3;
    private String nameLevel4;
    /**
     * Colors are plain ints that default to 0. The class stores them as given and does not
     * interpret them.
     */
    private int colorLevel0;
    private int colorLevel1;
    private int colorLevel2;
    private int colorLevel3;
    private int colorLevel4;

    /**
     * All accessors below read or write one field directly, with no validation and no side
     * effects.
     */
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

    public void setLevel4L(float level4L) {
        this.level4L = level4L;
    }

    public float getLevel4H() {
        return level4H;
    }

    public void setLevel4H(float level4H) {
        this.level4H = level4H;
    }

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

    /**
     * Compares every one of the twenty fields and returns false at the first mismatch: floats
     * first, then colors, then names.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() rather than instanceof means an instance of a subclass never equals a plain
        // CategoryWeight, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategoryWeight obj = (CategoryWeight) o;
        // Float.compare is used instead of == so that NaN equals NaN and -0.0f differs from 0.0f.
        // For example, two objects whose level0L is NaN compare equal, whereas NaN == NaN would be
        // false.
        if (Float.compare(obj.level0L, level0L) != 0) {
            return false;
        }
        if (Float.compare(obj.level0H, level0H) != 0) {
            return false;
        }
        if (Float.compare(obj.level1L, level1L) != 0) {
            return false;
        }
        if (Float.compare(obj.level1H, level1H) != 0) {
            return false;
        }
        if (Float.compare(obj.level2L, level2L) != 0) {
            return false;
        }
        if (Float.compare(obj.level2H, level2H) != 0) {
            return false;
        }
        if (Float.compare(obj.level3L, level3L) != 0) {
            return false;
        }
        if (Float.compare(obj.level3H, level3H) != 0) {
            return false;
        }
        if (Float.compare(obj.level4L, level4L) != 0) {
            return false;
        }
        if (Float.compare(obj.level4H, level4H) != 0) {
            return false;
        }
        // Colors are primitive ints, so plain != is exact here.
        if (colorLevel0 != obj.colorLevel0) {
            return false;
        }
        if (colorLevel1 != obj.colorLevel1) {
            return false;
        }
        if (colorLevel2 != obj.colorLevel2) {
            return false;
        }
        if (colorLevel3 != obj.colorLevel3) {
            return false;
        }
        if (colorLevel4 != obj.colorLevel4) {
            return false;
        }
        // Two null names count as equal; a null name never equals a non-null one.
        if (nameLevel0 != null ? !nameLevel0.equals(obj.nameLevel0) : obj.nameLevel0 != null) {
            return false;
        }
        if (nameLevel1 != null ? !nameLevel1.equals(obj.nameLevel1) : obj.nameLevel1 != null) {
            return false;
        }
        if (nameLevel2 != null ? !nameLevel2.equals(obj.nameLevel2) : obj.nameLevel2 != null) {
            return false;
        }
        if (nameLevel3 != null ? !nameLevel3.equals(obj.nameLevel3) : obj.nameLevel3 != null) {
            return false;
        }
        // The last name check returns its result directly, so it is the final say once all earlier
        // fields have matched.
        return nameLevel4 != null
            ? nameLevel4.equals(obj.nameLevel4)
            : obj.nameLevel4 == null;
    }

    /**
     * Folds all twenty fields with the usual 31 multiplier, in the order floats, names, colors.
     * This differs from the order in equals, which does not matter for correctness.
     */
    @Override
    public int hashCode() {
        // -0.0f != +0.0f is false, so both zeros hash to 0. Any other value, NaN included, goes
        // through floatToIntBits, which gives every NaN the same bits. Objects that Float.compare
        // treats as equal therefore always hash the same.
        int result = level0L != +0.0f ? Float.floatToIntBits(level0L) : 0;
        result = 31 * result + (level0H != +0.0f ? Float.floatToIntBits(level0H) : 0);
        result = 31 * result + (level1L != +0.0f ? Float.floatToIntBits(level1L) : 0);
        result = 31 * result + (level1H != +0.0f ? Float.floatToIntBits(level1H) : 0);
        result = 31 * result + (level2L != +0.0f ? Float.floatToIntBits(level2L) : 0);
        result = 31 * result + (level2H != +0.0f ? Float.floatToIntBits(level2H) : 0);
        result = 31 * result + (level3L != +0.0f ? Float.floatToIntBits(level3L) : 0);
        result = 31 * result + (level3H != +0.0f ? Float.floatToIntBits(level3H) : 0);
        result = 31 * result + (level4L != +0.0f ? Float.floatToIntBits(level4L) : 0);
        result = 31 * result + (level4H != +0.0f ? Float.floatToIntBits(level4H) : 0);
        // A null name adds 0, matching the null handling in equals.
        result = 31 * result + (nameLevel0 != null ? nameLevel0.hashCode() : 0);
        result = 31 * result + (nameLevel1 != null ? nameLevel1.hashCode() : 0);
        result = 31 * result + (nameLevel2 != null ? nameLevel2.hashCode() : 0);
        result = 31 * result + (nameLevel3 != null ? nameLevel3.hashCode() : 0);
        result = 31 * result + (nameLevel4 != null ? nameLevel4.hashCode() : 0);
        // Worked example: with all floats 0, all names null and only colorLevel3 = 1, the sum is
        // 31 * 1 = 31, because colorLevel4 still adds one more multiply by 31. If instead only
        // colorLevel4 = 5, the result is 5.
        result = 31 * result + colorLevel0;
        result = 31 * result + colorLevel1;
        result = 31 * result + colorLevel2;
        result = 31 * result + colorLevel3;
        result = 31 * result + colorLevel4;
        return result;
    }

    /**
     * Writes every field for debugging. The labels do not match the field names: hypo is level 0,
     * hypoEarly is level 1, normal is level 2, diabetesEarly is level 3 and diabetes is level 4.
     */
    @Override
    public String toString() {
        // Names are wrapped in single quotes, and a null name prints as 'null'. Float bounds print
        // in Float.toString form, for example 18.5 or 0.0.
        return "CategoryGlucose{"
                + "hypoL=" + level0L
                + ", hypoH=" + level0H
                + ", hypoEarlyL=" + level1L
                + ", hypoEarlyH=" + level1H
                + ", normalL=" + level2L
                + ", normalH=" + level2H
                + ", diabetesEarlyL=" + level3L
                + ", diabetesEarlyH=" + level3H
                + ", diabetesL=" + level4L
                + ", diabetesH=" + level4H
                + ", nameHypo='" + nameLevel0 + '\''
                + ", nameHypoEarly='" + nameLevel1 + '\''
                + ", nameNormal='" + nameLevel2 + '\''
                + ", nameDiabetesEarly='" + nameLevel3 + '\''
                + ", nameDiabetes='" + nameLevel4 + '\''
                + ", colorHypo=" + colorLevel0
                + ", colorHypoEarly=" + colorLevel1
                + ", colorNormal=" + colorLevel2
                + ", colorDiabetesEarly=" + colorLevel3
                + ", colorDiabetes=" + colorLevel4
                + '}';
    }
}
