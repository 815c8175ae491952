/*
 * Holds one set of category bands as a plain mutable bean: a scheme type plus, for each of six
 * bands (optimal, normal, high, grade 1, grade 2, grade 3), a sys low and high bound, a dia low
 * and high bound, a display name and an int colour. The static constants provide preference key
 * strings for six numbered levels, six category codes, four scheme codes and fixed boundary values
 * for three schemes. No method here reads those keys or copies those constants into fields, so
 * whatever builds an instance must fill it through the setters. equals, hashCode and toString each
 * cover every instance field.
 */
package com.dormevo.finance.library.bean;

public class CategoryBloodPressure {

    /**
     * Preference key for the selected scheme; the class only declares it, and the value it stores
     * is not checked against ACC_AHA, ESH_ESC, JNC7 or CUSTOM here.
     */
    public static final String PREF_CATEGORY_TYPE = "prefCategoryBloodPressureType";

    /**
     * Per-level preference keys follow one pattern, a field name plus a level suffix from 0 to 5,
     * with six keys per level (sys low, sys high, dia low, dia high, colour, name). Adding a level
     * means adding all six keys with the next suffix.
     */
    public static final String PREF_SYS_LOW_LEVEL0 = "prefCategoryBloodPressureSysLowLevel0";
    public static final String PREF_SYS_HIGH_LEVEL0 = "prefCategoryBloodPressureSysHighLevel0";
    public static final String PREF_DIA_LOW_LEVEL0 = "prefCategoryBloodPressureDiaLowLevel0";
    public static final String PREF_DIA_HIGH_LEVEL0 = "prefCategoryBloodPressureDiaHighLevel0";
    public static final String PREF_COLOR_LEVEL0 = "prefCategoryBloodPressureColorLevel0";
    public static final String PREF_NAME_LEVEL0 = "prefCategoryBloodPressureNameLevel0";
    public static final String PREF_SYS_LOW_LEVEL1 = "prefCategoryBloodPressureSysLowLevel1";
    public static final String PREF_SYS_HIGH_LEVEL1 = "prefCategoryBloodPressureSysHighLevel1";
    public static final String PREF_DIA_LOW_LEVEL1 = "prefCategoryBloodPressureDiaLowLevel1";
    public static final String PREF_DIA_HIGH_LEVEL1 = "prefCategoryBloodPressureDiaHighLevel1";
    public static final String PREF_COLOR_LEVEL1 = "prefCategoryBloodPressureColorLevel1";
    public static final String PREF_NAME_LEVEL1 = "prefCategoryBloodPressureNameLevel1";
    public static final String PREF_SYS_LOW_LEVEL2 = "prefCategoryBloodPressureSysLowLevel2";
    public static final String PREF_SYS_HIGH_LEVEL2 = "prefCategoryBloodPressureSysHighLevel2";
    public static final String PREF_DIA_LOW_LEVEL2 = "prefCategoryBloodPressureDiaLowLevel2";
    public static final String PREF_DIA_HIGH_LEVEL2 = "prefCategoryBloodPressureDiaHighLevel2";
    public static final String PREF_COLOR_LEVEL2 = "prefCategoryBloodPressureColorLevel2";
    public static final String PREF_NAME_LEVEL2 = "prefCategoryBloodPressureNameLevel2";
    public static final String PREF_SYS_LOW_LEVEL3 = "prefCategoryBloodPressureSysLowLevel3";
    public static final String PREF_SYS_HIGH_LEVEL3 = "prefCategoryBloodPressureSysHighLevel3";
    public static final String PREF_DIA_LOW_LEVEL3 = "prefCategoryBloodPressureDiaLowLevel3";
    public static final String PREF_DIA_HIGH_LEVEL3 = "prefCategoryBloodPressureDiaHighLevel3";
    public static final String PREF_COLOR_LEVEL3 = "prefCategoryBloodPressureColorLevel3";
    public static final String PREF_NAME_LEVEL3 = "prefCategoryBloodPressureNameLevel3";
    public static final String PREF_SYS_LOW_LEVEL4 = "prefCategoryBloodPressureSysLowLevel4";
    public static final String PREF_SYS_HIGH_LEVEL4 = "prefCategoryBloodPressureSysHighLevel4";
    public static final String PREF_DIA_LOW_LEVEL4 = "prefCategoryBloodPressureDiaLowLevel4";
    public static final String PREF_DIA_HIGH_LEVEL4 = "prefCategoryBloodPressureDiaHighLevel4";
    public static final String PREF_COLOR_LEVEL4 = "prefCategoryBloodPressureColorLevel4";
    public static final String PREF_NAME_LEVEL4 = "prefCategoryBloodPressureNameLevel4";
    public static final String PREF_SYS_LOW_LEVEL5 = "prefCategoryBloodPressureSysLowLevel5";
    public static final String PREF_SYS_HIGH_LEVEL5 = "prefCategoryBloodPressureSysHighLevel5";
    public static final String PREF_DIA_LOW_LEVEL5 = "prefCategoryBloodPressureDiaLowLevel5";
    public static final String PREF_DIA_HIGH_LEVEL5 = "prefCategoryBloodPressureDiaHighLevel5";
    public static final String PREF_COLOR_LEVEL5 = "prefCategoryBloodPressureColorLevel5";
    public static final String PREF_NAME_LEVEL5 = "prefCategoryBloodPressureNameLevel5";
    /**
     * Six category codes, 0 to 5, the same count as the six numbered preference levels and the six
     * name and colour fields; nothing in this class maps one onto another.
     */
    public static final int CATEGORY_NORMAL = 0;
    public static final int CATEGORY_HYPOTENSION = 1;
    public static final int CATEGORY_PRE = 2;
    public static final int CATEGORY_GRADE1 = 3;
    public static final int CATEGORY_GRADE2 = 4;
    public static final int CATEGORY_GRADE3 = 5;

