/*
 * Turns taps on RecyclerView rows into item clicks by intercepting touch events. Each event is
 * first matched to the row under it. The GestureDetector, whose TapListener accepts single
 * tap-ups, then decides whether the event ends a tap. Only then is the listener given the row view
 * and its adapter position, and the event consumed.
 */
package app.settings;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
{
	public GestureDetector detector;
    public ItemClickListener listener;

	public RecyclerTouchListener(Context context, ItemClickListener itemClickListener)
	{
		this.listener = itemClickListener;
		detector = new GestureDetector(context, new TapListener(this));
	}
	
	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event)
	{
		float x = event.getX();
	    float y = event.getY();

	    // find the topmost child under the touch point
	    View childView = null;
	    // Walks from the last child down because later children draw on top, and adds translation
	    // so moved or animating rows are hit where they appear.
	    for (int i = recyclerView.getChildCount() - 1; i >= 0; --i) {
	        View child = recyclerView.getChildAt(i);
	        float tx = child.getTranslationX();
	        float ty = child.getTranslationY();
	        if ((x >= child.getLeft() + tx && x <= child.getRight() + tx)
	                && (y >= child.getTop() + ty && y <= child.getBottom() + ty)) {
	            childView = child;
	            break;
	        }
	    }
	    // The detector sees only events over a row while a listener is set; returning true
	    // intercepts, so the row itself does not get the tap.
	    if(childView != null && listener != null && detector.onTouchEvent(event))
	    {
	        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
	        listener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
	        return true;
	    }
		return false;
		
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent event)
	{
	}
	
	public interface ItemClickListener {
		void onItemClick(View childView, int position);
	}
}
