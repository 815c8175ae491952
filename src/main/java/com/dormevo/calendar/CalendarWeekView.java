/*
 * Shows the month as weeks in an eight-column grid, where each row begins with a week-number cell
 * followed by seven day cells. The row start is taken from the default shared preferences. Unlike
 * CalendarView, the layout is computed and the grid built and attached in the constructor, and
 * WeekGridView measures its full height. WeekAdapter walks the dates cell by cell, with the
 * week-number cell and the first day cell sharing one date, and hands each cell's views to the
 * WeekCalendarListener to fill; only days of the shown month take taps. The shown year and month
 * are saved and restored through CalendarState.
 */
package com.dormevo.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

import app.ui.ItemViews;

import java.util.Calendar;

/**
 * This class is rendered to create a calendar view
 * 
 */

public class CalendarWeekView extends LinearLayout {
    /**
     * Built and attached once in the constructor.
     */
    public GridView grid;
    /**
     * Context resources, kept for the colour lookups in getView.
     */
    public Resources resources;
    /**
     * Five or six rows from the same leading-cell count as CalendarView; getCount returns eight
     * cells per row.
     */
    public int weekRows = 5;
    /**
     * Held in Calendar.MONTH numbering here: it is passed to Calendar unchanged, and the previous
     * month is month - 1.
     */
    public int month = 0;
    public int year = 0;
    /**
     * Must be set before the grid first binds cells; getView calls onWeekBind and onDayBind on it
     * without a null check.
     */
    public WeekCalendarListener listener;

    public Context context;
    public int daysInMonth = 0;
    /**
     * DAY_OF_WEEK of the 1st, 1 for Sunday to 7 for Saturday.
     */
    public int firstDayPosition = 0;
    /**
     * Row start weekday from the preference, in the same 1 to 7 numbering; a non-numeric value
     * makes parseInt throw.
     */
    public int firstDayOfWeek;
    /**
     * Date of the last tapped day cell; a cell bound later with this date re-selects itself.
     */
    public String selectedDate;

    // Constructor for CalendarWeekView
    public CalendarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String firstDayOfWeekStr = pref.getString("prefFirstDayOfWeek", "1");
        firstDayOfWeek = Integer.parseInt(firstDayOfWeekStr);
        resources = this.context.getResources();
        month = AppUtils.getMonthOfDate(AppUtils.getCurrentDate());
        year = AppUtils.getYearOfDate(AppUtils.getCurrentDate());

        // set up calendar
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The leading cells and the row count are found as in CalendarView: rows starting Sunday
        // (1) with the 1st on Saturday (7) give 6 leading cells, and a 31-day month then needs 37
        // cells, so six rows.
        firstDayPosition = calendar.get(Calendar.DAY_OF_WEEK);
        daysInMonth = calendar.getActualMaximum(Calendar.DATE);
        if (firstDayPosition != firstDayOfWeek) {
            int required = 0;
            if (firstDayOfWeek < firstDayPosition) {
                required = firstDayPosition - firstDayOfWeek + daysInMonth;
            } else {
                required = 7 - firstDayOfWeek + daysInMonth + firstDayPosition;
            }
            if (required <= 35) {
                weekRows = 5;
            } else {
                weekRows = 6;
            }
        } else {
            weekRows = 5;
        }

        grid = new WeekGridView(this.context);

        // adjust width of column
        grid.setColumnWidth(GridView.LayoutParams.MATCH_PARENT);

        // display 8 columns (first one is the weekNo column)
        grid.setNumColumns(8);
        grid.setHorizontalSpacing(1);
        grid.setVerticalSpacing(1);
        grid.setScrollbarFadingEnabled(true);

        // Clears any existing children so that the grid is the layout's only child.
        removeAllViews();
        addView(grid);