    /**
     * Scheme code 0, followed by its fixed bounds; like ESH_ESC (1), JNC7 (2) and CUSTOM (3), it
     * is a value meant for the type field.
     */
    public static final int ACC_AHA = 0;
    /**
     * Neighbouring bands in this set share endpoints, e.g. NORMAL_SYS_H and HIGH_SYS_L are both
     * 120. Whether an edge value such as 120 lands in the lower or upper band depends on
     * comparison code that is not in this class.
     */
    public static final int ACC_AHA_HIGH_SYS_L = 120;
    public static final int ACC_AHA_HIGH_SYS_H = 129;
    public static final int ACC_AHA_HIGH_DIA_L = 0;
    public static final int ACC_AHA_HIGH_DIA_H = 80;
    public static final int ACC_AHA_NORMAL_SYS_L = 0;
    public static final int ACC_AHA_NORMAL_SYS_H = 120;
    public static final int ACC_AHA_NORMAL_DIA_L = 0;
    public static final int ACC_AHA_NORMAL_DIA_H = 80;
    public static final int ACC_AHA_GRADE1_SYS_L = 130;
    public static final int ACC_AHA_GRADE1_SYS_H = 139;
    public static final int ACC_AHA_GRADE1_DIA_L = 80;
    public static final int ACC_AHA_GRADE1_DIA_H = 89;
    public static final int ACC_AHA_GRADE2_SYS_L = 140;
    public static final int ACC_AHA_GRADE2_SYS_H = 179;
    public static final int ACC_AHA_GRADE2_DIA_L = 90;
    public static final int ACC_AHA_GRADE2_DIA_H = 119;
    /**
     * The top band in this set has only a low bound (sys 180, dia 120), so it is open-ended above;
     * sysGrade3H and diaGrade3H have no matching constant to copy from.
     */
    public static final int ACC_AHA_GRADE3_SYS_L = 180;
    public static final int ACC_AHA_GRADE3_DIA_L = 120;
    /**
     * Scheme code 1. This set has bounds for all six bands, from OPTIMAL to GRADE3, and again the
     * top band has only low bounds (sys 180, dia 110).
     */
    public static final int ESH_ESC = 1;
    public static final int ESH_ESC_OPTIMAL_SYS_L = 0;
    public static final int ESH_ESC_OPTIMAL_SYS_H = 120;
    public static final int ESH_ESC_OPTIMAL_DIA_L = 0;
    public static final int ESH_ESC_OPTIMAL_DIA_H = 80;
    public static final int ESH_ESC_NORMAL_SYS_L = 120;
    public static final int ESH_ESC_NORMAL_SYS_H = 129;
    public static final int ESH_ESC_NORMAL_DIA_L = 80;
    public static final int ESH_ESC_NORMAL_DIA_H = 84;
    public static final int ESH_ESC_HIGH_SYS_L = 130;
    public static final int ESH_ESC_HIGH_SYS_H = 139;
    public static final int ESH_ESC_HIGH_DIA_L = 85;
    public static final int ESH_ESC_HIGH_DIA_H = 89;
    public static final int ESH_ESC_GRADE1_SYS_L = 140;
    public static final int ESH_ESC_GRADE1_SYS_H = 159;
    public static final int ESH_ESC_GRADE1_DIA_L = 90;
    public static final int ESH_ESC_GRADE1_DIA_H = 99;
    public static final int ESH_ESC_GRADE2_SYS_L = 160;
    public static final int ESH_ESC_GRADE2_SYS_H = 179;
    public static final int ESH_ESC_GRADE2_DIA_L = 100;
    public static final int ESH_ESC_GRADE2_DIA_H = 109;
    public static final int ESH_ESC_GRADE3_SYS_L = 180;
    public static final int ESH_ESC_GRADE3_DIA_L = 110;
    /**
     * Scheme code 2. This set stops at GRADE2 and defines no OPTIMAL or GRADE3 bounds, so filling
     * a bean from it leaves those fields at whatever the caller sets, or 0 by default.
     */
    public static final int JNC7 = 2;
    public static final int JNC7_NORMAL_SYS_L = 0;
    public static final int JNC7_NORMAL_SYS_H = 120;
    public static final int JNC7_NORMAL_DIA_L = 0;
    public static final int JNC7_NORMAL_DIA_H = 80;
    public static final int JNC7_HIGH_SYS_L = 120;
    public static final int JNC7_HIGH_SYS_H = 139;
    public static final int JNC7_HIGH_DIA_L = 80;
    public static final int JNC7_HIGH_DIA_H = 90;
    public static final int JNC7_GRADE1_SYS_L = 140;
    public static final int JNC7_GRADE1_SYS_H = 159;
    public static final int JNC7_GRADE1_DIA_L = 90;
    public static final int JNC7_GRADE1_DIA_H = 99;
    /**
     * GRADE2 has only low bounds here (sys 160, dia 100), making it this scheme's open-ended top
     * band.
     */
    public static final int JNC7_GRADE2_SYS_L = 160;
    public static final int JNC7_GRADE2_DIA_L = 100;
    /**
     * Scheme code 3 carries no fixed bounds; every band value must come from elsewhere, such as
     * the per-level preference keys above.
     */
    public static final int CUSTOM = 3;
    /**
     * Scheme code for this instance; a new bean starts at 0, which equals ACC_AHA, even though no
     * ACC_AHA bounds have been set.
     */
    private int type;
    /**
     * Sys bounds, a low and a high per band. They default to 0 and are never checked against each
     * other, so a low above its high or overlapping bands are accepted as given.
     */
    private int sysOptimalL;
    private int sysOptimalH;
    private int sysNormalL;
    private int sysNormalH;
    private int sysHighL;
    private int sysHighH;
    private int sysGrade1L;
    private int sysGrade1H;
    private int sysGrade2L;
    private int sysGrade2H;
    private int sysGrade3L;
    private int sysGrade3H;

