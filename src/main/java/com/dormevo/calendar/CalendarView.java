/*
 * Shows one month as a seven-column grid of day cells, starting each row on the weekday stored in
 * the default shared preferences, with days spilling over from the months before and after drawn
 * in out-of-month colours. The grid and its DayAdapter are built on the first size change, once
 * the view width is known. The adapter then walks the dates cell by cell, carrying counters from
 * one getView call to the next. Each cell asks the CalendarListener for its text and reports
 * single and repeated taps back to it. The shown year and month survive state saving through
 * CalendarState.
 */
package com.dormevo.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.timeemployee.util.AppUtils;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;

import java.util.Calendar;

/**
 * This class is rendered to create a calendar view
 */

public class CalendarView extends LinearLayout {
    /**
     * Built lazily in onSizeChanged and null until the view is first laid out; the null check
     * there keeps later size changes from rebuilding it.
     */
    public GridView grid;
    /**
     * Last width passed to onSizeChanged, used to size the seven columns.
     */
    public int width = 0;
    /**
     * Five or six, chosen in onSizeChanged from how many cells the leading days plus the month
     * need; getCount returns this times seven.
     */
    public int weekRows = 5;
    /**
     * Held one above Calendar.MONTH numbering: it is set from the current month plus one and
     * turned back with month - 1 before being given to Calendar.
     */
    public int month = 0;
    public int year = 0;
    /**
     * Must be set before the grid first asks for cells, since getView calls getDayText on it
     * without a null check.
     */
    public CalendarListener listener;

    public Context context;
    public int daysInMonth = 0;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day, 1 for Sunday to 7 for Saturday.
     */
    public int firstDayPosition = 0;
    /**
     * Weekday that starts each row, in the same 1 to 7 numbering; a non-numeric preference value
     * makes parseInt throw NumberFormatException in the constructor.
     */
    public int firstDayOfWeek;
    /**
     * Date string of the last tapped cell, set by the click handler; a cell bound later with the
     * same date re-selects itself.
     */
    public String selectedDate;

