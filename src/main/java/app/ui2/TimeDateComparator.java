package app.ui2;

import com.dormevo.timeemployee.bean.Time;

import java.util.Comparator;

/**
 * Orders by date1, then time1. A null date1 always sorts first; when both are null the result is
 * -1 both ways.
 */
public class TimeDateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Time p1 = (Time) o1;
        Time p2 = (Time) o2;
        int result;
        if (p1.getDate1() == null) {
            result = -1;
        } else if (p2.getDate1() == null) {
            result = 1;
        } else {
            result = p1.getDate1().compareTo(p2.getDate1());
            if (result == 0) {
                // time1 is not null-checked here, so equal dates with a null time1 throw.
                result = p1.getTime1().compareTo(p2.getTime1());
            }
        }
        return result;
    }

}
