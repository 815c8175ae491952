/*
 * Reports every single tap-up as handled, so the gesture detector signals a tap.
 */
package app.settings;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapListener extends GestureDetector.SimpleOnGestureListener
{
	public TapListener(RecyclerTouchListener touchListener)
	{
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent event)
	{
		return true;
	}
}