    /**
     * Dia bounds mirror the sys fields band for band; the same defaults and lack of ordering
     * checks apply.
     */
    private int diaOptimalL;
    private int diaOptimalH;
    private int diaNormalL;
    private int diaNormalH;
    private int diaHighL;
    private int diaHighH;
    private int diaGrade1L;
    private int diaGrade1H;
    private int diaGrade2L;
    private int diaGrade2H;
    private int diaGrade3L;
    private int diaGrade3H;
    /**
     * Display names per band; each starts as null until set, and equals, hashCode and toString all
     * handle null.
     */
    private String nameOptimal;
    private String nameNormal;
    private String nameHigh;
    private String nameGrade1;
    private String nameGrade2;
    private String nameGrade3;
    /**
     * Colours per band, stored as plain ints with no range check; a new bean has 0 in each.
     */
    private int colorOptimal;
    private int colorNormal;
    private int colorHigh;
    private int colorGrade1;
    private int colorGrade2;
    private int colorGrade3;

    /**
     * Colour getters return the stored int unchanged; their setters appear further down, after the
     * name accessors.
     */
    public int getColorOptimal() {
        return colorOptimal;
    }

    public int getColorNormal() {
        return colorNormal;
    }

    public int getColorHigh() {
        return colorHigh;
    }

