/*
 * Thin wrappers over SharedPreferences and string building, each a single call that keeps no state
 * of its own.
 */
package app.common;

import android.content.SharedPreferences;

/**
 * Small string and preference helpers shared by the screens.
 */
public class CommonUtils {

    public static boolean putString(SharedPreferences prefs, String key, String value) {
        // commit writes at once on the calling thread and returns whether the write succeeded.
        return prefs.edit().putString(key, value).commit();
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendCondition(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String prefixNumber(String prefix, int number) {
        return prefix + number;
    }
}
