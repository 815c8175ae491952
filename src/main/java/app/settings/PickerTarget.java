/*
 * Empty marker type; StartBiweekListener stores one and casts it to StartBiweekTarget.
 */
package app.settings;

public interface PickerTarget
{
}