    // Constructor for CalendarView
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String firstDayOfWeekStr = pref.getString("prefFirstDayOfWeek", "1");
        firstDayOfWeek = Integer.parseInt(firstDayOfWeekStr);
        month = AppUtils.getMonthOfDate(AppUtils.getCurrentDate()) + 1;
        year = AppUtils.getYearOfDate(AppUtils.getCurrentDate());
    }

    // Overridden restoreinstanceState method to restore the shown year and month
    @Override
    public void onRestoreInstanceState(Parcelable baseState) {
        // The cast expects the CalendarState produced by onSaveInstanceState; the superclass is
        // handed only its own nested state.
        CalendarState ss = (CalendarState) baseState;
        super.onRestoreInstanceState(ss.getSuperState());
        this.year = ss.year;
        this.month = ss.month;
    }

    // Overridden SaveInstanceState method to save the shown year and month
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new CalendarState(superState, this.year, this.month);
    }

    /**
     * Builds the grid the first time a size is known, because the column width depends on it;
     * later calls only record the new width.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.width = width;
        if (grid == null) {
            grid = new GridView(context);

            // set up calendar
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // The leading cells are the steps from firstDayOfWeek forward to this weekday,
            // wrapping past Saturday.
            firstDayPosition = calendar.get(Calendar.DAY_OF_WEEK);
            daysInMonth = calendar.getActualMaximum(Calendar.DATE);
            if (firstDayPosition != firstDayOfWeek) {
                int required = 0;
                // The row start comes earlier in the week than the 1st, so the gap is the plain
                // difference, e.g. rows starting Sunday (1) with the 1st on Wednesday (4) give 3
                // leading cells.
                if (firstDayOfWeek < firstDayPosition) {
                    required = firstDayPosition - firstDayOfWeek + daysInMonth;
                } else {
                    // Otherwise the gap wraps: rows starting Monday (2) with the 1st on Sunday (1)
                    // give 7 - 2 + 1 = 6 leading cells, so a 31-day month needs 37 cells.
                    required = 7 - firstDayOfWeek + daysInMonth + firstDayPosition;
                }
                // 35 cells fill five rows; 37, as in the example above, needs a sixth.
                if (required <= 35) {
                    weekRows = 5;
                } else {
                    weekRows = 6;
                }
            } else {
                // With no leading cells, a month of up to 31 days fits in five rows.
                weekRows = 5;
            }
            // This background shows through the 2-pixel gaps set below and acts as the line colour
            // between day cells.
            grid.setBackgroundColor(0xffd0d0d2);

            // adjust width of column
            grid.setColumnWidth((this.width - 12) / 7);

            // display 7 columns
            grid.setNumColumns(7);
            // Six 2-pixel gaps between seven columns account for the 12 subtracted from the width;
            // a 712-pixel view gives 100-pixel columns.
            grid.setHorizontalSpacing(2);
            grid.setVerticalSpacing(2);
            grid.setScrollbarFadingEnabled(true);

            // the adapter for frame
            grid.setAdapter(new DayAdapter());
            removeView(grid);
            addView(grid);
        }
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    // Interface to be implemented by content creators
    public static interface CalendarListener {
        /**
         * Called with the tapped cell's date on a first tap.
         */
        public void onDateClick(String date);

        /**
         * Called when the already selected cell is tapped again.
         */
        public void onDateDoubleClick(String date);

        /**
         * Supplies the text shown under the day number for the given date.
         */
        public String getDayText(String date);
    }

    // Adapter to be used in GridView in onSizeChanged method
    public class DayAdapter extends BaseAdapter {
        /**
         * Length of the month before the shown one, set when position 0 is bound.
         */
        public int daysInPrevMonth = 0;
        /**
         * Day number of the cell being bound, carried over from the previous getView call.
         */
        public int dayCounter = 0;
        /**
         * Cell tapped last; a second tap on this same cell counts as a double click.
         */
        public View lastClickedView;
        /**
         * 0 while walking the previous month's tail, 1 once the shown month has started.
         */
        public int nextMonthFlag = 0;
        public final LayoutInflater inflater;
        /**
         * -1, 0 or 1: the month of the current cell relative to the shown one, added to month when
         * the date string is built.
         */
        public int monthOffset = 0;
        /**
         * Taken once when the adapter is created, so it does not change while the grid stays open.
         */
        public final String today = AppUtils.getCurrentDate();

        public DayAdapter() {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Every cell of every row, leading and trailing days included.
         */
        @Override
        public int getCount() {
            return weekRows * 7;
            // one day per week days row and remaining rows as per the weekRows
            // value
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * The date comes from state left by the previous call, so dates are right only when
         * positions are asked for in order from 0, and position 0 restarts the walk. convertView
         * is not reused; every call inflates a new cell.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Start getting day and month
            if (position == 0) {
                if (firstDayPosition != firstDayOfWeek) {
                    Calendar cal1 = Calendar.getInstance();
                    cal1.set(Calendar.YEAR, year);
                    // month - 2 is the previous month in Calendar numbering; a lenient Calendar
                    // rolls -1 back to December of the year before.
                    cal1.set(Calendar.MONTH, month - 2);
                    cal1.set(Calendar.DAY_OF_MONTH, 1);
                    daysInPrevMonth = cal1.getActualMaximum(Calendar.DATE);
                    // Starts so that the leading cells end on the previous month's last day. The
                    // bracket is the leading count minus one in both wrap cases: 6 leading cells
                    // and a 30-day month give 25, so cells 0 to 5 show 25 to 30.
                    dayCounter = daysInPrevMonth
                            - (firstDayOfWeek < firstDayPosition ? (firstDayPosition - firstDayOfWeek - 1) : 6
                                    - firstDayOfWeek + firstDayPosition);
                    nextMonthFlag = 0;
                    monthOffset = -1;
                } else {
                    dayCounter = 1;
                    nextMonthFlag = 1;
                    monthOffset = 0;
                }
            } else {
                // Each later cell moves one day on. Passing the previous month's last day switches
                // to the 1st of the shown month, and passing the shown month's last day switches
                // to the 1st of the next month.
                if (nextMonthFlag == 0) {
                    if (dayCounter < daysInPrevMonth) {
                        ++dayCounter;
                    } else {
                        dayCounter = 1;
                        nextMonthFlag = 1;
                        monthOffset = 0;
                    }
                } else {
                    if (dayCounter < daysInMonth) {
                        ++dayCounter;
                    } else {
                        dayCounter = 1;
                        monthOffset = 1;
                    }
                }
            }
            // This string drives the listener's text, the today and weekend checks and the
            // selection match.
            final String date = AppUtils.buildDateString(year, month + monthOffset, dayCounter);

            // load the layout
            final View dayview = inflater.inflate(LayoutRes.calendar_dayview, null);
            final LinearLayout linear = dayview.findViewById(IdRes.dayview_linear);
            final TextView addRecord = dayview.findViewById(IdRes.dayview_addrecord);
            final TextView dateView = dayview.findViewById(IdRes.dayview_date);
            final TextView record = dayview.findViewById(IdRes.dayview_record1);
            record.setText(listener.getDayText(date));
            // setting dates
            dateView.setText(dayCounter + "");
            // setting styles
            record.setTextColor(context.getResources().getColor(ColorRes.fontColorGray));
            // These are the default colours. The out-of-month, today and weekend checks below
            // override them in that order, so a weekend date outside the month still gets the red
            // date colour.
            dateView.setTextColor(context.getResources().getColor(ColorRes.fontColorCurr));
            if (monthOffset != 0) {
                record.setTextColor(context.getResources().getColor(ColorRes.fontColorNotCurr));
                dateView.setTextColor(context.getResources().getColor(ColorRes.fontColorNotCurr));
                linear.setBackgroundColor(context.getResources().getColor(ColorRes.bgNotCurrentMonth));
            }
            if (date.equals(today)) {
                // Replaces the out-of-month background when both apply.
                linear.setBackgroundColor(context.getResources().getColor(ColorRes.bgCurrent));
            }
            if (AppUtils.isWeekend(date)) {
                dateView.setTextColor(context.getResources().getColor(ColorRes.fontColorRed));
            }

            // onclick of any dayview
            dayview.setOnClickListener(new OnClickListener() {
                // Date captured for this cell at bind time.
                public String clickedDate = date;

                public void onClick(View view) {
                    // Stored on the enclosing view so that a rebound cell with the same date can
                    // re-select itself.
                    getOuterView().selectedDate = clickedDate;
                    if (lastClickedView == dayview) {
                        // Same cell as the last tap: this reports a double click and leaves the
                        // highlight as it is.
                        listener.onDateDoubleClick(selectedDate);
                    } else {
                        // For a new cell, its content is swapped for the add-record view and the
                        // previous cell is put back, so one cell at a time shows the add-record
                        // view.
                        linear.setVisibility(View.INVISIBLE);
                        addRecord.setVisibility(View.VISIBLE);
                        listener.onDateClick(selectedDate);
                        if (lastClickedView != null) {
                            lastClickedView.findViewById(IdRes.dayview_linear).setVisibility(View.VISIBLE);
                            lastClickedView.findViewById(IdRes.dayview_addrecord).setVisibility(View.INVISIBLE);
                        }
                    }
                    lastClickedView = dayview;
                }
            });

            // Re-selecting on bind calls onDateClick again; the freshly inflated cell is never
            // lastClickedView, so this takes the single-click branch.
            if (date.equals(selectedDate)) {
                dayview.performClick();
            }
            return dayview;
        }

        private CalendarView getOuterView() {
            return CalendarView.this;
        }
    }

    // Saved state holding the shown year and month
    public static class CalendarState extends BaseSavedState {
        /**
         * Shown year and month, parcelled after the superclass state.
         */
        public final int year, month;

        public CalendarState(Parcelable superState, int year, int month) {
            super(superState);
            this.year = year;
            this.month = month;
        }

        /**
         * Reads the two ints in the order writeToParcel wrote them, after super(in) has consumed
         * the superclass part.
         */
        private CalendarState(Parcel in) {
            super(in);
            this.year = in.readInt();
            this.month = in.readInt();
        }

        /**
         * The Parcelable contract requires this to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<CalendarState> CREATOR = new Parcelable.Creator<CalendarState>() {
            @Override
            public CalendarState createFromParcel(Parcel in) {
                return new CalendarState(in);
            }

            @Override
            public CalendarState[] newArray(int size) {
                return new CalendarState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superclass state goes first so that the Parcel constructor reads the fields back
            // at the right position.
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
        }
    }
}
