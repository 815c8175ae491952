/*
 * Integer constants naming string resources; as compile-time constants, callers inline their
 * values.
 */
package app.res;

public final class StringRes {
  public static final int changelog = 2131755008;
  public static final int changelogtemplate = 2131755009;
  public static final int help = 2131755010;
  public static final int html_report = 2131755011;
}
