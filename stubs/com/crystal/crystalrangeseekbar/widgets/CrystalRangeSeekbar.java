// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), written for this project.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * A horizontal bar over the range [min, max] with two thumbs for the selected sub-range. Touching
 * moves the nearer thumb to the touched value; the listener hears every change.
 */
public class CrystalRangeSeekbar extends View {
    private static final int BAR_COLOR = 0xFFBDBDBD;
    private static final int RANGE_COLOR = 0xFF3F51B5;
    private static final int THUMB_COLOR = 0xFF303F9F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float minValue = 0f, maxValue = 100f, selectedMin = 0f, selectedMax = 100f;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the lower end of the range; both thumbs go back to the ends. */
    public void setMinValue(float min) {
        minValue = min;
        if (maxValue < min) maxValue = min;
        resetThumbs();
    }

    /** Sets the upper end of the range; both thumbs go back to the ends. */
    public void setMaxValue(float max) {
        maxValue = max;
        if (minValue > max) minValue = max;
        resetThumbs();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    /** The listener hears of thumb moves only; its owner sets the range and knows it. */
    private void resetThumbs() {
        selectedMin = minValue;
        selectedMax = maxValue;
        invalidate();
    }

    private void changed() {
        invalidate();
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius() - barLeft());
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        return barLeft() + (span == 0 ? 0 : (value - minValue) / span * barWidth());
    }

    private float valueAt(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - barLeft()) / barWidth()));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - xOf(selectedMin)), toMax = Math.abs(x - xOf(selectedMax));
                draggingMin = toMin < toMax || (toMin == toMax && x < xOf(selectedMin));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched thumb moves to the touch point
            case MotionEvent.ACTION_MOVE:
                float value = valueAt(x);
                if (draggingMin) selectedMin = Math.min(value, selectedMax);
                else selectedMax = Math.max(value, selectedMin);
                changed();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(selectedMin), right = xOf(selectedMax);
        paint.setStrokeWidth(4 * density);
        paint.setColor(BAR_COLOR);
        canvas.drawLine(barLeft(), y, barLeft() + barWidth(), y, paint);
        paint.setColor(RANGE_COLOR);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(left, y, thumbRadius(), paint);
        canvas.drawCircle(right, y, thumbRadius(), paint);
    }
}
