/*
 * Orders Schedule objects by date1 and then by employee name, both compared with the default
 * locale's Collator; any other element type throws ClassCastException.
 */
package app.ui2;

import com.dormevo.timeemployee.bean.Schedule;

import java.text.Collator;
import java.util.Comparator;

public class ScheduleComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Schedule p1 = (Schedule) o1;
        Schedule p2 = (Schedule) o2;
        int value = Collator.getInstance().compare(p1.getDate1(), p2.getDate1());
        if (value > 0) {
            return 1;
        } else if (value < 0) {
            return -1;
        } else {
            return Collator.getInstance().compare(p1.getEmployeeName(), p2.getEmployeeName());
        }
    }

}