    public int getColorGrade1() {
        return colorGrade1;
    }

    public int getColorGrade2() {
        return colorGrade2;
    }

    public int getColorGrade3() {
        return colorGrade3;
    }

    public String getNameOptimal() {
        return nameOptimal;
    }

    /**
     * Name setters store the reference they are given, null included, with no trimming or
     * validation.
     */
    public void setNameOptimal(String nameOptimal) {
        this.nameOptimal = nameOptimal;
    }

    public String getNameNormal() {
        return nameNormal;
    }

    public void setNameNormal(String nameNormal) {
        this.nameNormal = nameNormal;
    }

    public String getNameHigh() {
        return nameHigh;
    }

    public void setNameHigh(String nameHigh) {
        this.nameHigh = nameHigh;
    }

    public String getNameGrade1() {
        return nameGrade1;
    }

    public void setNameGrade1(String nameGrade1) {
        this.nameGrade1 = nameGrade1;
    }

    public String getNameGrade2() {
        return nameGrade2;
    }

    public void setNameGrade2(String nameGrade2) {
        this.nameGrade2 = nameGrade2;
    }

    public String getNameGrade3() {
        return nameGrade3;
    }

    public void setNameGrade3(String nameGrade3) {
        this.nameGrade3 = nameGrade3;
    }

    /**
     * Colour setters accept any int; because hashCode and equals include colours, changing one
     * alters both results.
     */
    public void setColorOptimal(int colorOptimal) {
        this.colorOptimal = colorOptimal;
    }

    public void setColorNormal(int colorNormal) {
        this.colorNormal = colorNormal;
    }

    public void setColorHigh(int colorHigh) {
        this.colorHigh = colorHigh;
    }

    public void setColorGrade1(int colorGrade1) {
        this.colorGrade1 = colorGrade1;
    }

    public void setColorGrade2(int colorGrade2) {
        this.colorGrade2 = colorGrade2;
    }

    public void setColorGrade3(int colorGrade3) {
        this.colorGrade3 = colorGrade3;
    }

    /**
     * Bound accessors store and return ints as given. Changing any of them after the bean is used
     * as a key in a HashMap or HashSet changes its hash code, so later lookups can miss it.
     */
    public int getDiaGrade2H() {
        return diaGrade2H;
    }

    public void setDiaGrade2H(int diaGrade2H) {
        this.diaGrade2H = diaGrade2H;
    }

    public int getDiaGrade2L() {
        return diaGrade2L;
    }

    public void setDiaGrade2L(int diaGrade2L) {
        this.diaGrade2L = diaGrade2L;
    }

    public int getDiaGrade3H() {
        return diaGrade3H;
    }

    public void setDiaGrade3H(int diaGrade3H) {
        this.diaGrade3H = diaGrade3H;
    }

    public int getDiaGrade3L() {
        return diaGrade3L;
    }

    public void setDiaGrade3L(int diaGrade3L) {
        this.diaGrade3L = diaGrade3L;
    }

    public int getDiaHighH() {
        return diaHighH;
    }

    public void setDiaHighH(int diaHighH) {
        this.diaHighH = diaHighH;
    }

    public int getDiaHighL() {
        return diaHighL;
    }

    public void setDiaHighL(int diaHighL) {
        this.diaHighL = diaHighL;
    }

