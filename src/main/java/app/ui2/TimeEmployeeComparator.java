package app.ui2;

import com.dormevo.timeemployee.bean.Time;

import java.util.Comparator;

/**
 * Orders by employee name, then time1. A null name on the left, or a null time on either side with
 * equal names, gives -1 whichever argument comes first.
 */
public class TimeEmployeeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Time p1 = (Time) o1;
        Time p2 = (Time) o2;
        int result = -1;
        if (p1.getEmployeeName() != null) {
            if (p2.getEmployeeName() == null) {
                result = 1;
            } else {
                result = p1.getEmployeeName().compareTo(p2.getEmployeeName());
                if (result == 0) {
                    if (p1.getTime1() == null || p2.getTime1() == null) {
                        result = -1;
                    } else {
                        result = p1.getTime1().compareTo(p2.getTime1());

                    }
                }
            }
        }
        return result;
    }

}
