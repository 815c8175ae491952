/*
 * Receives the chosen time, which TimeSetListener formats as two-digit HH:mm.
 */
package app.settings;

public interface TimeCallback
{
    void onTimeSelected(String time);
}
