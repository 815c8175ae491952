package app.ui2;

import com.dormevo.timeemployee.bean.Time;

import java.util.Comparator;

/**
 * Orders by date1, then time1. A null date1 or time1 sorts first; two nulls are equal.
 */
public class TimeDateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Time p1 = (Time) o1;
        Time p2 = (Time) o2;
        int result;
        if (p1.getDate1() == null) {
            result = p2.getDate1() == null ? 0 : -1;
        } else if (p2.getDate1() == null) {
            result = 1;
        } else {
            result = p1.getDate1().compareTo(p2.getDate1());
            if (result == 0) {
                result = Comparator.nullsFirst(String::compareTo).compare(p1.getTime1(), p2.getTime1());
            }
        }
        return result;
    }

}
