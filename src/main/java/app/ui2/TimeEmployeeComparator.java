package app.ui2;

import com.dormevo.timeemployee.bean.Time;

import java.util.Comparator;

/**
 * Orders by employee name, then time1. A null name or time sorts first; two nulls are equal.
 */
public class TimeEmployeeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Time p1 = (Time) o1;
        Time p2 = (Time) o2;
        int result = p2.getEmployeeName() == null ? 0 : -1;
        if (p1.getEmployeeName() != null) {
            if (p2.getEmployeeName() == null) {
                result = 1;
            } else {
                result = p1.getEmployeeName().compareTo(p2.getEmployeeName());
                if (result == 0) {
                    result = Comparator.nullsFirst(String::compareTo).compare(p1.getTime1(), p2.getTime1());
                }
            }
        }
        return result;
    }

}
