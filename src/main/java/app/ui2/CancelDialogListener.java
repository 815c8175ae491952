/*
 * Dialog button listener that cancels its dialog; the LocationTrack passed to the constructor is
 * not kept.
 */
package app.ui2;

import android.content.DialogInterface;

import com.dormevo.timeemployee.util.LocationTrack;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(LocationTrack locationTrack){}

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.cancel();
    }
}