    public int getDiaNormalH() {
        return diaNormalH;
    }

    public void setDiaNormalH(int diaNormalH) {
        this.diaNormalH = diaNormalH;
    }

    public int getDiaNormalL() {
        return diaNormalL;
    }

    public void setDiaNormalL(int diaNormalL) {
        this.diaNormalL = diaNormalL;
    }

    public int getDiaOptimalH() {
        return diaOptimalH;
    }

    public void setDiaOptimalH(int diaOptimalH) {
        this.diaOptimalH = diaOptimalH;
    }

    public int getDiaOptimalL() {
        return diaOptimalL;
    }

    public void setDiaOptimalL(int diaOptimalL) {
        this.diaOptimalL = diaOptimalL;
    }

    public int getSysGrade2H() {
        return sysGrade2H;
    }

    public void setSysGrade2H(int sysGrade2H) {
        this.sysGrade2H = sysGrade2H;
    }

    public int getSysGrade2L() {
        return sysGrade2L;
    }

    public void setSysGrade2L(int sysGrade2L) {
        this.sysGrade2L = sysGrade2L;
    }

    public int getSysGrade3H() {
        return sysGrade3H;
    }

    public void setSysGrade3H(int sysGrade3H) {
        this.sysGrade3H = sysGrade3H;
    }

    public int getSysGrade3L() {
        return sysGrade3L;
    }

    public void setSysGrade3L(int sysGrade3L) {
        this.sysGrade3L = sysGrade3L;
    }

    public int getSysHighH() {
        return sysHighH;
    }

    public void setSysHighH(int sysHighH) {
        this.sysHighH = sysHighH;
    }

    public int getSysHighL() {
        return sysHighL;
    }

    public void setSysHighL(int sysHighL) {
        this.sysHighL = sysHighL;
    }

    public int getSysNormalH() {
        return sysNormalH;
    }

    public void setSysNormalH(int sysNormalH) {
        this.sysNormalH = sysNormalH;
    }

    public int getSysNormalL() {
        return sysNormalL;
    }

    public void setSysNormalL(int sysNormalL) {
        this.sysNormalL = sysNormalL;
    }

    public int getSysOptimalH() {
        return sysOptimalH;
    }

    public void setSysOptimalH(int sysOptimalH) {
        this.sysOptimalH = sysOptimalH;
    }

    public int getSysOptimalL() {
        return sysOptimalL;
    }

    public void setSysOptimalL(int sysOptimalL) {
        this.sysOptimalL = sysOptimalL;
    }

    public int getSysGrade1H() {
        return sysGrade1H;
    }

    public void setSysGrade1H(int sysGrade1H) {
        this.sysGrade1H = sysGrade1H;
    }

    public int getSysGrade1L() {
        return sysGrade1L;
    }

    public void setSysGrade1L(int sysGrade1L) {
        this.sysGrade1L = sysGrade1L;
    }

    public int getDiaGrade1H() {
        return diaGrade1H;
    }

    public void setDiaGrade1H(int diaGrade1H) {
        this.diaGrade1H = diaGrade1H;
    }

    public int getDiaGrade1L() {
        return diaGrade1L;
    }

