/*
 * Custom-drawn day cell that paints a light one-pixel line along its top and right edges and
 * centres its day number. The text is sized to a third of the cell width each time the size
 * changes.
 */
package com.dormevo.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This class represents a day view of any month
 */

public class DayView extends View {

    public int width = 0;
    public int height = 0;
    public int dayNumber = 0;
    public int textSize = 0;
    public int textColor = 0;
    public String date;

    // Constructor for DayView
    public DayView(Context context, AttributeSet attrs, int dNumber) {
        super(context, attrs);
        dayNumber = dNumber;
    }

    public String getDate() {
        return date;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    /**
     * Sets the background and text colour, then invalidates so that onDraw repaints with the new
     * textColor.
     */
    public void highlight() {
        // Highlights this day
        setBackgroundColor(0xffababac);
        textColor = 0xff1d2832;
        invalidate();
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xfff2f2f4);
        canvas.drawLine(0, 0, width, 0, mPaint);
        canvas.drawRect(width - 1, 0, width, height, mPaint);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        float fw = mPaint.measureText(String.valueOf(dayNumber));
        // Centred horizontally from the measured text width; the baseline sits at height/3 +
        // height/9 with integer division, e.g. 40 for a 90-pixel-high cell.
        canvas.drawText(String.valueOf(dayNumber), (width - fw) / 2, ((height / 3) + (height / 9)), mPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.width = width;
        this.height = height;
        // A 90-pixel-wide cell gets 30-pixel text.
        textSize = width / 3;
    }
}
