/*
 * Holds public static final int constants, each naming one array resource by an integer. As
 * compile-time constants, their values are copied into every class that reads them, so a changed
 * value takes effect there only after those classes are recompiled. The values rise with the
 * declaration order and skip a few numbers, and no two fields share a value.
 */
package app.res;

public final class ArrayRes {
  public static final int alarmSnoozeDuration = 2130903040;
  public static final int alarmSnoozeDurationValue = 2130903041;
  public static final int country = 2130903042;
  public static final int countryValue = 2130903043;
  public static final int currencyData = 2130903044;
  public static final int dateFormatList = 2130903045;
  public static final int dateFormatValues = 2130903046;
  public static final int dateShortFormat = 2130903047;
  public static final int decimal_length = 2130903048;
  public static final int default_colors = 2130903049;
  public static final int firstDayWeek = 2130903050;
  public static final int firstDayWeekValue = 2130903051;
  public static final int glucoseUnitList = 2130903052;
  public static final int glucoseUnitListValue = 2130903053;
  public static final int paymentTermsValue = 2130903056;
  public static final int shortDayName = 2130903059;
  public static final int shortMonthName = 2130903060;
  public static final int shortWeekDayName = 2130903061;
  public static final int themeName = 2130903062;
  public static final int themeValue = 2130903063;
  public static final int timeFormatValues = 2130903064;
  public static final int week = 2130903065;
  public static final int weekValue = 2130903066;
  public static final int weightUnitList = 2130903067;
  public static final int weightUnitListValue = 2130903068;
  public static final int yearShortFormat = 2130903069;
}
