/*
 * Dialog button listener that opens the system location settings screen, starting it from the
 * context of the LocationTrack given at construction.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dormevo.timeemployee.util.LocationTrack;

public class OpenLocationSettingsListener implements DialogInterface.OnClickListener {

    public final LocationTrack locationTrack;

    public OpenLocationSettingsListener(LocationTrack locationTrack){
        this.locationTrack = locationTrack;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        locationTrack.context.startActivity(intent);
    }
}