    public void setDiaGrade1L(int diaGrade1L) {
        this.diaGrade1L = diaGrade1L;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any int, not just the four scheme codes, and does not reload or reset any bounds,
     * names or colours.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Folds all 37 fields into one value with the usual multiply-by-31 chain, starting from
        // type, then sys bounds, dia bounds, names and colours. The order affects the number
        // produced but not whether it agrees with equals.
        int result = type;
        // Worked step: with type 1 and sysOptimalL 2, result becomes 31 * 1 + 2 = 33 before
        // sysOptimalH is mixed in.
        result = 31 * result + sysOptimalL;
        result = 31 * result + sysOptimalH;
        result = 31 * result + sysNormalL;
        result = 31 * result + sysNormalH;
        result = 31 * result + sysHighL;
        result = 31 * result + sysHighH;
        result = 31 * result + sysGrade1L;
        result = 31 * result + sysGrade1H;
        result = 31 * result + sysGrade2L;
        result = 31 * result + sysGrade2H;
        result = 31 * result + sysGrade3L;
        result = 31 * result + sysGrade3H;
        result = 31 * result + diaOptimalL;
        result = 31 * result + diaOptimalH;
        result = 31 * result + diaNormalL;
        result = 31 * result + diaNormalH;
        result = 31 * result + diaHighL;
        result = 31 * result + diaHighH;
        result = 31 * result + diaGrade1L;
        result = 31 * result + diaGrade1H;
        result = 31 * result + diaGrade2L;
        result = 31 * result + diaGrade2H;
        result = 31 * result + diaGrade3L;
        result = 31 * result + diaGrade3H;
        // A null name adds 0 rather than throwing, which matches equals treating two null names as
        // equal.
        result = 31 * result + (nameOptimal != null ? nameOptimal.hashCode() : 0);
        result = 31 * result + (nameNormal != null ? nameNormal.hashCode() : 0);
        result = 31 * result + (nameHigh != null ? nameHigh.hashCode() : 0);
        result = 31 * result + (nameGrade1 != null ? nameGrade1.hashCode() : 0);
        result = 31 * result + (nameGrade2 != null ? nameGrade2.hashCode() : 0);
        result = 31 * result + (nameGrade3 != null ? nameGrade3.hashCode() : 0);
        // Colours go in last, as raw ints with no masking.
        result = 31 * result + colorOptimal;
        result = 31 * result + colorNormal;
        result = 31 * result + colorHigh;
        result = 31 * result + colorGrade1;
        result = 31 * result + colorGrade2;
        result = 31 * result + colorGrade3;
        // int overflow during the chain wraps silently, which is acceptable for a hash. A bean
        // left at all defaults hashes to 0, because every step adds 0 to 31 * 0.
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // A bean always equals itself, so the field-by-field checks are skipped.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // CategoryBloodPressure even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        CategoryBloodPressure that = (CategoryBloodPressure) o;

        // Int fields are checked first and the first mismatch returns false. The field order here
        // differs from hashCode, but the set of fields is the same, so equal beans still hash
        // alike.
        if (type != that.type) return false;
        if (sysOptimalL != that.sysOptimalL) return false;
        if (sysOptimalH != that.sysOptimalH) return false;
        if (sysNormalL != that.sysNormalL) return false;
        if (sysNormalH != that.sysNormalH) return false;
        if (sysHighL != that.sysHighL) return false;
        if (sysHighH != that.sysHighH) return false;
        if (sysGrade1L != that.sysGrade1L) return false;
        if (sysGrade1H != that.sysGrade1H) return false;
        if (sysGrade2L != that.sysGrade2L) return false;
        if (sysGrade2H != that.sysGrade2H) return false;
        if (sysGrade3L != that.sysGrade3L) return false;
        if (sysGrade3H != that.sysGrade3H) return false;
        if (diaOptimalL != that.diaOptimalL) return false;
        if (diaOptimalH != that.diaOptimalH) return false;
        if (diaNormalL != that.diaNormalL) return false;
        if (diaNormalH != that.diaNormalH) return false;
        if (diaHighL != that.diaHighL) return false;
        if (diaHighH != that.diaHighH) return false;
        if (diaGrade1L != that.diaGrade1L) return false;
        if (diaGrade1H != that.diaGrade1H) return false;
        if (diaGrade2L != that.diaGrade2L) return false;
        if (diaGrade2H != that.diaGrade2H) return false;
        if (diaGrade3L != that.diaGrade3L) return false;
        if (diaGrade3H != that.diaGrade3H) return false;
        if (colorOptimal != that.colorOptimal) return false;
        if (colorNormal != that.colorNormal) return false;
        if (colorHigh != that.colorHigh) return false;
        if (colorGrade1 != that.colorGrade1) return false;
        if (colorGrade2 != that.colorGrade2) return false;
        if (colorGrade3 != that.colorGrade3) return false;
        // Each name comparison is null-aware: two nulls match, while null against a non-null name
        // fails.
        if (nameOptimal != null ? !nameOptimal.equals(that.nameOptimal) : that.nameOptimal != null)
            return false;
        if (nameNormal != null ? !nameNormal.equals(that.nameNormal) : that.nameNormal != null)
            return false;
        if (nameHigh != null ? !nameHigh.equals(that.nameHigh) : that.nameHigh != null)
            return false;
        if (nameGrade1 != null ? !nameGrade1.equals(that.nameGrade1) : that.nameGrade1 != null)
            return false;
        if (nameGrade2 != null ? !nameGrade2.equals(that.nameGrade2) : that.nameGrade2 != null)
            return false;
        // The last name check gives the result directly instead of ending with return true.
        return nameGrade3 != null ? nameGrade3.equals(that.nameGrade3) : that.nameGrade3 == null;
    }

