/*
 * Maps a sync table name to the Gson type TransferData<T> for that table's bean, so a synchronise
 * reply can be parsed together with its generic rows; it also inherits the client holder whose
 * service SyncAdapter uses for its requests.
 */
package app.service;

import app.sync.SharedClientHolder;

import com.dormevo.timeemployee.bean.CompanyPreference;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Photo;
import com.dormevo.timeemployee.bean.Schedule;
import com.dormevo.timeemployee.bean.Time;
import com.dormevo.timeemployee.bean.TransferData;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TransferTypes extends SharedClientHolder {

    /**
     * Returns null for any name not listed; Gson then cannot parse that table's response.
     */
    public final Type getTransferType(String tableName) {
        Type type=null;

        //switch by table name
        switch (tableName) {
            case "LOCATION":
                type = new TypeToken<TransferData<Location>>(){}.getType();
                break;
            case "EMPLOYEE":
                type = new TypeToken<TransferData<Employee>>(){}.getType();
                break;
            case "TIMESHEET":
                type = new TypeToken<TransferData<Time>>(){}.getType();
                break;
            case "COMPANY_PREFERENCE":
                type = new TypeToken<TransferData<CompanyPreference>>(){}.getType();
                break;
            case "SCHEDULE":
                type = new TypeToken<TransferData<Schedule>>(){}.getType();
                break;
            case "PHOTO":
                type = new TypeToken<TransferData<Photo>>(){}.getType();
                break;
        }

        return type;
    }
}
