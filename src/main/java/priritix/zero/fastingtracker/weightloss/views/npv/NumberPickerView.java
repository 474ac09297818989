/*
 * Runs a selector wheel from one pixel offset, offsetY. Drags change it directly, while flings and
 * snaps change it through an OverScroller that computeScroll polls. The picked index is offsetY
 * over the row height, rounded, then wrapped or clamped. As the offset moves, reportScrolling
 * tells the in-scrolling listener whenever that index changes. When motion ends, finishScroll
 * compares the index with settledIndex and tells both value listeners once. setScrollState records
 * the starting index when a drag or fling begins. onSizeChanged rebuilds the offset from the
 * picked index, so a value set before layout survives.
 */
package priritix.zero.fastingtracker.weightloss.views.npv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A vertical wheel of values: the picked one in the middle between two dividers, its neighbours
 * above and below. It is dragged and flung, settles on a row, and tells its listeners the change.
 * Values run from minValue to maxValue; displayed values, when set, give each value's text.
 */
public class NumberPickerView extends View {
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangedListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    /**
     * Five rows show at once, the picked one and two on each side, which sets both the measured
     * height and the row height.
     */
    private static final int SHOWN_COUNT = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private boolean wrapSelectorWheel = true;
    private int selectedTextColor = 0xFF212121;
    private int normalTextColor = 0xFF9E9E9E;
    private float textSizeSelected;
    private float textSizeNormal;

    /** Scroll offset in pixels; the picked index is offset / itemHeight. */
    private int offsetY;
    /**
     * Starts at 1 so that dividing by the row height works before the first layout.
     */
    private int itemHeight = 1;
    private float lastY;
    private float downY;
    private boolean dragging;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * The index last passed to the in-scrolling listener, compared on every offset change.
     */
    private int lastReportedIndex;

    private OnValueChangeListener onValueChangeListener;
    private OnValueChangedListener onValueChangedListener;
    private OnValueChangeListenerInScrolling onValueChangeListenerInScrolling;
    private OnScrollListener onScrollListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    /**
     * Counts both ends, so 0..23 gives 24.
     */
    private int count() {
        return maxValue - minValue + 1;
    }

