/*
 * Draws one day's periods as rounded segments over a grey track, mapping each period's span onto
 * the width through share(), and maps a tap's x back to a time to find the period it hit. setData
 * stores the day and redraws. A tap is tested only when both a day and a PeriodClickListener are
 * set. In right-to-left layouts, drawing and hit-testing both mirror the axis, so they stay in
 * step.
 */
package priritix.zero.fastingtracker.weightloss.views.fasting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import m4.PeriodTag;
import n4.DayData;
import n4.PeriodItem;

/**
 * One day of the plan grid: a bar across the day's 24 hours with its fasts and eating windows
 * drawn in, the picked one stronger. A tap on a stretch tells the {@link PeriodClickListener}.
 */
public class FastingPeriodView extends View {

    public interface PeriodClickListener {
        void onPeriodClick(DayData day, PeriodItem period);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private DayData data;
    private PeriodClickListener periodClickListener;

    public FastingPeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(DayData data) {
        this.data = data;
        invalidate();
    }

    public DayData getFastingPeriodViewData() {
        return data;
    }

    /**
     * This overload takes a PeriodClickListener, so it sets the period callback and leaves the
     * view's own OnClickListener as it was.
     */
    public void setOnClickListener(PeriodClickListener listener) {
        this.periodClickListener = listener;
    }

    /**
     * Gives a time's fraction of the day, clamped into 0..1. For a day from 0 to 86,400,000 ms,
     * 21,600,000 gives 0.25 and a time before the start gives 0. An empty or reversed span gives 0
     * for every time.
     */
    private float share(long millis) {
        long span = data.endMillis - data.startMillis;
        if (span <= 0) return 0f;
        long clamped = Math.max(data.startMillis, Math.min(data.endMillis, millis));
        return (clamped - data.startMillis) * 1.0f / span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(0xFFE0E0E0);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (data == null) return;
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        for (PeriodItem item : data.items) {
            float start = share(item.startMillis);
            float end = share(item.endMillis);
            if (rtl) {
                // Mirroring swaps the ends, so a segment at 0.2..0.5 becomes 0.5..0.8.
                float s = 1 - end;
                end = 1 - start;
                start = s;
            }
            boolean fasting = item.tag == PeriodTag.FASTING;
            int color = fasting ? 0xFFFF7043 : 0xFF66BB6A;
            // Unselected periods keep their hue but get alpha 0xB3 (179 of 255), so the picked one
            // stands out.
            if (!item.selected) color = (color & 0x00FFFFFF) | 0xB3000000;
            paint.setColor(color);
            rect.set(start * getWidth(), 0, end * getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || periodClickListener == null) return super.onTouchEvent(event);
        // The view claims ACTION_DOWN so that it receives the matching ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float x = event.getX() / getWidth();
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) x = 1 - x;
            // The tap's fraction becomes a time again: x = 0.5 on a 24-hour day gives the start
            // plus 12 hours. Ends are inclusive and items are checked in list order, so a time on
            // a shared boundary goes to the first listed item.
            long millis = data.startMillis + (long) (x * (data.endMillis - data.startMillis));
            for (PeriodItem item : data.items) {
                if (millis >= item.startMillis && millis <= item.endMillis) {
                    periodClickListener.onPeriodClick(data, item);
                    performClick();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
