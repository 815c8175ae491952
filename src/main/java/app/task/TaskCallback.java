/*
 * runTask runs off the UI thread; onFinished runs afterward on it.
 */
package app.task;

public interface TaskCallback
{
	void onFinished();
	void runTask();
	
}