        // the adapter for frame
        grid.setAdapter(new WeekAdapter());
    }

    // Overridden restoreinstanceState method to restore the shown year and month
    @Override
    public void onRestoreInstanceState(Parcelable baseState) {
        // Expects the CalendarState produced by onSaveInstanceState; the superclass is handed only
        // its own nested state.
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

    // GridView that measures its full height so it can sit inside a scrolling parent
    public class WeekGridView extends GridView {
        public WeekGridView(Context context) {
            super(context);
        }

        /**
         * Replaces the height limit with a very large AT_MOST size so the grid measures every row
         * instead of scrolling. The value is shifted right by two because a MeasureSpec keeps its
         * mode in the top two bits.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightSpec);
        }
    }

    public void setCalendarListener(WeekCalendarListener listener) {
        this.listener = listener;
    }

    // Interface to be implemented by content creators
    public static interface WeekCalendarListener {

        /**
         * Receives an ItemViews built from a day cell's date, both record TextViews and the
         * holiday view.
         */
        public void onDayBind(ItemViews itemViews);

        /**
         * Receives an ItemViews for a week-number cell, built from the row's first and last dates
         * and that cell's views.
         */
        public void onWeekBind(ItemViews itemViews);

        /**
         * Called when the already selected day is tapped again and the 700 ms gate lets it
         * through.
         */
        public void onDateDoubleClick(String date);

        /**
         * Called with the date of a newly tapped day in the shown month.
         */
        public void onDateClick(String date);
    }

    // Adapter for the week grid set up in the constructor
    public class WeekAdapter extends BaseAdapter {
        /**
         * Length of the month before the shown one, set when position 0 is bound.
         */
        public int daysInPrevMonth = 0;
        /**
         * Day number carried from one getView call to the next.
         */
        public int dayCounter = 0;
        public View lastClickedView;
        /**
         * 0 while in the previous month's tail, 1 once the shown month has started.
         */
        public int nextMonthFlag = 0;
        public final LayoutInflater inflater;
        /**
         * -1, 0 or 1, added to month when the date string is built.
         */
        public int monthOffset = 0;

        /**
         * Taken once when the adapter is created.
         */
        public final String today = AppUtils.getCurrentDate();

        public WeekAdapter() {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Eight cells per row: the week-number cell plus seven days.
         */
        @Override
        public int getCount() {
            return weekRows * 8;
            // one week number column plus seven day columns per row, rows as
            // per the weekRows value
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
         * Like DayAdapter, this relies on positions being asked for in order from 0, since the
         * counters carry over between calls. Each call inflates a new cell, using the parent for
         * layout params without attaching it.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // load the layout
            final View dayview = inflater.inflate(LayoutRes.calendar_dayview, parent, false);

            final LinearLayout linear = dayview.findViewById(IdRes.dayview_linear);
            final TextView addRecord = dayview.findViewById(IdRes.dayview_addrecord);
            final TextView dateView = dayview.findViewById(IdRes.dayview_date);
            final TextView record1 = dayview.findViewById(IdRes.dayview_record1);
            final TextView record2 = dayview.findViewById(IdRes.dayview_record2);
            final View vHoliday = dayview.findViewById(IdRes.vHoliday);
            // Start getting day and month

            // the first day column reuses the date taken by the week number column
            int index = position % 8;
            // Column 1 skips the advance, so it shows the date the week-number cell at column 0
            // has just taken, while columns 0 and 2 to 7 each move one day on. Position 8 thus
            // takes the day after position 7 for the next row's week cell.
            if (index != 1) {
                if (position == 0) {
                    if (firstDayPosition != firstDayOfWeek) {
                        Calendar cal1 = Calendar.getInstance();
                        cal1.set(Calendar.YEAR, year);
                        // month - 1 is the previous month here; a lenient Calendar rolls -1 back
                        // to December of the year before.
                        cal1.set(Calendar.MONTH, month - 1);

                        cal1.set(Calendar.DAY_OF_MONTH, 1);

                        daysInPrevMonth = cal1.getActualMaximum(Calendar.DATE);
                        // Position 0, the first week-number cell, takes the first leading date: 6
                        // leading cells and a 30-day month give 25, and position 1 then repeats
                        // it.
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
                    // Moves one day on, crossing from the previous month into the shown one and
                    // from its last day to the 1st of the next month, as in CalendarView.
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
            }
            // For a week-number cell this is the row's first date, because the next position
            // repeats it.
            final String date = AppUtils.buildDateString(year, month + monthOffset, dayCounter);
            if (index == 0) {
                // Six days on is the row's last date, so the week number comes from the row's
                // final day, computed with the configured first weekday.
                String nextDate = AppUtils.addDaysToDate(date, 6);
                dateView.setText(AppUtils.getWeekOfYear(nextDate, firstDayOfWeek) + "");
                listener.onWeekBind(new ItemViews(date, nextDate, record1, record2, vHoliday));
            } else {
                dateView.setText(dayCounter + "");
                listener.onDayBind(new ItemViews(date, record1, record2, vHoliday));

                // Days outside the shown month are greyed and get no click listener, so they
                // cannot be selected.
                if (monthOffset != 0) {
                    record1.setTextColor(resources.getColor(ColorRes.fontColorNotCurr));
                    record2.setTextColor(resources.getColor(ColorRes.fontColorNotCurr));
                    dateView.setTextColor(resources.getColor(ColorRes.fontColorNotCurr));
                } else {
                    dayview.setOnClickListener(new OnClickListener() {
                        // Time of this cell's last repeated tap, 0 until the first one.
                        public long lastClickTime = 0;

                        public void onClick(View view) {
                            getOuterView().selectedDate = date;
                            if (lastClickedView == dayview) {
                                // ignore repeated double clicks within 700 ms
                                boolean tooSoon = System.currentTimeMillis() - lastClickTime < 700L;
                                // The time is stored even when a tap is ignored, so steady tapping
                                // stays suppressed: a double click at t fires, and taps at t+300
                                // and t+900 are both dropped because each comes within 700 ms of
                                // the one before.
                                lastClickTime = System.currentTimeMillis();
                                if (tooSoon) {
                                    return;
                                }
                                listener.onDateDoubleClick(selectedDate);
                            } else {
                                // A new cell swaps its content for the add-record view and the
                                // previous cell is put back, leaving one cell at a time in that
                                // state.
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

                    // Re-selecting on bind calls onDateClick again; the fresh cell is never
                    // lastClickedView, so this takes the single-click branch.
                    if (date.equals(selectedDate)) {
                        dayview.performClick();
                    }

                    // setting styles
                    if (AppUtils.isWeekend(date)) {
                        dateView.setTextColor(resources.getColor(ColorRes.fontColorRed));
                    }
                    // Runs after the weekend check, so today's white text wins over red.
                    if (date.equals(today)) {
                        dateView.setBackgroundResource(DrawableRes.circle);
                        dateView.setTextColor(resources.getColor(ColorRes.bgColorWhite));
                    }
                }
            }
            return dayview;
        }

        private CalendarWeekView getOuterView() {
            return CalendarWeekView.this;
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
         * Reads the two ints in the order writeToParcel wrote them.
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
            // The superclass state is written first to match the read order in the Parcel
            // constructor.
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
        }
    }
}
