/*
 * Reads schedules for callers and holds the schedule DAO that the schedule tasks write through;
 * the DAO comes from the manager's getter rather than being created here. getSchedules passes the
 * caller's where clause straight to the query with no selection arguments and no ordering, so a
 * null clause returns every row. It converts each row and keeps the result in the schedules field.
 */
package app.sync.store;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.ScheduleDao;
import com.dormevo.timeemployee.bean.Schedule;

import java.util.ArrayList;
import java.util.List;

public class ScheduleRepository extends BaseRepository {
    public final ScheduleDao scheduleDao;
    public List<Schedule> schedules;

    public ScheduleRepository(Context context) {
        super(context);
        scheduleDao = daoManager.getScheduleDao();
    }

    public List<Schedule> getSchedules(String where) {
        try {
            Cursor cursor = scheduleDao.db.query(false, "SCHEDULE", ScheduleDao.columns, where, null, null, null, null, null);
            ArrayList<Schedule> list = new ArrayList();
            if (cursor.moveToFirst()) {
                do {
                    Schedule schedule = scheduleDao.cursorToSchedule(cursor);

                    list.add(schedule);
                } while (cursor.moveToNext());
            }

            cursor.close();
            schedules = list;
        } finally {
        }
        return this.schedules;
    }
}
