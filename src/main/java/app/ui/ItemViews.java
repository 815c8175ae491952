/*
 * Item type built from header text, optional pre-header text, two text views and a separator.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public class ItemViews {

	public ItemViews(String headerValue, TextView value, TextView subValue, View sep) {
	}

	public ItemViews(String preHeaderValue, String headerValue, TextView value, TextView subValue, View sep) {
	}

}