    private int pickedIndex() {
        int n = count();
        // Rounds to the nearest row: with rows of 40, an offset of 61 is 1.525 rows and picks
        // index 2. With wrapping, the double modulo brings negatives into range, so -1 with 24
        // values gives 23. Without wrapping the index is clamped to 0..n-1.
        int index = Math.round((float) offsetY / itemHeight);
        if (wrapSelectorWheel) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    public int getValue() {
        return minValue + pickedIndex();
    }

    public void setValue(int value) {
        // Ending the scroller first keeps computeScroll from overwriting the new offset. The value
        // is clamped, not wrapped. Both stored indices move to it, so finishScroll later finds no
        // change to report.
        scroller.forceFinished(true);
        int index = Math.max(0, Math.min(count() - 1, value - minValue));
        offsetY = index * itemHeight;
        lastReportedIndex = index;
        settledIndex = index;
        invalidate();
    }

    /** Stops a running fling or drag where it is. */
    public void stopScroll() {
        // Leaves the offset where it is, possibly between rows, and sets the state directly, so
        // the scroll listener hears nothing. refreshPosition can snap it afterwards.
        scroller.forceFinished(true);
        dragging = false;
        scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    }

    /** Snaps the wheel onto the row of the picked value. */
    public void refreshPosition() {
        // Snaps without animation. Because settledIndex moves too, the value listeners are not
        // told.
        int index = pickedIndex();
        offsetY = index * itemHeight;
        settledIndex = index;
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        // The value is read before the range changes and set again after. It stays where it still
        // fits and is clamped otherwise: value 10 with a new minimum of 15 becomes 15.
        int value = getValue();
        this.minValue = minValue;
        if (maxValue < minValue) maxValue = minValue;
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        int value = getValue();
        // A maximum below the minimum is raised to it, which leaves a single value.
        this.maxValue = Math.max(maxValue, minValue);
        setValue(value);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        // Only the text changes, and the range still comes from minValue and maxValue. Entries
        // match values by index from minValue, and values past the array's end show as numbers.
        this.displayedValues = displayedValues;
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        // Turning wrapping off clamps the current value back into range through setValue.
        int value = getValue();
        this.wrapSelectorWheel = wrap;
        setValue(value);
    }

    public void setContentTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * The two setters share a name and differ only by listener type. Each fills its own field, and
     * finishScroll calls both.
     */
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        onValueChangedListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        onValueChangeListenerInScrolling = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /**
     * With minimum 1 and displayed values {"a","b"}, index 0 shows "a" and index 5 shows "6".
     */
    private String textAt(int index) {
        int value = minValue + index;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for twice the selected text size per shown row. At 22sp on density 2 (44px), that
        // is 440px tall and 176px wide, and resolveSize lets the parent's spec override both.
        int wantedHeight = (int) (textSizeSelected * 2 * SHOWN_COUNT);
        int wantedWidth = (int) (textSizeSelected * 4);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The index is read with the old row height and restored with the new one, so a resize
        // keeps the same value.
        int index = pickedIndex();
        itemHeight = Math.max(1, h / SHOWN_COUNT);
        offsetY = index * itemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Starts three rows above the middle one (5/2 + 1) and draws eight rows, so rows partly in
        // view at both edges are drawn while scrolling.
        int first = (int) Math.floor((float) offsetY / itemHeight) - SHOWN_COUNT / 2 - 1;
        for (int i = first; i <= first + SHOWN_COUNT + 2; i++) {
            int index = i;
            if (wrapSelectorWheel) {
                index = ((i % n) + n) % n;
            } else if (i < 0 || i >= n) {
                continue;
            }
            // Each row's y comes from its unwrapped position i, so wrapped rows still sit in
            // scroll order; the wrapped index only picks the text.
            float y = centerY + (i * itemHeight - offsetY);
            // distance is 0 at the middle and 1 at a row away or more. Text size falls linearly
            // between the two sizes, so half a row off gives 19sp between 22 and 16. The colour
            // switches at half a row.
            float distance = Math.min(1f, Math.abs(y - centerY) / itemHeight);
            textPaint.setTextSize(textSizeSelected - (textSizeSelected - textSizeNormal) * distance);
            textPaint.setColor(distance < 0.5f ? selectedTextColor : normalTextColor);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(textAt(index), centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        float half = itemHeight / 2f;
        // The dividers sit half a row above and below the centre, framing the middle row.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() <= 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                // Stops a scrolling parent from taking over the gesture once the finger lands
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only once the finger passes the touch slop, so small jitter
                // still counts as a tap.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    // A finger moving up (y decreasing) raises the offset, which moves the wheel
                    // toward later values.
                    scrollByOffset((int) (lastY - event.getY()));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    // The fling has no bounds of its own. scrollByOffset clamps each step when
                    // wrapping is off, and computeScroll snaps to a row when the fling stops.
                    scroller.fling(0, offsetY, 0, -velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else if (dragging) {
                    settle();
                } else {
                    // A tap above or below the middle moves one row that way.
                    float dy = event.getY() - getHeight() / 2f;
                    // Rows from the centre, rounded: with rows of 40, a tap 45px below the middle
                    // gives 1. The added term first cancels any part-row offset, so the scroll
                    // ends exactly on a row.
                    int rows = Math.round(dy / itemHeight);
                    startScroll(rows * itemHeight + (Math.round((float) offsetY / itemHeight) * itemHeight - offsetY));
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            // The tracker is recycled after each gesture and obtained again on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollByOffset(int dy) {
        offsetY += dy;
        if (!wrapSelectorWheel) {
            // Without wrapping, the offset stays between the first and the last row.
            offsetY = Math.max(0, Math.min((count() - 1) * itemHeight, offsetY));
        }
        reportScrolling();
        invalidate();
    }

    private void settle() {
        // Rounds to the nearest row: an offset of 61 with rows of 40 snaps to 80, a 19px scroll
        // over 250 ms.
        int target = Math.round((float) offsetY / itemHeight) * itemHeight;
        if (!wrapSelectorWheel) {
            target = Math.max(0, Math.min((count() - 1) * itemHeight, target));
        }
        startScroll(target - offsetY);
    }

    private void startScroll(int dy) {
        // Already on a row, so the move ends at once and the listeners are told.
        if (dy == 0) {
            finishScroll();
            return;
        }
        scroller.startScroll(0, offsetY, 0, dy, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each step applies the scroller's new position as a delta, so clamping and in-scrolling
        // reports run the same way as during a drag.
        if (scroller.computeScrollOffset()) {
            scrollByOffset(scroller.getCurrY() - offsetY);
            if (scroller.isFinished()) {
                // A fling can stop between rows, so a snap follows it. finishScroll runs only once
                // the offset is a whole number of rows.
                if (offsetY % itemHeight != 0) {
                    settle();
                } else {
                    finishScroll();
                }
            } else {
                postInvalidateOnAnimation();
            }
        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            settle();
        }
    }

    private void reportScrolling() {
        int index = pickedIndex();
        // Only a change of row is reported, at most once per offset change. With wrapping, the
        // pair can jump from the last value to the first.
        if (index != lastReportedIndex) {
            int old = lastReportedIndex;
            lastReportedIndex = index;
            if (onValueChangeListenerInScrolling != null) {
                onValueChangeListenerInScrolling.onValueChangeInScrolling(this, minValue + old, minValue + index);
            }
        }
    }

    private int settledIndex = -1;

    private void finishScroll() {
        int n = count();
        if (wrapSelectorWheel && n > 0) {
            // With wrapping, the offset is folded back into one turn of the wheel so it stays
            // bounded however far it has spun: row 26 of 24 becomes row 2, and row -1 becomes row
            // 23.
            offsetY = (((offsetY / itemHeight) % n + n) % n) * itemHeight;
        }
        // The change is measured from the index saved when the scroll began. A drag that ends on
        // its starting value tells the value listeners nothing, even if it passed other rows.
        int old = settledIndex < 0 ? lastReportedIndex : settledIndex;
        int index = pickedIndex();
        settledIndex = index;
        setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        if (old != index) {
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, minValue + old, minValue + index);
            }
            if (onValueChangedListener != null) {
                onValueChangedListener.onValueChanged(this, minValue + old, minValue + index);
            }
        }
        invalidate();
    }

    private void setScrollState(int state) {
        // A repeated state is dropped, so the scroll listener hears each state change once.
        if (scrollState == state) return;
        if (state == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || state == OnScrollListener.SCROLL_STATE_FLING) {
            // The start index is saved only when leaving idle, so a drag that turns into a fling
            // keeps the drag's start.
            if (settledIndex < 0 || scrollState == OnScrollListener.SCROLL_STATE_IDLE) settledIndex = pickedIndex();
        }
        scrollState = state;
        if (onScrollListener != null) onScrollListener.onScrollStateChange(this, state);
    }
}