    @Override
    public String toString() {
        // The label is CategoryBP, not the full class name, so log searches should use that
        // prefix.
        final StringBuilder sb = new StringBuilder("CategoryBP{type=");
        sb.append(type);
        sb.append(", sysOptimalL=");
        sb.append(sysOptimalL);
        sb.append(", sysOptimalH=");
        sb.append(sysOptimalH);
        sb.append(", sysNormalL=");
        sb.append(sysNormalL);
        sb.append(", sysNormalH=");
        sb.append(sysNormalH);
        sb.append(", sysHighL=");
        sb.append(sysHighL);
        sb.append(", sysHighH=");
        sb.append(sysHighH);
        sb.append(", sysGrade1L=");
        sb.append(sysGrade1L);
        sb.append(", sysGrade1H=");
        sb.append(sysGrade1H);
        sb.append(", sysGrade2L=");
        sb.append(sysGrade2L);
        sb.append(", sysGrade2H=");
        sb.append(sysGrade2H);
        sb.append(", sysGrade3L=");
        sb.append(sysGrade3L);
        sb.append(", sysGrade3H=");
        sb.append(sysGrade3H);
        sb.append(", diaOptimalL=");
        sb.append(diaOptimalL);
        sb.append(", diaOptimalH=");
        sb.append(diaOptimalH);
        sb.append(", diaNormalL=");
        sb.append(diaNormalL);
        sb.append(", diaNormalH=");
        sb.append(diaNormalH);
        sb.append(", diaHighL=");
        sb.append(diaHighL);
        sb.append(", diaHighH=");
        sb.append(diaHighH);
        sb.append(", diaGrade1L=");
        sb.append(diaGrade1L);
        sb.append(", diaGrade1H=");
        sb.append(diaGrade1H);
        sb.append(", diaGrade2L=");
        sb.append(diaGrade2L);
        sb.append(", diaGrade2H=");
        sb.append(diaGrade2H);
        sb.append(", diaGrade3L=");
        sb.append(diaGrade3L);
        sb.append(", diaGrade3H=");
        sb.append(diaGrade3H);
        // Names are printed inside single quotes under labels such as optimalName rather than the
        // field names, and StringBuilder appends a null name as the text null, giving
        // optimalName='null'.
        sb.append(", optimalName='");
        sb.append(nameOptimal).append('\'');
        sb.append(", normalName='");
        sb.append(nameNormal).append('\'');
        sb.append(", highName='");
        sb.append(nameHigh).append('\'');
        sb.append(", grade1Name='");
        sb.append(nameGrade1).append('\'');
        sb.append(", grade2Name='");
        sb.append(nameGrade2).append('\'');
        sb.append(", grade3Name='");
        sb.append(nameGrade3).append('\'');
        // Colours print as plain decimal ints, e.g. -1 rather than a hex form.
        sb.append(", optimalColor=");
        sb.append(colorOptimal);
        sb.append(", normalColor=");
        sb.append(colorNormal);
        sb.append(", highColor=");
        sb.append(colorHigh);
        sb.append(", grade1Color=");
        sb.append(colorGrade1);
        sb.append(", grade2Color=");
        sb.append(colorGrade2);
        sb.append(", grade3Color=");
        sb.append(colorGrade3);
        // Closes the braces opened after CategoryBP, so the output reads as one braced record.
        sb.append('}');
        return sb.toString();
    }
}
