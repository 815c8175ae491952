/*
 * Holds a shared locale, fixed to US, and the last-built instance.
 */
package app.settings;

import java.util.Locale;

public class Defaults
{
	public static Defaults instance;
	public static Locale locale = Locale.US;

	public Defaults()
	{
		instance = this;
	}
}
